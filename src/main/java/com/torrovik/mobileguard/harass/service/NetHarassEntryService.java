/*
 * Keeps the settings of the network harassment-blocking feature in a private SharedPreferences
 * file named "netphonenum" and passes entry storage to a NetHarassEntryDal. getInstance builds the
 * single instance lazily and opens the preferences at the same time. Each accessor reopens the
 * file when the static field is null, so getters and setters work in any order. insert and
 * deleteDate reach the DAL only while the "SettingPhone" flag is true, and they then set the
 * static falg. Every setter uses commit(), which writes to disk synchronously.
 */
package com.torrovik.mobileguard.harass.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrovik.mobileguard.harass.dal.NetHarassEntryDal;
import com.torrovik.mobileguard.harass.entity.NetUpDate;
import com.torrovik.mobileguard.harass.entity.net.NetHarassEntry;

public class NetHarassEntryService {
    /**
     * Static, so all callers share it. getInstance opens it, and each accessor reopens it when it
     * is null.
     */
    public static SharedPreferences preferences;
    /**
     * Set to true by insert and deleteDate whenever they pass work to the DAL. Nothing in this
     * class clears it.
     */
    public static Boolean falg = false;
    private static NetHarassEntryService instance;
    private Context context;
    private NetHarassEntryDal mNetHarassEntryDao;

    private NetHarassEntryService(Context context) {
        this.context = context;
        mNetHarassEntryDao = NetHarassEntryDal.getInstance(context);
    }

    /**
     * Lazy singleton. The context from the first call is kept for the life of the process, and
     * contexts passed on later calls are ignored.
     */
    public static NetHarassEntryService getInstance(Context context) {
        if (instance == null) {
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
            instance = new NetHarassEntryService(context);
        }
        return instance;
    }

    /**
     * Does nothing unless "SettingPhone" is true, and that flag defaults to false. The DAL decides
     * how phoneTime and smsTime select rows.
     */
    public void deleteDate(int phoneTime,int smsTime){
        if (getNetHeadSettingPhone()){
            falg = true;
            mNetHarassEntryDao.deleteDate(phoneTime, smsTime);
        }
    }

    public int getApkCount(){
        return mNetHarassEntryDao.getApkCount();
    }

    public String getLastNetHeadPhoneCall() {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        // Returns an empty string when no value has been stored.
        String call = preferences.getString("LastSettingCall", "");
        return call;
    }

    public String getLoginSIMCardIMSI() {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        // The default here is the four-letter text "null", not a null reference. A caller that
        // tests for a missing value must compare against that text.
        String imsi = preferences.getString("login_imsi", "null");
        return imsi;
    }

    public String getLoginTimeStamp() {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        String time = preferences.getString("time_stamp", "");
        return time;
    }

    public int getNetBlackListVersion() {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        // Every list version key defaults to 0 when it has never been set. That is the same value
        // initListVer writes.
        int ver = preferences.getInt("blackListVersion", 0);
        return ver;
    }

    public int getNetContactListVersion() {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        int ver = preferences.getInt("contactListVersion", 0);
        return ver;
    }

    public String getNetHeadPhoneCall() {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        String call = preferences.getString("SettingCall", "");
        return call;
    }

    public Boolean getNetHeadPhoneSynchron() {
        if(preferences == null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        // Defaults to true, so synchronisation counts as on until it is explicitly stored as
        // false.
        Boolean flag = preferences.getBoolean("Synchron",true);
        return flag;
    }

    public String getNetHeadSettingIMSI() {
        if(preferences == null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        String imsi = preferences.getString("SettingIMSI", "");
        return imsi;
    }

    public Boolean getNetHeadSettingPhone() {
        if(preferences == null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        // Defaults to false. This flag gates insert and deleteDate, so entries are neither written
        // nor deleted until it is set to true.
        Boolean flag = preferences.getBoolean("SettingPhone",false);
        return flag;
    }

    public int getNetRedListVersion() {
        if(preferences == null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        int ver = preferences.getInt("redListVersion", 0);
        return ver;
    }

    public int getNetWhiteListVersion() {
        if(preferences == null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        int ver = preferences.getInt("whiteListVersion", 0);
        return ver;
    }

    public NetUpDate getPhoneData(int phoneTime,int smsTime){
        return mNetHarassEntryDao.getPhoneData(phoneTime, smsTime);
    }

    /**
     * Writes 0 to all four list versions, which is also the default their getters return. Each
     * setter commits on its own, so this makes four synchronous writes.
     */
    public void initListVer(){
        setNetContactListVersion(0);
        setNetBlackListVersion(0);
        setNetWhiteListVersion(0);
        setNetRedListVersion(0);

    }

    /**
     * Same gate as deleteDate: with "SettingPhone" false, the entry is dropped and falg stays
     * unchanged.
     */
    public void insert(NetHarassEntry mNetHarassEntry){
        if (getNetHeadSettingPhone()){
            falg = true;
            mNetHarassEntryDao.insert(mNetHarassEntry);
        }

    }

    public void setLastNetHeadPhoneCall(String paramString) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        // commit() blocks until the value is written and returns a success flag, which is
        // discarded here.
        preferences.edit().putString("LastSettingCall", paramString).commit();
    }

    public void setLoginSIMCardIMSI(String paramString) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        preferences.edit().putString("login_imsi", paramString).commit();
    }

    public void setLoginTimeStamp(String timeStamp) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE); }
        preferences.edit().putString("time_stamp", timeStamp).commit();
    }

    public void setNetBlackListVersion(int paramInt) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        preferences.edit().putInt("blackListVersion", paramInt).commit();
    }

    public void setNetContactListVersion(int paramInt) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }
        preferences.edit().putInt("contactListVersion", paramInt).commit();
    }

    public void setNetHeadPhoneCall(String paramString) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        preferences.edit().putString("SettingCall", paramString).commit();
    }
    public void setNetHeadPhoneSynchron(Boolean paramBoolean) {
        if (preferences == null)
        {
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        preferences.edit().putBoolean("Synchron", paramBoolean).commit();
    }
    public void setNetHeadSettingIMSI(String paramString) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        preferences.edit().putString("SettingIMSI", paramString).commit();
    }

    public void setNetHeadSettingPhone(Boolean paramBoolean) {
        if (preferences == null)
        {
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        preferences.edit().putBoolean("SettingPhone", paramBoolean).commit();
    }

    public void setNetRedListVersion(int paramInt) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);

        }
        preferences.edit().putInt("redListVersion", paramInt).commit();
    }

    public void setNetWhiteListVersion(int paramInt) {
        if(preferences==null){
            preferences = context.getSharedPreferences("netphonenum", Context.MODE_PRIVATE);
        }

        preferences.edit().putInt("whiteListVersion", paramInt).commit();
    }

}
