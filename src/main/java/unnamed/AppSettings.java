/*
 * Typed accessors over the application's preference store, each tied to a fixed key with its own
 * default. getInstance creates the single instance on its first call and binds it to the store
 * TAApplication returns at that moment; later calls reuse it. Some keys are shared with other
 * code: system_boot_now, written here, is read by StartupHandler to decide whether to skip
 * startup.
 */
package unnamed;

import com.torrovik.mobileguard.TAApplication;

public final class AppSettings {
   private static AppSettings instance;
   /**
    * The field is public, so other code reads keys directly through this store, as StartupHandler
    * does.
    */
   public PreferenceStore settings;

   private AppSettings() {
      this.settings = TAApplication.getInstance().getPreferences();
   }

   public static AppSettings getInstance() {
      if(instance == null) {
         instance = new AppSettings();
      }

      return instance;
   }

   public final AttributionStyle getAttributionStyle() {
      AttributionStyle style;
      // A stored 0 maps to Simple; any other value maps to Comprehensive, including the default 1
      // used when the key is absent.
      switch(this.settings.getInt("settings_desk_window_attribution_style", 1)) {
      case 0:
         style = AttributionStyle.Simple;
         break;
      default:
         style = AttributionStyle.Comprehensive;
      }

      return style;
   }

   /**
    * Defaults to the current time, so a missing key reads as just now rather than as zero.
    */
   public final long getHotUsedUploadTime() {
      return this.settings.getLong("hot_used_upload_time", Long.valueOf(System.currentTimeMillis()));
   }

   public final boolean isBootStartEnabled() {
      return this.settings.getBoolean("settings_boot_start", Boolean.valueOf(true));
   }

   public final boolean isCallFloatingLocationEnabled() {
      return this.settings.getBoolean("call_floating_location", Boolean.valueOf(true));
   }

   public final boolean isDeskWindowAttributionStatusEnabled() {
      return this.settings.getBoolean("settings_desk_window_attribution_status", Boolean.valueOf(true));
   }

   public final boolean isDeskWindowMemoryEnabled() {
      return this.settings.getBoolean("settings_desk_window_memory", Boolean.valueOf(true));
   }

   public final boolean isDeskWindowTrafficEnabled() {
      return this.settings.getBoolean("settings_desk_window_traffic", Boolean.valueOf(true));
   }

   public final boolean isExitAppFully() {
      return this.settings.getBoolean("exit_app_fully", Boolean.valueOf(false));
   }

   public final boolean isNotificationBarIconEnabled() {
      return this.settings.getBoolean("settings_notification_bar_icon", Boolean.valueOf(true));
   }

   public final boolean isRegisterUpload() {
      return this.settings.getBoolean("register_upload", Boolean.valueOf(false));
   }

   public final boolean isSafeReportEnabled() {
      return this.settings.getBoolean("settings_safe_report", Boolean.valueOf(true));
   }

   /**
    * Mirrors getAttributionStyle: Simple writes 0 and every other style writes 1, so a round trip
    * keeps the style.
    */
   public final void setAttributionStyle(AttributionStyle style) {
      switch(style) {
      case Simple:
         this.settings.putInt("settings_desk_window_attribution_style", 0);
         break;
      default:
         this.settings.putInt("settings_desk_window_attribution_style", 1);
         break;
      }
   }

   public final void setCurrentVersion(int version) {
      this.settings.putInt("current_version", version);
   }

   public final void setExitAppFully(boolean exitFully) {
      this.settings.putBoolean("exit_app_fully", Boolean.valueOf(exitFully));
   }

   public final void setHotUsedUploadTime(long time) {
      this.settings.putLong("hot_used_upload_time", time);
   }

   /**
    * Only ever writes true, and no setter in this class clears the flag.
    */
   public final void setRegisterUpload() {
      this.settings.putBoolean("register_upload", Boolean.valueOf(true));
   }

   /**
    * StartupHandler combines this flag with the boot-start and exit-fully settings to cancel its
    * deferred startup.
    */
   public final void setSystemBootNow(boolean bootNow) {
      this.settings.putBoolean("system_boot_now", Boolean.valueOf(bootNow));
   }
}
