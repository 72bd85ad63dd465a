/*
 * Holds a single url string with a getter; equals, hashCode and toString all use that one field.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class LoginUrlResponse {
   private String url;

   public final String getUrl() {
      return url;
   }

   public String toString() {
      return "LoginUrlResponse(url=" + url + ")";
   }

   public int hashCode() {
      // A null url is allowed here and hashes to 0, and toString then prints url=null.
      return url == null ? 0 : url.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof LoginUrlResponse)) {
         return false;
      }
      LoginUrlResponse loginUrlResponse = (LoginUrlResponse) other;
      if (!i.a(url, loginUrlResponse.url)) {
         return false;
      }
      return true;
   }
}
