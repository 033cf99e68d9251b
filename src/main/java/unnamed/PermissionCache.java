/*
 * Keeps one process-wide cache of per-app permission entries and permission access records, saved
 * together as a marshalled Parcel bundle in the app's cache directory. getInstance builds it
 * lazily: it reads the file if present and, when no app entries come back, fills them from the
 * installed packages, which also writes the file. addRecord and setAppItems save the whole cache
 * at once. Callers that replace a list field directly must call save themselves.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.torrovik.mobileguard.permissionlib.module.permission.RecordItem;
import com.torrovik.mobileguard.tmsecure.common.TMSApplication;
import com.torrovik.mobileguard.tmsecure.module.permission.PermissionTableItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionCache {
    public static PermissionCache instance;
    public ArrayList<PermissionTableItem> appItems;
    public ArrayList<RecordItem> recordItems ;
    
	private PermissionCache() {
		super();
		this.appItems = new ArrayList<PermissionTableItem>();
        this.recordItems = new ArrayList<RecordItem>();
	}
	public static PermissionCache getInstance() {
		if (instance != null) return instance;
		PermissionCache permissionCache = new PermissionCache();
        // Assigned before the file is read, so the loading code below fills the published object
        // in place.
        instance = permissionCache;
        Context applicaionContext = TMSApplication.getApplicaionContext();
        File file = new File(applicaionContext.getCacheDir().getAbsolutePath() + "/permission_record.data");
        if (file.exists()) {
        	try {
        		byte[] data = new byte[(int)file.length()];
        		FileInputStream fileInputStream = new FileInputStream(file);
        		try {
        			fileInputStream.read(data);
        		} finally {
        			fileInputStream.close();
        		}
        		// The bytes are restored into a Parcel and rewound to position 0 before the bundle
        		// is read; the app class loader lets the bundle rebuild the parcelable item
        		// classes.
        		Parcel parcel = Parcel.obtain();
        		parcel.unmarshall(data, 0, data.length);
        		parcel.setDataPosition(0);
        		Bundle bundle = parcel.readBundle(applicaionContext.getClassLoader());
        		instance.appItems = bundle.getParcelableArrayList("app_cache");
        		instance.recordItems = bundle.getParcelableArrayList("record_cache");
        		parcel.recycle();
        	} catch (IOException e) {
        		e.printStackTrace();
        	}
        }
        // Covers a missing file, a failed read and an empty saved list alike; setAppItems also
        // writes the newly scanned list to disk.
        if(instance.appItems == null || instance.appItems.size() == 0)
        {
        	instance.setAppItems(PermissionHelper.getInstalledAppItems(TMSApplication.getApplicaionContext()));
        }
        return instance;
	}
	
	/**
	 * Linear scan; returns the first record matching both uid and permission id, or null if none
	 * does.
	 */
	public final RecordItem findRecord(int uid, int permissionId) {
        Iterator<RecordItem> iterator = this.recordItems.iterator();
        while (iterator.hasNext()) {
            RecordItem recordItem = iterator.next();
            if (recordItem.uid == uid && recordItem.permissionId == permissionId) return recordItem;
        }
        return null;
    }
	
	public final PermissionTableItem findAppItem(int uid) {
        Iterator<PermissionTableItem> iterator = this.appItems.iterator();
        while (iterator.hasNext()) {
            PermissionTableItem permissionTableItem = iterator.next();
            if (permissionTableItem.mUid == uid) return permissionTableItem;
        }
        return null;
    }
	
	public final void addRecord(RecordItem recordItem) {
        // New records go to the front, so the list runs newest first, and each addition rewrites
        // the whole file.
        this.recordItems.add(0, recordItem);
        this.save();
    }
	
	public final void setAppItems(ArrayList<PermissionTableItem> arrayList) {
        this.appItems = arrayList;
        this.save();
    }
	
	/**
	 * Writes both lists under the same keys getInstance reads, replacing the previous file content
	 * entirely; IO errors are only printed.
	 */
	public final void save() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("app_cache", this.appItems);
        bundle.putParcelableArrayList("record_cache", this.recordItems);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(bundle);
        byte[] data = parcel.marshall();
        Context applicaionContext = TMSApplication.getApplicaionContext();
        File file = new File(applicaionContext.getCacheDir().getAbsolutePath() + "/permission_record.data");
        try {
            file.createNewFile();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(data);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        parcel.recycle();
    }
}
