/*
 * Plain holder of four public strings, with no behavior.
 */
package unnamed;

public final class NetRuleFields {
	public String first;
	public String second;
	public String third;
	public String fourth;
}
