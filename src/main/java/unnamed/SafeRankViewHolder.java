package unnamed;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 安全报告每日一行的控件
 */
final class SafeRankViewHolder {
	TextView timeText;
	TextView virusText;
	TextView scanVirusText;
	TextView trafficText;
	TextView speedText;
	TextView startText;
	TextView installText;
	LinearLayout speedLayout;
	LinearLayout virusLayout;
	LinearLayout startLayout;
	LinearLayout installLayout;
	LinearLayout trafficLayout;
}
