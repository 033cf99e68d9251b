/*
 * Mutable row model for one SMS in the report list; status 1 marks a reported message, and checked
 * tracks whether the row is selected.
 */
package unnamed;

final class ReportItem2
{
	final ReportUnblockFragment owner;
    public boolean checked;
    public String phone;
    public String content;
    public long date;
    public int status;
    public int smsId;
    public boolean enabled;
    
    {
    	// Starts true, which ReportListAdapter shows as text collapsed to three lines.
    	enabled = true;
    }

	ReportItem2(ReportUnblockFragment reportUnblockFragment) {
		this.owner = reportUnblockFragment;
	}
}
