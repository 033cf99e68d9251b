/*
 * Decodes server responses with ResponseCodec.decode and reads the decoded JSON text into flags,
 * numbers, lists, maps and entity objects for the caller. Many methods read fields from the first
 * element of the "Message-body" array, some also read top-level keys beside it, and a few read
 * only top-level keys. Every method is static and builds a fresh JSONObject from the decoded text
 * on each call, so calls need no order. A missing or mistyped key surfaces as a thrown
 * JSONException rather than a default. Multi-part results come back as positional lists or
 * string-keyed maps, so callers depend on the slot order and key names fixed here.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import com.torrovik.mobileguard.harass.entity.NetHeadSettingEntry;
import com.torrovik.mobileguard.harass.entity.net.NetBlockData;
import com.torrovik.mobileguard.harass.entity.net.NetContectsEntry;
import com.torrovik.mobileguard.security.entry.InstallAppEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerJsonParser {

    /**
     * Returns the top-level integer "Result"; org.json's getInt also accepts a numeric string, and
     * throws JSONException when the key is absent or not numeric.
     */
    public static int parseResultCode(Object response)
            throws JSONException {
        String a = ResponseCodec.decode(response.toString());
        JSONObject jsonObject = new JSONObject(a.toString());
        int intValue = jsonObject.getInt("Result");
        return intValue;
    }

    /**
     * Returns null when the server's version equals removedVirusUpdateTimeStamp; otherwise returns
     * 13 lists. Slots 0-5 hold the "add" section and slots 6-11 the "del" section, each in the
     * order virus, black_cls, black_res, black_sig, white_app, white_class. Slot 12 holds one
     * ResponseResult whose message is the version. Only the first "Message-body" element is read.
     */
    public static List<List<ResponseResult>> parseVirusUpdate(String json, String removedVirusUpdateTimeStamp)
            throws JSONException {
        String s = ResponseCodec.decode(json.toString());
        String s2 = (new StringBuilder()).append("147 JsonParser:").append(s).toString();
        ArrayList arraylist = null;
        ObjectTracer.resumeTraces();
        ArrayList arraylist1 = new ArrayList();
        JSONObject jsonobject = new JSONObject(s);
        JSONArray jsonarray = jsonobject.getJSONArray("Message-body");
        int j1 = 0;
        JSONObject jsonobject1 = jsonarray.getJSONObject(j1);
        String s1 = jsonobject1.getString("version");
        ResponseResult responseresult = new ResponseResult();
        responseresult.message = s1;
        // A matching version means nothing new to apply, so null is returned instead of a list. A
        // null timestamp never matches, because equals(null) is false, so parsing goes on.
        if (responseresult.message.equals(removedVirusUpdateTimeStamp)) {
            arraylist = null;
        } else {
            // All 13 slots are created up front so the indexed get calls below always find a list,
            // and a category with no entries still yields an empty list in its slot.
            int k1 = 0;
            int l1 = 13;
            for (; k1 < l1; k1++)
                arraylist1.add(new ArrayList());

            // Slot 12 is reserved for the version entry; the category loops only reach indexes 0
            // to 11.
            ArrayList arraylist2 = (ArrayList) arraylist1.get(12);
            arraylist2.add(responseresult);
            int i1 = 0;
            int j = 2;
            JSONObject jsonobject3;
            // i1 selects the section: 0 reads "add" and 1 reads "del". The default branch is never
            // reached because i1 stays below 2.
            for (; i1 < j; i1++) {
                switch (i1) {
                    default:
                        jsonobject3 = null;
                        break;

                    case 0: // add
                        jsonobject3 = jsonobject1.getJSONObject("add");
                        break;

                    case 1: // del
                        jsonobject3 = jsonobject1.getJSONObject("del");
                        break;
                }
                int k = 0;
                int l = 6;
                // k walks the six category arrays in a fixed order, and that order decides the
                // slot each category fills. Each array key must exist in both sections, or
                // getJSONArray throws.
                for (; k < l; k++) {
                    JSONArray jsonarray2 = null;
                    switch (k) {
                        default:
                            break;

                        case 0: // virus
                            jsonarray2 = jsonobject3.getJSONArray("virus");
                            break;

                        case 1: // black_cls
                            jsonarray2 = jsonobject3.getJSONArray("black_cls");
                            break;

                        case 2: // black_res
                            jsonarray2 = jsonobject3.getJSONArray("black_res");
                            break;

                        case 3: // black_sig
                            jsonarray2 = jsonobject3.getJSONArray("black_sig");
                            break;

                        case 4: // white_app
                            jsonarray2 = jsonobject3.getJSONArray("white_app");
                            break;

                        case 5: // white_class
                            jsonarray2 = jsonobject3.getJSONArray("white_class");
                            break;
                    }

                    int i = 0;
                    // Each element of the category array becomes one ResponseResult, keeping the
                    // server's order; an empty array adds nothing.
                    for (int i2 = jsonarray2.length(); i < i2; i++) {
                        JSONObject jsonobject2 = jsonarray2.getJSONObject(i);
                        ResponseResult responseresult1 = new ResponseResult();
                        switch (k) {
                            default:
                                break;

                            case 0: // virus
                                responseresult1.code = jsonobject2.getInt("id");
                                responseresult1.message = jsonobject2.getString("name");
                                break;

                            case 1: // black_cls
                                responseresult1.code = jsonobject2.getInt("id");
                                responseresult1.message = jsonobject2.getString("black_cls");
                                break;

                            case 2: // black_res
                                responseresult1.code = jsonobject2.getInt("id");
                                responseresult1.message = jsonobject2.getString("black_res");
                                break;

                            case 3: // black_sig
                                responseresult1.code = jsonobject2.getInt("id");
                                responseresult1.message = jsonobject2.getString("black_sig");
                                break;

                            // white_app and white_class elements carry no "id", so code keeps
                            // whatever ResponseResult starts with, and only message is set.
                            case 4: // white_app
                                responseresult1.message = jsonobject2.getString("sha1");
                                break;

                            case 5: // white_class
                                responseresult1.message = jsonobject2.getString("class_name");
                                break;
                        }
                        // Slot is section * 6 + category. For example, a "del" black_sig entry has
                        // i1 = 1 and k = 3, giving 1*6+3 = 9, while an "add" virus entry lands in
                        // slot 0.
                        List list = (List) arraylist1.get((i1 * 6) + k);
                        list.add(responseresult1);
                    }

                }

            }

            arraylist = arraylist1;
        }
        return arraylist;
    }

    /**
     * Maps the top-level integer "loginout" to a flag: 1 gives true and every other value gives
     * false, such as 0 or 2.
     */
    public static boolean parseLoginOutFlag(String json)
            throws JSONException {
        json = ResponseCodec.decode(json);
        JSONObject jsonObject = new JSONObject(json);
        int jsonInt = jsonObject.getInt("loginout");
        boolean flag=false;
        switch (jsonInt)
        {
            default:

                break;
            case 1:
                flag=true;
                break;

        }

        return flag;

    }

    /**
     * Reads the top-level boolean "Result"; org.json accepts true/false or the strings
     * "true"/"false" in any case, and the value is boxed, so a successful return is never null.
     */
    public static Boolean parseBooleanResult(Object response)
            throws JSONException {
        String a = ResponseCodec.decode(response.toString());
        JSONObject jsonObject = new JSONObject(a.toString());
        Boolean boolean1 = Boolean.valueOf(jsonObject.getBoolean("Result"));
        return boolean1;
    }

    /**
     * Reads "Result" from the first element of the "Message-body" array.
     */
    public static boolean parseBodyResult(String json)
            throws JSONException {
        // Index 0 must exist: an empty "Message-body" array makes getJSONObject throw
        // JSONException.
        json = ResponseCodec.decode(json);
        JSONObject jsonObject = new JSONObject(json);
        JSONArray Message_body = jsonObject.getJSONArray("Message-body");
        JSONObject o = Message_body.getJSONObject(0);
        boolean Result = o.getBoolean("Result");
        return Result;
    }

    /**
     * Returns the "Result" boolean of the first "Message-body" element, with the same parsing as
     * parseBodyStatus plus a call to ObjectTracer.trace for this class.
     */
    public static boolean parseBodyBoolean(Object paramObject)
            throws JSONException {
        String json = ((Object) (ResponseCodec.decode(paramObject.toString())))
                .toString();
        ObjectTracer.trace(ServerJsonParser.class);
        JSONObject jsonoj = new JSONObject(((Object) (json)).toString());
        JSONObject mJsonObject = jsonoj.getJSONArray("Message-body")
                .getJSONObject(0);
        if (mJsonObject == null)
            return false;
        return mJsonObject.getBoolean("Result");
    }

    /**
     * Returns the "Content" string of the first "Message-body" element; a non-string value is
     * converted to its text form by getString.
     */
    public static String parseBodyContent(Object o) throws JSONException {
        String content = ResponseCodec.decode(o.toString());
        JSONObject jsonObject = new JSONObject(content.toString());
        JSONObject mJsonObject = jsonObject.getJSONArray("Message-body")
                .getJSONObject(0);
        if (mJsonObject == null)
            return null;
        return mJsonObject.getString("Content");
    }

    /**
     * Fills a ContactSnapshot from the first body element, reusing its fields for update data: MD5
     * goes to displayName, Msg to lastName, URL to firstName, Size to groupName, and the updateLog
     * lines go to memberNumbers. All five keys are required; a missing one throws JSONException.
     */
    public static ContactSnapshot parseUpdateInfo(Object paramObject)
            throws JSONException {
        paramObject = ResponseCodec.decode(paramObject.toString());
        JSONObject jsonObject = new JSONObject(((String) (paramObject))
                .toString());
        JSONObject json_obj = jsonObject.getJSONArray("Message-body")
                .getJSONObject(0);

        ContactSnapshot rurl;
        if (json_obj == null)
            rurl = null;
        else {
            rurl = new ContactSnapshot();
            rurl.displayName = json_obj.getString("MD5");
            rurl.lastName = json_obj.getString("Msg");
            rurl.firstName = json_obj.getString("URL");
            rurl.groupName = json_obj.getString("Size");
            String s = json_obj.getString("updateLog");

            if (s != null) {
                List<String> logs = new ArrayList<String>();
                // Lines are split only on the exact pair "\r\n". For example, "fix A\r\nfix B"
                // gives two entries, but text separated by a bare "\n" stays one entry, and an
                // empty updateLog gives one empty string.
                String[] arr = s.split("\r\n");
                for (int i = 0; i < arr.length; i++) {
                    logs.add(arr[i]);
                }
                rurl.memberNumbers = logs;//updatelogs
            }
        }
        return rurl;
    }

    /**
     * Returns the "Result" boolean of the first "Message-body" element; the key is capitalised
     * here, unlike the lower-case "result" read by the settings and sync parsers.
     */
    public static boolean parseBodyStatus(Object o)
            throws JSONException {
        String json = ((Object) (ResponseCodec.decode(o.toString()))).toString();
        JSONObject jsonObject = new JSONObject(json);
        JSONObject mJsonObject = jsonObject.getJSONArray("Message-body")
                .getJSONObject(0);
        if (mJsonObject == null)
            return false;
        return mJsonObject.getBoolean("Result");
    }

    /**
     * Collects the "MD5" string of every "Message-body" element in array order; an empty array
     * gives an empty list, and an element without "MD5" throws.
     */
    public static List<String> parseMd5List(Object o)
            throws JSONException {
        String json = ((Object) (ResponseCodec.decode(o.toString()))).toString();
        List<String> j = new ArrayList<String>();
        JSONObject jsonObject = new JSONObject(json);
        JSONArray mJsonObject = jsonObject.getJSONArray("Message-body");

        for (int i = 0; i < mJsonObject.length(); i++) {
            JSONObject object = mJsonObject.getJSONObject(i);
            j.add(object.getString("MD5"));
        }
        return j;
    }

    /**
     * Builds one InstallAppEntry per "Message-body" element, copying "MD5" into virus_Md5 and
     * "Detail" into virusDetail; both keys are required in each element.
     */
    public static List<InstallAppEntry> parseInstallAppList(Object o)
            throws JSONException {
        String json = ((Object) (ResponseCodec.decode(o.toString()))).toString();
        List<InstallAppEntry> list = new ArrayList<InstallAppEntry>();

        JSONObject jsonObject = new JSONObject(json);
        JSONArray mJsonObject = jsonObject.getJSONArray("Message-body");
        for (int i = 0; i < mJsonObject.length(); i++) {
            JSONObject jsonObject2 = mJsonObject
                    .getJSONObject(i);
            InstallAppEntry entry = new InstallAppEntry();
            entry.virus_Md5 = jsonObject2.getString("MD5");
            entry.virusDetail = jsonObject2.getString("Detail");
            list.add(entry);
        }
        return list;
    }

    /**
     * Builds one NetBlockData per "Message-body" element from "phone", "date" and the integer
     * "type", keeping array order.
     */
    public static List<NetBlockData> parseNetBlockList(Object o)
            throws JSONException {
        String json = ((Object) (ResponseCodec.decode(o.toString()))).toString();
        ObjectTracer.clearTraces();
        List<NetBlockData> list = new ArrayList<NetBlockData>();


        JSONObject jsonObject = new JSONObject(json);
        JSONArray mJsonObject = jsonObject.getJSONArray("Message-body");
        for (int i = 0; i < mJsonObject.length(); i++) {
            NetBlockData data = new NetBlockData();

            JSONObject jsonObject2 = mJsonObject
                    .getJSONObject(i);

            data.setPhone(jsonObject2.getString("phone"));
            data.setDate(jsonObject2.getString("date"));
            // get throws JSONException when a key is absent, so every element must carry
            // "call_time"; the stored call time is set to 0 on the next line.
            jsonObject2.get("call_time");
            data.setCalltime(0);
            data.setType(jsonObject2.getInt("type"));

            list.add(data);
        }
        return list;
    }

    /**
     * Reads the first body element into a NetHeadSettingEntry, replacing missing time ranges with
     * fixed defaults. "song" is sent as a string and converted with Integer.parseInt, which throws
     * an unchecked NumberFormatException, not JSONException, for non-numeric text. Keys are read
     * in a fixed order, so the first missing one decides which exception the caller sees.
     */
    public static NetHeadSettingEntry parseNetHeadSetting(Object paramObject)
            throws JSONException {
        paramObject = ResponseCodec.decode(paramObject.toString());
        ((Object) (paramObject)).toString();
        ObjectTracer.clearTraces();
        NetHeadSettingEntry netheadsettingentry = new NetHeadSettingEntry();
        JSONObject jsonObject = new JSONObject(((String) (paramObject))
                .toString());
        paramObject = jsonObject.getJSONArray("Message-body")
                .getJSONObject(0);

        netheadsettingentry.result = ((JSONObject) (paramObject))
                .getBoolean("result");

        // "mode" is read only when result is true, so a response with result false may omit it,
        // and mode keeps the entry's initial value.
        if (netheadsettingentry.result) {
            netheadsettingentry.mode = ((JSONObject) (paramObject))
                    .getInt("mode");

        }

        String s = ((JSONObject) (paramObject)).getString("song");
        netheadsettingentry.song = Integer.parseInt(s);
        netheadsettingentry.night_status = ((JSONObject) (paramObject))
                .getBoolean("night_status");
        netheadsettingentry.night_time = ((JSONObject) (paramObject))
                .getString("night_time");
        netheadsettingentry.white_status = ((JSONObject) (paramObject))
                .getBoolean("white_status");
        JSONArray jsonarray = ((JSONObject) (paramObject)).getJSONArray("time");
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < jsonarray.length(); i++) {
            s = jsonarray.getString(i);
            // A slot holding "-" or empty text is replaced by a default chosen by its position: 0,
            // 1 and 2 get morning, midday and evening ranges. A placeholder at index 3 or later
            // has no case and is kept as sent. For example, ["-", "", "08:00-09:00"] becomes
            // ["06:00-07:00", "13:00-14:00", "08:00-09:00"].
            if (s.equalsIgnoreCase("-") || TextUtils.isEmpty(s)) {
                switch (i) {
                    case 0:
                        s = "06:00-07:00";
                        break;
                    case 1:
                        s = "13:00-14:00";
                        break;
                    case 2:
                        s = "20:00-21:00";
                        break;
                }
            }
            list.add(s);
        }

        // "-" is first turned into an empty string so the next check catches it. Both "-" and ""
        // therefore end up as "22:00-23:00".
        if (netheadsettingentry.night_time.equalsIgnoreCase("-")) {
            netheadsettingentry.night_time = "";
        }
        if (TextUtils.isEmpty(netheadsettingentry.night_time)) {
            netheadsettingentry.night_time = "22:00-23:00";
        }

        netheadsettingentry.time = list;
        // The boolean "compwhite_status" is stored as limitShortNum; it is read last, so a
        // response missing only this key still throws after all other fields were parsed.
        netheadsettingentry.limitShortNum = ((JSONObject) (paramObject))
                .getBoolean("compwhite_status");

        return netheadsettingentry;
    }

    /**
     * Returns true only when both the body element's "result" and the top-level "compwhite_result"
     * are true. Because && short-circuits, "compwhite_result" is read only when "result" is true,
     * so it may be absent when "result" is false.
     */
    public static boolean parseCompWhiteResult(Object o) throws JSONException {
        String json = ((Object) (ResponseCodec.decode(o.toString())))
                .toString();
        ObjectTracer.clearTraces();
        JSONObject jsonObject = new JSONObject(json.toString());
        JSONObject mJsonObject = jsonObject.getJSONArray("Message-body")
                .getJSONObject(0);
        if (mJsonObject == null)
            return false;
        return mJsonObject.getBoolean("result")
                && jsonObject.getBoolean("compwhite_result");
    }

    /**
     * Returns the "phones" array of the first body element as strings. The cast requires each
     * element to already be a JSON string: a number throws ClassCastException, whereas getString
     * would have converted it.
     */
    public static List<String> parsePhoneList(Object o) throws JSONException {
        String json = ((Object) (ResponseCodec.decode(o.toString())))
                .toString();
        List<String> list = new ArrayList<String>();
        JSONObject jsonObject = new JSONObject(json.toString());
        JSONArray phones = jsonObject.getJSONArray("Message-body")
                .getJSONObject(0).getJSONArray("phones");
        for (int i = 0; i < phones.length(); i++) {
            list.add((String) phones.get(i));
        }
        return list;
    }

    /**
     * Reads the top-level "version" as text and parses it as a decimal int, so both 5 and "5"
     * return 5. A value such as "1.2" throws NumberFormatException. The full decoded response is
     * written to the info log first.
     */
    public static int parseVersion(Object o)
            throws JSONException {
        String h = ((Object) (ResponseCodec.decode(o.toString())))
                .toString();
        Log.i("netparser", "返回值"+h.toString());
        JSONObject jsonObject = new JSONObject(h.toString());
        int version = Integer.parseInt(jsonObject.getString("version"));
        return version;


    }

    /**
     * Returns five positional lists from the first body element. Slot 0 holds NetContectsEntry
     * contacts from "phones". Slots 1, 2 and 3 hold the black, white and red number strings. Slot
     * 4 holds four version strings in the order phone, black, white, red. Every key, including the
     * four version keys, is required.
     */
    public static List<List<? extends Object>> parseContactsData(Object o)
            throws JSONException {
        String json = ((Object) (ResponseCodec.decode(o.toString())))
                .toString();
        String s4 = (new StringBuilder()).append("登陆 联系人数据下载 json:").append(
                json).toString();
        ObjectTracer.clearTraces();
        JSONObject jsonObject = new JSONObject(json.toString());
        // "Message-body" is read as a string and parsed again as an array, so this works whether
        // the server sends a real JSON array or a string holding array text.
        JSONArray jsonArray = new JSONArray(jsonObject.getString("Message-body"));

        List<NetContectsEntry> list3 = new ArrayList<NetContectsEntry>();
        List<String> list4 = new ArrayList<String>();
        List<String> list5 = new ArrayList<String>();
        List<String> list6 = new ArrayList<String>();
        List<List<? extends Object>> list = new ArrayList<List<? extends Object>>();
        List<String> list7 = new ArrayList<String>();

        JSONObject mJsonObject = jsonArray.getJSONObject(0);
        JSONArray phones = mJsonObject.getJSONArray("phones");
        for (int i = 0; i < phones.length(); i++) {
            JSONObject object = phones.getJSONObject(i);
            NetContectsEntry entry = new NetContectsEntry();
            entry.setPhoneNum(object.getString("phoneNum"));
            // Only a non-empty "phoneName" is copied; an empty one leaves the entry's name at its
            // initial value, while "phoneName" itself must still be present.
            if (object.getString("phoneName") != null && !object.getString("phoneName").equals("")) {
                entry.setPhoneName(object.getString("phoneName"));
            }
            list3.add(entry);
        }
        // The lists are added by index into an initially empty list, which simply appends them, so
        // the slot numbers equal the order of these calls.
        list.add(0, list3);

        JSONArray blackphones = mJsonObject.getJSONArray("blackphones");
        for (int i = 0; i < blackphones.length(); i++) {
            list4.add(blackphones.getString(i));
        }
        list.add(1, list4);

        JSONArray whitephones = mJsonObject.getJSONArray("whitephones");
        for (int i = 0; i < whitephones.length(); i++) {
            list5.add(whitephones.getString(i));
        }
        list.add(2, list5);

        JSONArray redphones = mJsonObject.getJSONArray("redphones");
        for (int i = 0; i < redphones.length(); i++) {
            list6.add(redphones.getString(i));
        }
        list.add(3, list6);

        String version = mJsonObject.getString("phoneversion");
        String black = mJsonObject.getString("blackversion");
        String white = mJsonObject.getString("whiteversion");
        String red = mJsonObject.getString("redversion");
        list7.add(version);
        list7.add(black);
        list7.add(white);
        list7.add(red);
        list.add(4, list7);
        return list;
    }

    /**
     * Returns [added numbers, deleted numbers, [version]], where the two number lists come from
     * the first body element and "version" comes from the top level of the response. An empty
     * "addphones" or "delphones" array gives an empty list in its slot.
     */
    public static List<List<String>> parseSyncListPhones(Object o)
            throws JSONException {
        String json = (ResponseCodec.decode(o.toString()));
        Log.d("netparser", "json" +
                " parser getSyncList:" + json);
        JSONObject jsonObject = new JSONObject(json.toString());
        JSONArray jsonArray = new JSONArray(jsonObject.getString("Message-body"));
        JSONObject mJsonObject = jsonArray.getJSONObject(0);
        JSONArray addPhones = mJsonObject.getJSONArray("addphones");
        JSONArray deletePhones = mJsonObject.getJSONArray("delphones");

        List<List<String>> list = new ArrayList<List<String>>();
        List<String> addPhonesList = new ArrayList<String>();
        List<String> deletePhonesList = new ArrayList<String>();
        List<String> versionList = new ArrayList<String>();

        for (int i = 0; i < addPhones.length(); i++) {
            addPhonesList.add(addPhones.getString(i));
        }
        list.add(0, addPhonesList);

        for (int i = 0; i < deletePhones.length(); i++) {
            deletePhonesList.add(deletePhones.getString(i));
        }
        list.add(1, deletePhonesList);

        versionList.add((String) jsonObject.getString("version"));
        list.add(2, versionList);
        return list;
    }

    /**
     * Same parsing and three-slot result as parseSyncListPhones; only the debug log text differs.
     */
    public static List<List<String>> parseSyncList(Object o)
            throws JSONException {
        String json = (ResponseCodec.decode(o.toString()));
        Log.d("netparser", "getSyncList:" + json);
        JSONObject jsonObject = new JSONObject(json.toString());
        JSONArray jSONArray = new JSONArray(jsonObject.getString("Message-body"));
        JSONObject mJsonObject = jSONArray.getJSONObject(0);
        JSONArray addPhones = mJsonObject.getJSONArray("addphones");
        JSONArray deletePhones = mJsonObject.getJSONArray("delphones");
        List<List<String>> list = new ArrayList<List<String>>();
        List<String> addPhonesList = new ArrayList<String>();
        List<String> deletePhonesList = new ArrayList<String>();
        List<String> versionList = new ArrayList<String>();

        for (int i = 0; i < addPhones.length(); i++) {
            addPhonesList.add(addPhones.getString(i));
        }
        list.add(0, addPhonesList);

        for (int i = 0; i < deletePhones.length(); i++) {
            deletePhonesList.add(deletePhones.getString(i));
        }
        list.add(1, deletePhonesList);

        versionList.add((String) jsonObject.getString("version"));
        list.add(2, versionList);
        return list;
    }

    /**
     * Returns a map whose "addphones" and "delphones" keys hold NetContectsEntry lists and whose
     * "version" key holds the top-level version string. The contact lists are built from the first
     * body element.
     */
    public static HashMap<String, Object> parseSyncListMap(Object o)
            throws JSONException {
        String json = ResponseCodec.decode(o.toString());
        JSONObject jsonObject = new JSONObject(json.toString());
        JSONArray jsonArray = new JSONArray(jsonObject.getString("Message-body"));
        Log.i("netparser", "getSyncList" + json.toString());

        HashMap<String, Object> map = new HashMap<String, Object>();
        List<NetContectsEntry> addphones = new ArrayList<NetContectsEntry>();
        List<NetContectsEntry> phones = new ArrayList<NetContectsEntry>();

        JSONObject mJsonObject = jsonArray.getJSONObject(0);
        JSONArray addphonesArr = mJsonObject.getJSONArray("addphones");
        for (int i = 0; i < addphonesArr.length(); i++) {
            JSONObject object = addphonesArr.getJSONObject(i);
            NetContectsEntry entry = new NetContectsEntry();
            entry.setPhoneNum(object.getString("phoneNum"));
            // getString throws JSONException for a missing key, so every element must carry both
            // "phoneNum" and "phoneName".
            entry.setPhoneName(object.getString("phoneName") == null ? entry.getPhoneNum() : object.getString("phoneName"));
            addphones.add(entry);
        }
        map.put("addphones", addphones);

        JSONArray phonesArr = mJsonObject.getJSONArray("delphones");
        for (int i = 0; i < phonesArr.length(); i++) {
            JSONObject object = phonesArr.getJSONObject(i);
            NetContectsEntry entry = new NetContectsEntry();
            entry.setPhoneNum(object.getString("phoneNum"));
            entry.setPhoneName(object.getString("phoneName") == null ? entry.getPhoneNum() : object.getString("phoneName"));
            phones.add(entry);
        }
        map.put("delphones", phones);
        map.put("version", jsonObject.getString("version"));
        return map;
    }

    /**
     * Returns a map with "result", "data_type" and "data_version" read from the first body
     * element, and "addsize", "delsize" and "updatesize" read from the top level. The values are
     * autoboxed, so callers cast them to Boolean or Integer.
     */
    public static HashMap<String, Object> parseSyncStatus(Object paramObject)
            throws JSONException {
        String s = ((Object) (ResponseCodec.decode(paramObject.toString())))
                .toString();
        ObjectTracer.clearTraces();
        HashMap<String, Object> hashmap = new HashMap<String, Object>();

        JSONObject j = new JSONObject(s.toString());

        JSONObject mJsonObject = j.getJSONArray("Message-body").getJSONObject(0);

        boolean result = mJsonObject.getBoolean("result");
        int data_type = mJsonObject.getInt("data_type");
        int data_version = mJsonObject.getInt("data_version");
        int addsize = j.getInt("addsize");
        int delsize = j.getInt("delsize");
        int updatesize = j.getInt("updatesize");

        hashmap.put("result", result);
        hashmap.put("data_type", data_type);
        hashmap.put("data_version", data_version);
        hashmap.put("addsize", addsize);
        hashmap.put("delsize", delsize);
        hashmap.put("updatesize", updatesize);
        return hashmap;
    }
}
