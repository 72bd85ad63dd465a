/*
 * Names a collection of Ticket entries by id and name, with value equality, hash and text form
 * over id, name and the ticket list. Only id and tickets have getters.
 */
package jp.co.norladex.elnolio.domain.repository.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HomeTicketCollection {
   private String id;
   private String name;
   private List<Ticket> tickets;

   public final String getId() {
      return this.id;
   }

   public final List<Ticket> getTickets() {
      return this.tickets;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof HomeTicketCollection)) {
            return false;
         } else {
            HomeTicketCollection collection = (HomeTicketCollection)other;
            if (!Intrinsics.areEqual(this.id, collection.id)) {
               return false;
            } else if (!Intrinsics.areEqual(this.name, collection.name)) {
               return false;
            } else if (!Intrinsics.areEqual(this.tickets, collection.tickets)) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return true;
      }
   }

   /**
    * id and name fall back to 0 when null, but tickets is hashed directly and must be non-null.
    * With id and name null and an empty list, the result is (0 + 0) * 31 + 1 = 1, since an empty
    * List hashes to 1.
    */
   public int hashCode() {
      String id = this.id;
      int nameHash = 0;
      int idHash;
      if (id == null) {
         idHash = 0;
      } else {
         idHash = id.hashCode();
      }

      idHash *= 31;
      String name = this.name;
      if (name != null) {
         nameHash = name.hashCode();
      }

      return (idHash + nameHash) * 31 + this.tickets.hashCode();
   }

   public String toString() {
      String id = this.id;
      String name = this.name;
      List tickets = this.tickets;
      StringBuilder builder = new StringBuilder("HomeTicketCollection(id=");
      builder.append(id);
      builder.append(", name=");
      builder.append(name);
      builder.append(", tickets=");
      builder.append(tickets);
      builder.append(')');
      return builder.toString();
   }
}
