/*
 * Pairs an id with one FavoriteTicket, and FavoriteTicketsListData holds an array of these as the
 * reply of getFavoriteTickets; equals, hashCode and toString cover both fields and call into the
 * nested ticket.
 */
package jp.co.norladex.elnolio.domain.repository;

import x6.i;

public final class FavoriteTickets {
   private String id;
   private FavoriteTicket ticket;

   public final String getId() {
      return id;
   }

   public final FavoriteTicket getTicket() {
      return ticket;
   }

   public String toString() {
      return "FavoriteTickets(id=" + id + ", ticket=" + ticket + ")";
   }

   public int hashCode() {
      // Needs non-null id and ticket; the ticket's hash is added after id's hash times 31.
      int result = id.hashCode();
      result = result * 31 + ticket.hashCode();
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FavoriteTickets)) {
         return false;
      }
      FavoriteTickets favoriteTickets = (FavoriteTickets) other;
      if (!i.a(id, favoriteTickets.id)) {
         return false;
      }
      if (!i.a(ticket, favoriteTickets.ticket)) {
         return false;
      }
      return true;
   }
}
