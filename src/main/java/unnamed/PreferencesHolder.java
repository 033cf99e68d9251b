/*
 * Keeps one process-wide default SharedPreferences in a static field, created on the first call
 * from the Context given then; later calls return that same instance whatever Context they pass.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferencesHolder 
{
   private static SharedPreferences preferences;
   private static SharedPreferences.Editor editor;

   public static SharedPreferences getDefaultPreferences(Context context) {
      if(preferences == null) {
         preferences = PreferenceManager.getDefaultSharedPreferences(context);
         editor = preferences.edit();
      }
      return preferences;
   }
}
