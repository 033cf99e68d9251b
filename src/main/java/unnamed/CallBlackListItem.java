/*
 * Plain mutable record for one blacklisted call entry, with no behaviour.
 */
package unnamed;

public final class CallBlackListItem {
   public String phoneNumber;
   public String displayName;
   public long time;
   public boolean flagged;
   long serial;
   public String content;
}
