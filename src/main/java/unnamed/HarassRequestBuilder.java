package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.torrovik.mobileguard.harass.entity.NumberReport;
import com.torrovik.mobileguard.harass.entity.SmsReportEntry;
import com.torrovik.mobileguard.harass.service.NetHarassEntryService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the JSON request bodies sent to the server. Each one has IMSI, IMEI and a fixed UUID at
 * the top level and a "Message-body" array of entries. The whole JSON text is passed through
 * ResponseCodec.encode with UTF-8 before it is returned.
 */
public final class HarassRequestBuilder {
    
    /**
     * Returns the stored login timestamp as its decimal string, so 1234 becomes "1234". The
     * StringBuilder adds nothing beyond String.valueOf.
     */
    public static String formatLoginTimeStamp(Context context) {
        NetHarassEntryService service = NetHarassEntryService.getInstance(context);
        
        String timeString = new StringBuilder(String.valueOf(service.getLoginTimeStamp())).toString();
        
        return timeString;
    }
    
    /**
     * Reports one number, so the body array always holds exactly one entry, at index 0.
     */
    public static String buildHarassReport(Context context, NumberReport report) throws JSONException {
        JSONObject root = new JSONObject();
        
        root.put("IMSI", DeviceInfo.getImsi(context));
        root.put("IMEI", DeviceInfo.getImei(context));
        // The UUID is fixed for each builder. The three phone-list builders all send 119.
        root.put("UUID", 2);
        
        JSONArray messageBodyArray = new JSONArray();
        JSONObject reportObject = new JSONObject();
        
        reportObject.put("Address", report.address);
        reportObject.put("ReportType", report.reportType);
        reportObject.put("ReportCtt", report.reportCtt);
        
        messageBodyArray.put(0, reportObject);
        root.put("Message-body", messageBodyArray);
        
        String encoded = ResponseCodec.encode(root.toString(), "utf-8");
        return encoded;
    }
    
    /**
     * If the version-name lookup fails, NameNotFoundException is thrown before anything is
     * encoded.
     */
    public static String buildVersionCheckRequest(Context context, String versionType) throws PackageManager.NameNotFoundException, JSONException {
        JSONObject root = new JSONObject();
        
        // Add device info
        root.put("IMSI", DeviceInfo.getImsi(context));
        root.put("IMEI", DeviceInfo.getImei(context));
        root.put("UUID", 23);
        
        JSONArray messageBody = new JSONArray();
        JSONObject versionInfo = new JSONObject();
        
        versionInfo.put("Version", AppVersionUtils.getVersionName(context));
        // "Type" is always 1. Only versionType comes from the caller.
        versionInfo.put("Type", 1);
        versionInfo.put("versionType", versionType);
        
        messageBody.put(versionInfo);
        root.put("Message-body", messageBody);
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
    
    /**
     * Each entry gets the time of building rather than the time of the SMS. Subject and ReportCtt
     * are always empty and ReportType is always 0. An empty list gives an empty body array.
     */
    public static String buildSmsReport(Context context, List<SmsReportEntry> smsList) throws PackageManager.NameNotFoundException, JSONException {
        JSONObject root = new JSONObject();
        // SimpleDateFormat is not thread-safe. A local instance per call keeps this static method
        // usable from several threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        
        // Add device info
        root.put("IMSI", DeviceInfo.getImsi(context));
        root.put("IMEI", DeviceInfo.getImei(context));
        root.put("VersionName", AppVersionUtils.getVersionName(context));
        root.put("UUID", 3);
        
        JSONArray messageBody = new JSONArray();
        
        for (int i = 0; i < smsList.size(); i++) {
            JSONObject smsData = new JSONObject();
            SmsReportEntry smsEntry = smsList.get(i);
            
            smsData.put("Address", smsEntry.address);
            smsData.put("Subject", "");
            smsData.put("Body", smsEntry.content);
            // Formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
            smsData.put("Time", dateFormat.format(new Date(System.currentTimeMillis())));
            smsData.put("ReportType", 0);
            smsData.put("ReportCtt", "");
            
            messageBody.put(i, smsData);
        }
        
        root.put("Message-body", messageBody);
        
        String logMsg = "举报发送的数据：" + root.toString();
        ObjectTracer.flushTraces();
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
    
    public static String buildPhoneOperation(Context context, String[] phoneNumbers, int dataType, int operateType) throws JSONException {
        JSONObject root = new JSONObject();
        
        root.put("IMEI", DeviceInfo.getImei(context));
        // A null IMSI becomes "" so the key is still sent. JSONObject.put with a null value would
        // remove the key instead.
        root.put("IMSI", DeviceInfo.getImsi(context) == null ? "" : DeviceInfo.getImsi(context));
        root.put("UUID", 119);
        
        // "time" carries the login timestamp, not the current time.
        String timeStamp = formatLoginTimeStamp(context);
        root.put("time", timeStamp);
        
        JSONArray messageBody = new JSONArray();
        JSONObject operationData = new JSONObject();
        
        operationData.put("data_type", dataType);
        operationData.put("operate_type", operateType);
        
        JSONArray phoneArray = new JSONArray();
        // Numbers keep their order. An empty array gives an empty "phone" array, and a null array
        // throws NullPointerException.
        for (int i = 0; i < phoneNumbers.length; i++) {
            phoneArray.put(phoneNumbers[i]);
        }
        operationData.put("phone", phoneArray);
        
        messageBody.put(0, operationData);
        root.put("Message-body", messageBody);
        
        root.toString();
        ObjectTracer.clearTraces();
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
    
    /**
     * Same layout as buildPhoneOperation, but operate_type is fixed at 0 and the numbers are split
     * into "addphone" and "delphone". Both arrays must be non-null, though either may be empty.
     */
    public static String buildPhoneListUpdate(Context context, String[] addedPhones, String[] removedPhones, int dataType) throws JSONException {
        JSONObject root = new JSONObject();
        
        root.put("IMEI", DeviceInfo.getImei(context));
        root.put("IMSI", DeviceInfo.getImsi(context) == null ? "" : DeviceInfo.getImsi(context));
        
        NetHarassEntryService service = NetHarassEntryService.getInstance(context);
        // The top-level "phone" value comes from the service's stored value.
        root.put("phone", service.getNetHeadPhoneCall());
        
        root.put("UUID", 119);
        
        String timeStamp = formatLoginTimeStamp(context);
        root.put("time", timeStamp);
        
        JSONArray messageBody = new JSONArray();
        JSONObject listData = new JSONObject();
        
        listData.put("data_type", dataType);
        listData.put("operate_type", 0);
        
        // Added phones array
        JSONArray addedArray = new JSONArray();
        for (int i = 0; i < addedPhones.length; i++) {
            addedArray.put(addedPhones[i]);
        }
        listData.put("addphone", addedArray);
        
        // Removed phones array
        JSONArray removedArray = new JSONArray();
        for (int i = 0; i < removedPhones.length; i++) {
            removedArray.put(removedPhones[i]);
        }
        listData.put("delphone", removedArray);
        
        messageBody.put(0, listData);
        root.put("Message-body", messageBody);
        
        root.toString();
        ObjectTracer.clearTraces();
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
    
    /**
     * Same payload as buildPhoneListUpdate, except that operate_type comes from the caller.
     */
    public static String buildPhoneListUpdateWithType(Context context, String[] addedPhones, String[] removedPhones, int dataType, int operateType) throws JSONException {
        JSONObject root = new JSONObject();
        
        root.put("IMEI", DeviceInfo.getImei(context));
        root.put("IMSI", DeviceInfo.getImsi(context) == null ? "" : DeviceInfo.getImsi(context));
        
        NetHarassEntryService service = NetHarassEntryService.getInstance(context);
        root.put("phone", service.getNetHeadPhoneCall());
        
        root.put("UUID", 119);
        
        String timeStamp = formatLoginTimeStamp(context);
        root.put("time", timeStamp);
        
        JSONArray messageBody = new JSONArray();
        JSONObject listData = new JSONObject();
        
        listData.put("data_type", dataType);
        listData.put("operate_type", operateType);
        
        // Added phones array
        JSONArray addedArray = new JSONArray();
        for (int i = 0; i < addedPhones.length; i++) {
            addedArray.put(addedPhones[i]);
        }
        
        // Removed phones array
        JSONArray removedArray = new JSONArray();
        for (int i = 0; i < removedPhones.length; i++) {
            removedArray.put(removedPhones[i]);
        }
        
        listData.put("addphone", addedArray);
        listData.put("delphone", removedArray);
        
        messageBody.put(0, listData);
        root.put("Message-body", messageBody);
        
        root.toString();
        ObjectTracer.clearTraces();
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
    
    public static String buildClientVersionRequest(Context context, String version) throws JSONException {
        JSONObject root = new JSONObject();
        
        root.put("IMSI", DeviceInfo.getImsi(context));
        root.put("IMEI", DeviceInfo.getImei(context));
        root.put("UUID", 147);
        
        JSONArray messageBody = new JSONArray();
        JSONObject versionData = new JSONObject();
        
        versionData.put("version", version);
        messageBody.put(versionData);
        root.put("Message-body", messageBody);
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
    
    /**
     * One body entry per hash, in list order. An empty list gives an empty body array.
     */
    public static String buildMd5Request(Context context, List<String> md5List) throws JSONException {
        JSONObject root = new JSONObject();
        
        root.put("IMSI", DeviceInfo.getImsi(context));
        root.put("IMEI", DeviceInfo.getImei(context));
        root.put("UUID", 78);
        
        JSONArray messageBody = new JSONArray();
        
        for (int i = 0; i < md5List.size(); i++) {
            JSONObject md5Data = new JSONObject();
            md5Data.put("MD5", md5List.get(i));
            messageBody.put(i, md5Data);
        }
        
        root.put("Message-body", messageBody);
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
    
    public static String buildContactCheckRequest(Context context, String phoneNumber) throws JSONException {
        JSONObject root = new JSONObject();
        
        root.put("IMSI", DeviceInfo.getImsi(context));
        root.put("IMEI", DeviceInfo.getImei(context));
        root.put("UUID", 57);
        
        JSONArray messageBody = new JSONArray();
        JSONObject contactData = new JSONObject();
        
        contactData.put("PhoneNo", phoneNumber);
        // IsFriends is always sent as 0.
        contactData.put("IsFriends", 0);
        
        messageBody.put(contactData);
        root.put("Message-body", messageBody);
        
        String jsonString = root.toString();
        return ResponseCodec.encode(jsonString, "utf-8");
    }
}
