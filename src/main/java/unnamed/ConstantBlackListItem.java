package unnamed;

/**
 * Plain data holder for a number with its label and enabled flag.
 */
public final class ConstantBlackListItem {
   public String number;
   public String label;
   public boolean enabled;
}
