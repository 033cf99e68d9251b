/*
 * HTTP callback that fills the caller float window from a lookup response. It extracts the body
 * text and colors the window by the digits found in it. It shows the mark count and type when the
 * text holds a space-separated second part. A null response or a failure sets the window to
 * #357ec9.
 */
package unnamed;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.torrovik.mobileguard.js.R;
import com.torrovik.mobileguard.service.WindowFloatPhoneCallService;

import org.json.JSONException;

public final class PhoneNumberResponseHandler extends HttpResponseHandler {
	final WindowFloatPhoneCallService service;

	public PhoneNumberResponseHandler(WindowFloatPhoneCallService service) {
		this.service = service;
	}

	@Override
	public void onSuccess(String response) {
		super.onSuccess(response);

		if (response != null) {
			try {
				// Cleared first because the spans below are appended, so a second response would
				// otherwise add to the old text.
				WindowFloatPhoneCallService.getMarkCountText(service).setText("");
				WindowFloatPhoneCallService.getMarkTypeText(service).setText("");

				// 获取返回的字符串
				String successContent = ServerJsonParser.parseBodyContent(response).trim();
				String isDanger = "";

				// 提取出里面的数字
				if (successContent != null && !"".equals(successContent)) {
					char[] chars = successContent.toCharArray();
					for (int i = 0; i < chars.length; i++) {
						// 48 to 57 are the char codes of '0' to '9'; all digits are joined in
						// order, so '#37人 tag' gives 37.
						if (chars[i] >= 48 && chars[i] <= 57) {
							isDanger += chars[i];
						}
					}
				}

				// 根据该值  大于等于50  的变色
				if (isDanger != null && !"".equals(isDanger)) {
					if (Integer.parseInt(isDanger) >= 50) {
						WindowFloatPhoneCallService.getColorLayout(service).setBackgroundColor(Color.parseColor("#d44d4c"));
					} else {
						WindowFloatPhoneCallService.getColorLayout(service).setBackgroundColor(Color.parseColor("#357ec9"));
					}
				}

				// For '#37人 tag', str[0] is '#37' and str2[1] is 'tag'; the span skips the first
				// char of str[0], highlighting '37'.
				String[] str = successContent.split("人");
				String[] str2 = successContent.split(" ");

				// split drops trailing empty strings, so text with no space, or only trailing
				// spaces, hides the mark layout.
				if (str2 != null && str2.length > 1) {
					WindowFloatPhoneCallService.getFloatView(service).findViewById(R.id.layout_isByMarkSigin)
					.setVisibility(View.VISIBLE);

					SpannableString ss = new SpannableString(str[0]);
					SpannableString ss2 = new SpannableString(str2[1]);
					ForegroundColorSpan fcs = new ForegroundColorSpan(Color.parseColor("#f6a426"));
					ss.setSpan(fcs, 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					ss2.setSpan(fcs, 0, ss2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					WindowFloatPhoneCallService.getMarkCountText(service).append(ss);
					WindowFloatPhoneCallService.getMarkTypeText(service).append(ss2);
				} else {
					WindowFloatPhoneCallService.getFloatView(service).findViewById(R.id.layout_isByMarkSigin)
					.setVisibility(View.GONE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
			WindowFloatPhoneCallService.getColorLayout(service).setBackgroundColor(Color.parseColor("#357ec9"));
		}
	}

	@Override
	public void onFailure(Throwable e) {
		super.onFailure(e);

		WindowFloatPhoneCallService.getColorLayout(service).setBackgroundColor(Color.parseColor("#357ec9"));
	}
}
