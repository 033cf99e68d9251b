/*
 * Keeps the locked package names in the app_lock table through a shared DatabaseHelper. One
 * instance is created lazily and reused. add inserts a row, delete and find build a packname
 * condition with quotes escaped, and select returns every stored name.
 */
package com.torrovik.mobileguard.home.dal;

import android.content.Context;

import com.torrovik.mobileguard.dal.DatabaseHelper;
import com.torrovik.mobileguard.home.entry.AppLockEntry;

import java.util.ArrayList;
import java.util.List;

public class AppLockDal {
    private DatabaseHelper dbHelper;
    private static AppLockDal instance;

    private AppLockDal(Context context){
        dbHelper = DatabaseHelper.getInstance(context);
    }

    public static AppLockDal getInstance(Context context) {
        // The first caller's context creates the instance; later contexts are ignored.
        if (instance == null)
                instance = new AppLockDal(context);
        return instance;
    }

    /**
     * No duplicate check: adding the same name twice stores two rows.
     */
    public void add(String packName) {
        if (dbHelper != null) {
            AppLockEntry applockEntry = new AppLockEntry();
            applockEntry.setPackname(packName);
            dbHelper.insert(applockEntry);
        }
    }

    /**
     * Removes every row whose packname matches. Each quote is doubled, so a'b becomes 'a''b', and
     * a null name becomes the text 'null' through String.valueOf.
     */
    public void delete(String packName) {
        if (dbHelper != null) {
            // 转义单引号，避免拼接出错误的条件
            dbHelper.delete(AppLockEntry.class , "packname = '" + String.valueOf(packName).replace("'", "''") + "'");
        }
    }

    public boolean find(String packName) {
        if (dbHelper != null) {
           // Same quoting as delete; the result is true when at least one row matches.
           List list = dbHelper.query(AppLockEntry.class, false, "packname = " + "'" + String.valueOf(packName).replace("'", "''") + "'", null, null, null, null);
            if (list.size()>0)
                return true;
            else
                return false;
        }
        return false;
    }

    public List<String> select() {
        List<String> packageNameList = new ArrayList<String>();
        // An empty table gives an empty list, not null.
        List<AppLockEntry> applist = dbHelper.query(AppLockEntry.class, false, null, null, null, null, null);
        if (applist.size()>0){
            for (int i = 0; i < applist.size(); i++) {
                packageNameList.add(applist.get(i).getPackname());
            }
            return packageNameList;
        }
        return packageNameList;
    }
}
