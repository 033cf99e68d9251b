package com.torrovik.mobileguard.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResponseCodec;

/**
 * Stands in for the app's cloud server (http://<host>:10453/CallManager2.0/Cloud/getAndroidResult
 * and the update file downloads). It decodes the form field jsonStringAndroid with the app's own
 * ResponseCodec and answers each request code ("UUID") from the state it keeps: accounts with
 * their lists, settings and blocked calls, number and SMS reports, remarks, the latest version with
 * its file, virus md5s and virus-database changes, dangerous addresses and address reports, crash
 * logs, feedback, registrations and usage.
 * Tests and the start seed it through the public methods; it answers only from what it was given.
 * Point the app at it with {@link #useAsServer()} (system property mobileguard.server).
 */
public class CloudServer {
	/** Request codes of CloudSyncClient's own uploads (the same values as its UUID_* constants). */
	static final int UUID_REGISTER = 114;
	static final int UUID_FUNCTION_USAGE = 115;
	static final int UUID_NET_SETTING = 117;
	static final int UUID_LIST_VERSION = 120;
	static final int UUID_SYNC_QUERY = 125;
	static final int UUID_PHONE_NUMBERS = 126;
	static final int UUID_CONTACT_SYNC = 127;
	public static final String PATH = "/CallManager2.0/Cloud/getAndroidResult";

	/** One cloud account: its password, login session, lists (0 contacts, 1 black, 2 white, 3 red), settings. */
	public static final class Account {
		public String password;
		public String session;
		public final Map<Integer, PhoneList> lists = new HashMap<Integer, PhoneList>();
		public JSONObject settings = new JSONObject();
		public int sound;
		public final List<JSONObject> blockedCalls = new ArrayList<JSONObject>();

		PhoneList list(int type) {
			PhoneList list = lists.get(type);
			if (list == null) {
				lists.put(type, list = new PhoneList());
			}
			return list;
		}
	}

	/** A list with a version that grows with each change, and the log of changes. */
	public static final class PhoneList {
		public int version;
		public final LinkedHashMap<String, String> phones = new LinkedHashMap<String, String>();
		final List<Object[]> log = new ArrayList<Object[]>();

		void add(String number, String name) {
			phones.put(number, name);
			log.add(new Object[] { ++version, true, number, name });
		}

		void remove(String number) {
			String name = phones.remove(number);
			if (name != null || number != null) {
				log.add(new Object[] { ++version, false, number, name });
			}
		}
	}

	private HttpServer server;
	private final Map<String, Account> accounts = new HashMap<String, Account>();
	private final Map<String, String> phoneOfImei = new HashMap<String, String>();
	private final List<JSONObject> received = new ArrayList<JSONObject>();
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private final Map<String, List<Integer>> numberReports = new HashMap<String, List<Integer>>();
	private final Map<String, Integer> smsReportsByImei = new HashMap<String, Integer>();
	private final Map<String, String> virusMd5s = new LinkedHashMap<String, String>();
	private final Set<String> dangerousUrls = new HashSet<String>();
	private final Map<String, Boolean> urlReports = new HashMap<String, Boolean>();
	private final List<Object[]> virusDbLog = new ArrayList<Object[]>();
	private String latestVersion, latestMsg, latestLog, latestFile;
	private long chunkDelayMillis;

	public synchronized CloudServer start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				e.printStackTrace();
				send(exchange, 500, new byte[0]);
			} finally {
				exchange.close();
			}
		});
		server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
		server.start();
		return this;
	}

	public void stop() {
		server.stop(0);
		System.clearProperty(unnamed.HttpPoster.SERVER_PROPERTY);
	}

	public String baseUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	/** Sets the server setting, so the app's requests come here. */
	public CloudServer useAsServer() {
		System.setProperty(unnamed.HttpPoster.SERVER_PROPERTY, baseUrl());
		return this;
	}

	// ---- seeding ----

	public synchronized Account addAccount(String phone, String password) {
		Account account = new Account();
		account.password = password;
		accounts.put(phone, account);
		return account;
	}

	/** An account already logged in on a device (its IMEI, "" when the device has none) with this session stamp. */
	public synchronized Account addLoggedInAccount(String phone, String password, String imei, String session) {
		Account account = addAccount(phone, password);
		account.session = session;
		phoneOfImei.put(imei == null ? "" : imei, phone);
		return account;
	}

	public synchronized Account account(String phone) {
		return accounts.get(phone);
	}

	public synchronized void addListPhone(String phone, int type, String number, String name) {
		accounts.get(phone).list(type).add(number, name);
	}

	public synchronized void addBlockedCall(String phone, String number, String date, int type) throws JSONException {
		accounts.get(phone).blockedCalls.add(new JSONObject().put("phone", number).put("date", date).put("call_time", "0").put("type", type));
	}

	/** A number report (code 2) made earlier by someone: the number and its report type. */
	public synchronized void addNumberReport(String number, int reportType) {
		if (!numberReports.containsKey(number)) {
			numberReports.put(number, new ArrayList<Integer>());
		}
		numberReports.get(number).add(reportType);
	}

	public synchronized void addFile(String name, byte[] data) {
		files.put(name, data);
	}

	/** The latest app version (versionName like "3.0.1"), its message, update log and file. */
	public synchronized void setLatestVersion(String versionName, String msg, String updateLog, String fileName, byte[] apk) {
		latestVersion = versionName;
		latestMsg = msg;
		latestLog = updateLog;
		latestFile = fileName;
		addFile(fileName, apk);
	}

	public synchronized void addVirusMd5(String md5, String detail) {
		virusMd5s.put(md5, detail);
	}

	/** An address the address check (code 150) answers as a threat. */
	public synchronized void addDangerousUrl(String url) {
		dangerousUrls.add(url);
	}

	/**
	 * A virus-database change: kind virus/black_cls/black_res/black_sig/white_app/white_class. The
	 * database's version is a yyyyMMdd date, so a change is stamped with the day it is made.
	 */
	public synchronized void changeVirusDb(boolean add, String kind, JSONObject item) {
		virusDbLog.add(new Object[] { new SimpleDateFormat("yyyyMMdd").format(new Date()), add, kind, item });
	}

	/** Files are sent in 4 KB chunks with this pause between them. */
	public void setChunkDelay(long millis) {
		chunkDelayMillis = millis;
	}

	// ---- what the app sent ----

	public synchronized List<JSONObject> requests(int uuid) {
		List<JSONObject> list = new ArrayList<JSONObject>();
		for (JSONObject r : received) {
			if (r.optInt("UUID", -1) == uuid) {
				list.add(r);
			}
		}
		return list;
	}

	// ---- HTTP ----

	private void handle(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/files/")) {
			sendFile(exchange, path.substring(7));
			return;
		}
		if (!PATH.equals(path) || !"POST".equals(exchange.getRequestMethod())) {
			send(exchange, 404, new byte[0]);
			return;
		}
		String encoded = null;
		for (String pair : new String(readAll(exchange.getRequestBody()), "UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0 && "jsonStringAndroid".equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
				encoded = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
			}
		}
		if (encoded == null) {
			send(exchange, 400, new byte[0]);
			return;
		}
		JSONObject request = new JSONObject(ResponseCodec.decode(encoded, "utf-8"));
		String reply;
		synchronized (this) {
			received.add(request);
			reply = answer(request);
		}
		if (reply == null) {
			send(exchange, 404, new byte[0]);
		} else {
			send(exchange, 200, reply.getBytes("UTF-8"));
		}
	}

	private void sendFile(HttpExchange exchange, String name) throws IOException, InterruptedException {
		byte[] data;
		synchronized (this) {
			data = files.get(name);
		}
		if (data == null) {
			send(exchange, 404, new byte[0]);
			return;
		}
		int from = 0;
		String range = exchange.getRequestHeaders().getFirst("Range");
		if (range != null && range.startsWith("bytes=")) {
			from = Integer.parseInt(range.substring(6, range.indexOf('-')));
			if (from >= data.length) {
				send(exchange, 416, new byte[0]);
				return;
			}
			exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
		}
		exchange.sendResponseHeaders(range != null ? 206 : 200, data.length - from);
		OutputStream out = exchange.getResponseBody();
		try {
			for (int i = from; i < data.length; i += 4096) {
				out.write(data, i, Math.min(4096, data.length - i));
				out.flush();
				if (chunkDelayMillis > 0) {
					Thread.sleep(chunkDelayMillis);
				}
			}
		} catch (IOException e) {
			// the client stopped reading (a paused download)
		}
		out.close();
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		if (body.length > 0) {
			exchange.getResponseBody().write(body);
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}

	// ---- answers by request code ----

	private static String encode(JSONObject reply) {
		return ResponseCodec.encode(reply.toString(), "utf-8");
	}

	private static JSONObject body(JSONObject top, JSONObject first) throws JSONException {
		return top.put("Message-body", new JSONArray().put(first));
	}

	private static JSONObject result(boolean ok) throws JSONException {
		return body(new JSONObject().put("Result", ok ? 0 : 1), new JSONObject().put("Result", ok));
	}

	private static JSONObject first(JSONObject request) {
		JSONArray body = request.optJSONArray("Message-body");
		return body == null || body.length() == 0 ? new JSONObject() : body.optJSONObject(0);
	}

	/** The logged-in account a request speaks for, or null when its session does not match. */
	private Account session(JSONObject request) {
		String phone = request.optString("phone", "");
		if (phone.length() == 0) {
			phone = phoneOfImei.get(request.optString("IMEI"));
		}
		Account account = phone == null ? null : accounts.get(phone);
		if (account == null || account.session == null || !account.session.equals(request.optString("time", null))) {
			return null;
		}
		return account;
	}

	private String answer(JSONObject request) throws Exception {
		int uuid = request.getInt("UUID");
		JSONObject body = first(request);
		switch (uuid) {
		case 22: // feedback
			return encode(result(body.optString("Message").length() > 0));
		case 23: // version check
			if (latestVersion == null || compareVersions(latestVersion, body.optString("Version")) <= 0) {
				return "null";
			}
			byte[] apk = files.get(latestFile);
			return encode(body(new JSONObject(), new JSONObject().put("URL", baseUrl() + "/files/" + latestFile)
					.put("Size", String.valueOf(apk.length)).put("MD5", md5(apk)).put("Msg", latestMsg)
					.put("updateLog", latestLog)));
		case 85: // crash log
		case 116: // device info
		case UUID_REGISTER:
		case UUID_FUNCTION_USAGE:
			return encode(result(true));
		case 2: { // number report
			String number = body.getString("Address");
			List<Integer> reports = numberReports.get(number);
			if (reports == null) {
				numberReports.put(number, reports = new ArrayList<Integer>());
			}
			reports.add(body.optInt("ReportType"));
			JSONObject reply = result(true);
			reply.getJSONArray("Message-body").getJSONObject(0).put("reportTimes", "该号码已被标记" + reports.size() + "次");
			return encode(reply);
		}
		case 3: { // SMS report
			String imei = request.optString("IMEI");
			int mine = (smsReportsByImei.containsKey(imei) ? smsReportsByImei.get(imei) : 0)
					+ request.getJSONArray("Message-body").length();
			smsReportsByImei.put(imei, mine);
			int behind = 0;
			for (int n : smsReportsByImei.values()) {
				if (n < mine) {
					behind++;
				}
			}
			JSONObject reply = result(true);
			reply.getJSONArray("Message-body").getJSONObject(0).put("already_report", mine)
					.put("ahead_of", behind * 100 / smsReportsByImei.size() + "%");
			return encode(reply);
		}
		case 4: { // honour: this phone's SMS reports (3) and number reports (2) by address; a level for every 10 reports
			String imei = request.optString("IMEI"), today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			Map<String, Integer> totals = new HashMap<String, Integer>();
			Map<String, JSONObject> rows = new LinkedHashMap<String, JSONObject>();
			for (JSONObject r : received) {
				JSONArray items = r.optJSONArray("Message-body");
				if ((r.optInt("UUID") != 2 && r.optInt("UUID") != 3) || items == null) {
					continue;
				}
				String from = r.optString("IMEI");
				totals.put(from, (totals.containsKey(from) ? totals.get(from) : 0) + items.length());
				for (int i = 0; from.equals(imei) && i < items.length(); i++) {
					String address = items.getJSONObject(i).optString("Address");
					JSONObject row = rows.containsKey(address) ? rows.get(address) : new JSONObject().put("address", address).put("count", 0);
					rows.put(address, row.put("count", row.getInt("count") + 1).put("date", items.getJSONObject(i).optString("Time", today).substring(0, 10)));
				}
			}
			int mine = totals.containsKey(imei) ? totals.get(imei) : 0, rank = 1;
			for (int n : totals.values()) {
				if (n > mine) {
					rank++;
				}
			}
			return encode(new JSONObject().put("already_report", mine).put("rank", rank).put("level", mine / 10 + 1)
					.put("still_need", 10 - mine % 10).put("Message-body", new JSONArray(rows.values())));
		}
		case 57: { // number lookup: "<n>人标记 举报类型<t>" for the most reported type, "" if none
			List<Integer> reports = numberReports.get(body.optString("PhoneNo"));
			String content = "";
			if (reports != null) {
				Map<Integer, Integer> counts = new HashMap<Integer, Integer>();
				int top = reports.get(0);
				for (int t : reports) {
					counts.put(t, counts.containsKey(t) ? counts.get(t) + 1 : 1);
					if (counts.get(t) > counts.get(top)) {
						top = t;
					}
				}
				content = reports.size() + "人标记 举报类型" + top;
			}
			return encode(body(new JSONObject(), new JSONObject().put("Content", content)));
		}
		case 78: // md5 list: the known viruses among them, with detail
		case 0x6D: { // cloud scan
			JSONArray found = new JSONArray();
			JSONArray md5s = request.getJSONArray("Message-body");
			for (int i = 0; i < md5s.length(); i++) {
				String md5 = md5s.getJSONObject(i).optString("MD5");
				if (virusMd5s.containsKey(md5)) {
					found.put(new JSONObject().put("MD5", md5).put("Detail", virusMd5s.get(md5)));
				}
			}
			return encode(new JSONObject().put("Message-body", found));
		}
		case 147: { // virus DB changes since the client's version, a yyyyMMdd date; the reply's is the newest change's
			String since = body.optString("version"), version = since;
			JSONObject add = new JSONObject(), del = new JSONObject();
			for (String kind : new String[] { "virus", "black_cls", "black_res", "black_sig", "white_app", "white_class" }) {
				add.put(kind, new JSONArray());
				del.put(kind, new JSONArray());
			}
			for (Object[] change : virusDbLog) {
				if (((String) change[0]).compareTo(since) > 0) {
					((Boolean) change[1] ? add : del).getJSONArray((String) change[2]).put(change[3]);
					version = (String) change[0];
				}
			}
			return encode(body(new JSONObject(), new JSONObject().put("version", version)
					.put("add", add).put("del", del)));
		}
		case 139: { // login: Result 0 ok, 1 wrong password, 2 no such user
			String phone = request.optString("phone");
			Account account = accounts.get(phone);
			int code = account == null ? 2 : account.password.equals(request.optString("password")) ? 0 : 1;
			if (code == 0) {
				account.session = request.optString("time");
				phoneOfImei.put(request.optString("IMEI"), phone);
			}
			return encode(body(new JSONObject().put("Result", code), new JSONObject().put("Result", code == 0)));
		}
		case 124: { // does the number have a cloud account
			return encode(result(accounts.containsKey(body.optString("phone"))));
		}
		case 150: // address check: Result true for a dangerous address
			return encode(body(new JSONObject(), new JSONObject().put("Result", dangerousUrls.contains(body.optString("url")))));
		case 151: // address report: the reporter's verdict, threat or not
			urlReports.put(body.optString("url"), body.optBoolean("threat"));
			return encode(result(true));
		default:
			return answerForAccount(uuid, request, body);
		}
	}

	/** Requests that need a login: "loginout" 1 when the session does not match. */
	private String answerForAccount(int uuid, JSONObject request, JSONObject body) throws Exception {
		Account account = session(request);
		JSONObject reply = new JSONObject().put("loginout", account == null ? 1 : 0);
		if (account == null) {
			return encode(body(reply.put("Result", false), new JSONObject().put("result", false).put("Result", false)));
		}
		switch (uuid) {
		case 140: { // reset password
			boolean ok = account.password.equals(request.optString("oldpassword"));
			if (ok) {
				account.password = request.optString("newpassword");
			}
			return encode(body(reply.put("Result", ok), new JSONObject().put("Result", ok)));
		}
		case 118: { // the account's cloud settings
			JSONObject s = account.settings;
			JSONObject entry = new JSONObject().put("result", true).put("mode", s.optInt("mode"))
					.put("song", String.valueOf(account.sound)).put("night_status", s.optBoolean("night_status"))
					.put("night_time", s.optString("night_time", "-")).put("white_status", s.optBoolean("white_status"))
					.put("time", s.optJSONArray("time") == null ? new JSONArray().put("-").put("-").put("-") : s.getJSONArray("time"))
					.put("compwhite_status", s.optBoolean("compwhite_status"));
			return encode(body(reply, entry));
		}
		case 122: // reply tone
			account.sound = body.optInt("sound");
			return encode(body(reply, new JSONObject().put("Result", true)));
		case 121: { // blocked calls after the given date
			JSONArray calls = new JSONArray();
			for (JSONObject call : account.blockedCalls) {
				if (call.getString("date").compareTo(body.optString("date", "")) > 0) {
					calls.put(call);
				}
			}
			return encode(reply.put("Message-body", calls));
		}
		case 123: // all lists
			return encode(body(reply, allLists(account)));
		case 119: { // list changes
			int type = body.getInt("data_type");
			PhoneList list = account.list(type);
			int added = 0, removed = 0;
			JSONArray adds = body.optJSONArray("addphone");
			JSONArray dels = body.optJSONArray("delphone");
			JSONArray phones = body.optJSONArray("phone");
			if (phones != null) {
				if (body.optInt("operate_type") == 1) {
					dels = phones;
				} else {
					adds = phones;
				}
			}
			for (int i = 0; adds != null && i < adds.length(); i++, added++) {
				String[] p = splitContact(adds.getString(i));
				list.add(p[1], p[0]);
			}
			for (int i = 0; dels != null && i < dels.length(); i++, removed++) {
				list.remove(splitContact(dels.getString(i))[1]);
			}
			return encode(body(reply.put("addsize", added).put("delsize", removed).put("updatesize", 0),
					new JSONObject().put("result", true).put("data_type", type).put("data_version", list.version)));
		}
		default:
			return answerOwnCodes(uuid, account, reply, request, body);
		}
	}

	/** The request codes CloudSyncClient's own uploads use. */
	private String answerOwnCodes(int uuid, Account account, JSONObject reply, JSONObject request, JSONObject body) throws Exception {
		if (uuid == UUID_NET_SETTING) {
			account.settings = body;
			reply.put("compwhite_result", true);
			return encode(body(reply, new JSONObject().put("result", true)));
		}
		if (uuid == UUID_LIST_VERSION) {
			PhoneList list = account.list(body.getInt("data_type"));
			return encode(body(reply.put("version", String.valueOf(list.version)), new JSONObject().put("result", true)));
		}
		if (uuid == UUID_SYNC_QUERY) { // "00" black, "01" white, "02" red, "03" contacts
			int code = parseInt(body.optString("type"));
			int type = code == 3 ? 0 : code + 1;
			PhoneList list = account.list(type);
			int since = parseInt(body.optString("version"));
			JSONArray adds = new JSONArray(), dels = new JSONArray();
			for (Object[] change : list.log) {
				if ((Integer) change[0] > since) {
					Object item = type == 0 ? new JSONObject().put("phoneNum", change[2]).put("phoneName", change[3] == null ? "" : change[3]) : change[2];
					((Boolean) change[1] ? adds : dels).put(item);
				}
			}
			return encode(body(reply.put("version", String.valueOf(list.version)),
					new JSONObject().put("addphones", adds).put("delphones", dels)));
		}
		if (uuid == UUID_PHONE_NUMBERS) { // red-list numbers: stored, the whole list returned
			PhoneList list = account.list(3);
			JSONArray phones = body.getJSONArray("phones");
			for (int i = 0; i < phones.length(); i++) {
				if (!list.phones.containsKey(phones.getString(i))) {
					list.add(phones.getString(i), null);
				}
			}
			return encode(body(reply, new JSONObject().put("phones", new JSONArray(list.phones.keySet()))));
		}
		if (uuid == UUID_CONTACT_SYNC) {
			String[] keys = { "phones", "blackphones", "whitephones", "redphones" };
			for (int type = 0; type < 4; type++) {
				PhoneList list = account.list(type);
				if (body.optBoolean("replace")) {
					for (String number : new ArrayList<String>(list.phones.keySet())) {
						list.remove(number);
					}
				}
				JSONArray array = body.getJSONArray(keys[type]);
				for (int i = 0; i < array.length(); i++) {
					JSONObject contact = array.optJSONObject(i);
					list.add(contact == null ? array.getString(i) : contact.optString("phoneNum"), contact == null ? null : contact.optString("phoneName"));
				}
			}
			return encode(body(reply.put("Result", 0), allLists(account).put("result", true).put("Result", true)));
		}
		return null;
	}

	/** The account's four lists with their versions, as the list download and the upload reply carry them. */
	private static JSONObject allLists(Account account) throws JSONException {
		JSONArray contacts = new JSONArray();
		for (Map.Entry<String, String> e : account.list(0).phones.entrySet()) {
			contacts.put(new JSONObject().put("phoneNum", e.getKey()).put("phoneName", e.getValue() == null ? "" : e.getValue()));
		}
		return new JSONObject().put("phones", contacts)
				.put("blackphones", new JSONArray(account.list(1).phones.keySet()))
				.put("whitephones", new JSONArray(account.list(2).phones.keySet()))
				.put("redphones", new JSONArray(account.list(3).phones.keySet()))
				.put("phoneversion", String.valueOf(account.list(0).version))
				.put("blackversion", String.valueOf(account.list(1).version))
				.put("whiteversion", String.valueOf(account.list(2).version))
				.put("redversion", String.valueOf(account.list(3).version));
	}

	private static String[] splitContact(String item) {
		int semi = item.indexOf(';');
		return semi < 0 ? new String[] { null, item } : new String[] { item.substring(0, semi), item.substring(semi + 1) };
	}

	private static int parseInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Compares dotted version names numerically: "3.0.10" > "3.0.9". */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? parseInt(x[i].replaceAll("\\D", "")) : 0;
			int q = i < y.length ? parseInt(y[i].replaceAll("\\D", "")) : 0;
			if (p != q) {
				return p < q ? -1 : 1;
			}
		}
		return 0;
	}

	private static String md5(byte[] data) throws Exception {
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
			hex.append(String.format("%02x", b));
		}
		return hex.toString();
	}
}
