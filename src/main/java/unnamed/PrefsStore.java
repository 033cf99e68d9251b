/*
 * Namespaced access to the shared "TMSProperties" preferences: each key is stored as prefix + "."
 * + key, so prefix "a" and key "b" use "a.b".
 */
package unnamed;

import android.content.SharedPreferences;

import com.torrovik.mobileguard.tmsecure.common.TMSApplication;

public final class PrefsStore {
    private String prefix;
    public SharedPreferences prefs;
    /**
     * One editor is reused for all writes; putString with false leaves its change pending until a
     * later commit, and reads do not see it before then.
     */
    SharedPreferences.Editor editor;


    public PrefsStore(String str) {
        prefix = str;
        prefs = TMSApplication.getApplicaionContext().getSharedPreferences("TMSProperties", 0);
        editor = prefs.edit();
    }

    public final String prefixedKey(String key) {
        return prefix + "." + key;
    }

    public final String getString(String str, String str2) {
        return prefs.getString(prefixedKey(str), str2);
    }

    public final void commitEdits() {
        editor.commit();
    }

    public final void putLong(String s, long j) {
        editor.putLong(prefixedKey(s), j);
        commitEdits();
    }

    public final void putString(String key, String value, boolean z) {
        editor.putString(prefixedKey(key), value);
        if (z) {
            commitEdits();
        }
    }

    public final long getLong(String str, long j) {
        return prefs.getLong(prefixedKey(str), j);
    }


}
