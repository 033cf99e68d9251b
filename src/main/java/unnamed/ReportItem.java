/*
 * Row model for one reportable message. It holds the number, content, time and block-type index,
 * along with the selection flag, the collapsed flag and a count.
 */
package unnamed;

import com.torrovik.mobileguard.myachieve.DoingsAnumberHasMuchSMS;

public final class ReportItem {

    public ReportItem(DoingsAnumberHasMuchSMS activity) {
        this.activity = activity;
        // Rows start collapsed, so content first shows at most three lines.
        collapsed = true;
    }

    final DoingsAnumberHasMuchSMS activity;
    public String number;
    // 0是未举报，1是已举报
    public int reportState;
    public int typeIndex;
    public String content;
    public long dateTime;
    public boolean checked;
    public boolean collapsed;
    public int count;

}
