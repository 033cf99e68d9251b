/*
 * Keeps the list of database backups in the app's PreferenceStore. Each backup is a preference
 * whose key is its timestamp as text and whose int value is its count. A separate record_name
 * string lists those keys joined by commas: saveRecord and importOldData append to it, and
 * removeKey rebuilds it. getRecord and getRecords read the entries back into BackupRecord objects.
 * importOldData copies entries from an older backup_record preferences file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.torrovik.mobileguard.TAApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 备份记录管理类
 *
 */
public final class RecordManager
{
    private static RecordManager instance;
    private String recordPrefsName = "backup_record";
    /**
     * Fetched from the application once, when the singleton is created.
     */
    private PreferenceStore prefs = TAApplication.getInstance().getPreferenceStore();

    private static String recordKey = "record_name";

    /**
     * Reused buffer, cleared at the start of each method that builds the key list.
     */
    private StringBuilder sb = new StringBuilder();

    private RecordManager()
    {
    }

    public static RecordManager getInstance()
    {
        if (instance == null)
        {
            instance = new RecordManager();
        }
        return instance;
    }

    /**
     * 添加备份记录key
     * 
     * @param key
     */
    private void appendRecord(String key)
    {
        sb.setLength(0);
        sb.append(prefs.getString(recordKey, ""));
        if (sb.equals(""))
        {
            sb.append(key);
        } else
        {
            // Each key is stored with a leading comma; for example, saving 5 then 7 yields ,5,7.
            // This is why removeKey and getRecords start reading at index 1.
            sb.append("," + key);
        }
        prefs.putString(recordKey, sb.toString());
    }

    /**
     * 保存备份记录
     * 
     * @param timestamp
     *            这次备份的唯一标示，时间戳
     */
    public final void saveRecord(long timestamp)
    {
        // The value 2 becomes the count that getRecord and getRecords read back.
        prefs.putInt(String.valueOf(timestamp), 2);
        appendRecord(String.valueOf(timestamp));
    }

    /**
     * 根据时间戳删除备份记录
     */
    public final void removeKey(String key)
    {
        prefs.remove(key);
        String[] keys = prefs.getString(recordKey, "").split(",");
        sb.setLength(0);
        // Index 0 is the empty piece before the leading comma. Rebuilding keeps that leading
        // comma; for example, ,5,7 minus 5 gives ,7.
        for (int i = 1; i < keys.length; i++)
        {
            if (!keys[i].equals(key))
            {
                sb.append("," + keys[i]);
            }
        }
        prefs.putString(recordKey, sb.toString());
    }

    /**
     * 导旧的备份记录
     */
    public final void importOldData(String packageName, Context ctx)
    {
        HarassSettings settings = HarassSettings.getInstance(ctx);

        String historyName = recordPrefsName;
        // Old records are imported only if the backup_record preferences file exists under the
        // app's data directory.
        if (new File("/data/data/" + packageName + "/shared_prefs/" + historyName + ".xml").exists())
        {
            SharedPreferences historySP = ctx.getSharedPreferences(historyName, Context.MODE_PRIVATE);
            ctx.getSharedPreferences("mobileguard", Context.MODE_PRIVATE);

            // Each old value must be an Integer. Every entry is copied under the same key and
            // appended to the key list, so repeated imports add the keys again; getRecords folds
            // such duplicates through its map.
            Map<String, Integer> historyMap = (Map<String, Integer>) historySP.getAll();
            for (Map.Entry<String, Integer> it : historyMap.entrySet())
            {
                prefs.putInt(it.getKey(), it.getValue());
                appendRecord(it.getKey());
            }
        }
    }

    /**
     * 设置是否获得过旧备份记录
     */
    public final void setHasGotOldData(boolean flag)
    {
        prefs.putBoolean("hasgetolddata", flag);
    }

    /**
     * 根据时间戳获得备份记录
     */
    public final BackupRecord getRecord(String key)
    {
        // Missing keys read as count 0. A key that is not a number makes parseLong throw
        // NumberFormatException.
        int count = prefs.getInt(key, defaultCount);
        BackupRecord record = new BackupRecord();
        record.timestamp = Long.parseLong(key);
        record.count = count;

        return record;
    }

    private static int defaultCount = 0;

    /**
     * 获得所有备份记录
     */
    public final List<BackupRecord> getRecords()
    {
        List<BackupRecord> lst = new ArrayList<BackupRecord>();
        String keysString = prefs.getString(recordKey, "");
        String[] keys = keysString.split(",");
        Map<String, Integer> map = new HashMap<String, Integer>();
        // 记录串以逗号开头，第一个元素为空
        for (int i = 1; i < keys.length; i++)
        {
            // The HashMap collapses repeated keys so each timestamp yields one record. The result
            // order follows the map, not the stored list.
            map.put(keys[i], prefs.getInt(keys[i], defaultCount));
        }
        for (Map.Entry<String, Integer> et : map.entrySet())
        {
            BackupRecord record = new BackupRecord();
            record.timestamp = Long.parseLong(et.getKey());
            record.count = et.getValue();
            lst.add(record);
        }

        return lst;
    }

    /**
     * 是否获得过旧备份记录
     */
    public final boolean hasGotOldData()
    {
        return prefs.getBoolean("hasgetolddata", false);

    }
}
