package unnamed;

/**
 * Data for one harass SMS row. expanded must be set before binding because it is unboxed.
 */
public final class HarassListItem {
	public String number;
	public int category;
	public int reportedState;
	public Boolean expanded;
	public String content;
	public String reason;
	public boolean deleted = false;
	public String phone;
}
