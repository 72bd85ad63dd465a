/*
 * Wraps a single clientId string as a value type, with equality, hash and text form all based on
 * that one field.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import kotlin.jvm.internal.Intrinsics;

public final class Client {
   private String clientId;

   public final String getClientId() { return this.clientId; }
      public boolean equals(Object other) {
    if (this != other) {
        if (!(other instanceof Client)) {
            return false;
        } else {
            Client client = (Client)other;
            if (!Intrinsics.areEqual(this.clientId, client.clientId)) {
                return false;
            } else {
                return true;
            }
        } } else { return true; } }
      /**
       * A null clientId hashes to 0, so hashing never dereferences null.
       */
      public int hashCode() { return this.clientId == null ? 0 : this.clientId.hashCode(); }
      public String toString() { String clientId = this.clientId; return "Client(clientId=" + clientId + ')'; }
}
