package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Build;

import com.loopj.android.http.ResponseHandlerInterface;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 云端同步客户端：每个请求都以表单字段 jsonStringAndroid=ResponseCodec 编码后的 JSON 提交到服务器。
 */
public class CloudSyncClient {
	public static final String SERVER_URL = "http://cloud.example:10453/CallManager2.0/Cloud/getAndroidResult";
	/** Request codes of the uploads this client builds itself (the builders elsewhere name theirs). */
	public static final int UUID_REGISTER = 114;
	public static final int UUID_FUNCTION_USAGE = 115;
	public static final int UUID_NET_SETTING = 117;
	public static final int UUID_LIST_VERSION = 120;
	public static final int UUID_SYNC_QUERY = 125;
	public static final int UUID_PHONE_NUMBERS = 126;
	public static final int UUID_CONTACT_SYNC = 127;

	private static CloudSyncClient instance;
	public HttpPoster httpClient = new HttpPoster(30000);

	protected CloudSyncClient() {
	}

	public static synchronized CloudSyncClient getInstance() {
		if (instance == null) {
			instance = new CloudSyncClient();
		}
		return instance;
	}

	public void uploadJsonToUrl(String encoded, ResponseHandlerInterface handler, String url) {
		RequestParams params = new RequestParams();
		params.put("jsonStringAndroid", encoded);
		httpClient.post(url, params, handler);
	}

	public void uploadJson(String encoded, ResponseHandlerInterface handler) {
		uploadJsonToUrl(encoded, handler, SERVER_URL);
	}

	public void send(String encoded, ResponseHandlerInterface handler) {
		uploadJson(encoded, handler);
	}

	public void request(String encoded, ResponseHandlerInterface handler) {
		uploadJson(encoded, handler);
	}

	public void uploadSyncData(String encoded, ResponseHandlerInterface handler) {
		uploadJson(encoded, handler);
	}

	private static JSONObject header(Context context, int uuid, boolean login) throws JSONException {
		JSONObject root = new JSONObject();
		String imsi = DeviceInfo.getImsi(context);
		root.put("IMSI", imsi == null ? "" : imsi);
		root.put("IMEI", DeviceInfo.getImei(context));
		root.put("UUID", uuid);
		if (login) {
			root.put("phone", NetHarassEntryService.getInstance(context).getNetHeadPhoneCall());
			root.put("time", HarassRequestBuilder.formatLoginTimeStamp(context));
		}
		return root;
	}

	private void post(JSONObject root, JSONObject body, ResponseHandlerInterface handler) throws JSONException {
		root.put("Message-body", new JSONArray().put(body));
		uploadJson(ResponseCodec.encode(root.toString(), "utf-8"), handler);
	}

	public void uploadRegisterInfo(Context context, ResponseHandlerInterface handler) throws NameNotFoundException, JSONException {
		PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		JSONObject body = new JSONObject();
		body.put("version_name", info.versionName);
		body.put("version_code", info.versionCode);
		body.put("system_version", Build.VERSION.SDK_INT);
		body.put("phone_model", Build.MODEL);
		post(header(context, UUID_REGISTER, false), body, handler);
	}

	public void uploadAppInfo(Context context, ResponseHandlerInterface handler) throws NameNotFoundException, JSONException {
		uploadRegisterInfo(context, handler);
	}

	public void uploadFunctionUsages(Context context, List<FunctionUsage> usages, ResponseHandlerInterface handler) throws JSONException {
		JSONObject root = header(context, UUID_FUNCTION_USAGE, false);
		JSONArray body = new JSONArray();
		for (FunctionUsage usage : usages) {
			body.put(new JSONObject().put("function", usage.function).put("time", usage.timestamp));
		}
		root.put("Message-body", body);
		uploadJson(ResponseCodec.encode(root.toString(), "utf-8"), handler);
	}

	public void uploadFunctionUsage(Context context, List<FunctionUsage> usages, ResponseHandlerInterface handler) throws JSONException {
		uploadFunctionUsages(context, usages, handler);
	}

	/** type: 0 contacts, 1 black, 2 white, 3 red. */
	public void uploadNetListVersion(Context context, int type, String version, ResponseHandlerInterface handler) throws JSONException {
		post(header(context, UUID_LIST_VERSION, true), new JSONObject().put("data_type", type).put("version", version), handler);
	}

	/** type: "00" black, "01" white, "02" red, "03" contacts. */
	public void uploadSyncQuery(Context context, String type, String version, ResponseHandlerInterface handler) throws JSONException {
		post(header(context, UUID_SYNC_QUERY, true), new JSONObject().put("type", type).put("version", version), handler);
	}

	public void uploadPhoneNumbers(Context context, String[] numbers, String phone, ResponseHandlerInterface handler) throws JSONException {
		JSONArray phones = new JSONArray();
		for (String number : numbers) {
			phones.put(number);
		}
		post(header(context, UUID_PHONE_NUMBERS, true), new JSONObject().put("phone", phone).put("phones", phones), handler);
	}

	/** Uploads the contacts and the black, white and red lists; replace says they replace the cloud copies. */
	public void uploadContactSync(Context context, List contacts, List black, List white, List red, boolean replace,
			ResponseHandlerInterface handler) throws JSONException {
		JSONObject body = new JSONObject();
		body.put("replace", replace);
		body.put("phones", phones(contacts, true));
		body.put("blackphones", phones(black, false));
		body.put("whitephones", phones(white, false));
		body.put("redphones", phones(red, false));
		post(header(context, UUID_CONTACT_SYNC, true), body, handler);
	}

	/** entry: NetHeadSettingEntry; its public fields are sent under the keys the settings reply uses. */
	public void uploadNetHeadSetting(Object entry, Context context, ResponseHandlerInterface handler) throws JSONException {
		JSONObject body = new JSONObject();
		body.put("mode", field(entry, "mode"));
		body.put("song", String.valueOf(field(entry, "song")));
		body.put("night_status", field(entry, "night_status"));
		body.put("night_time", field(entry, "night_time"));
		body.put("white_status", field(entry, "white_status"));
		body.put("time", JSONObject.wrap(field(entry, "time")));
		body.put("compwhite_status", field(entry, "limitShortNum"));
		post(header(context, UUID_NET_SETTING, true), body, handler);
	}

	private static Object field(Object entry, String name) {
		try {
			return entry.getClass().getField(name).get(entry);
		} catch (Exception e) {
			throw new IllegalArgumentException(name, e);
		}
	}

	/** Phone numbers of list entries (getPhoneNumber), or one {phoneNum, phoneName} per number of each Contact. */
	private static JSONArray phones(List list, boolean withName) throws JSONException {
		JSONArray array = new JSONArray();
		if (list == null) {
			return array;
		}
		for (Object o : list) {
			try {
				if (withName) {
					for (String number : ((Contact) o).phones) {
						array.put(new JSONObject().put("phoneNum", number).put("phoneName", ((Contact) o).name));
					}
				} else {
					array.put(o.getClass().getMethod("getPhoneNumber").invoke(o));
				}
			} catch (ReflectiveOperationException e) {
				throw new IllegalArgumentException(e);
			}
		}
		return array;
	}
}
