/*
 * Keeps the harassment-blocking options in a preference store, one key per option, each read with
 * a fixed default. Each BlockMode getter reads the stored integer code, maps it back to the
 * matching constant and caches it in a field, while its setter writes both the field and the code.
 * Flags, the sound setting and time-range strings are read and written directly without caching.
 * The single instance is built lazily from the first context given, and the store is initialized
 * when it is built.
 */
package unnamed;

import android.content.Context;

public final class HarassSettings {
	@SingletonInstance
	private static HarassSettings instance;
	/**
	 * Mode fields cache the last resolved or written value; when a stored code matches no
	 * constant, the getter returns the field unchanged, null before any set.
	 */
	private BlockMode smsStrangerMode;
	private BlockMode smsContactsMode;
	private BlockMode callStrangerMode;
	private BlockMode callContactsMode;
	private BlockMode blackListMode;
	private BlockMode whiteListMode;
	private BlockMode oneRingMode;
	private BlockMode hiddenNumberMode;
	private BlockMode pseudoMode;
	private boolean phoneCloudStatus;

	/**
	 * Public, so other code can read and write keys directly without updating the cached mode
	 * fields.
	 */
	public PreferenceStore2 prefs;

	private HarassSettings(Context context) {
		// init runs here, before any getter reads the store.
		prefs = (PreferenceStore2) PreferenceStore2.getInstance(context);
		prefs.init();
	}

	public static HarassSettings getInstance(Context context) {
		if (instance == null) {
			instance = new HarassSettings(context);
		}

		return instance;
	}

	public final boolean isNightInterceptTime() {
		return prefs.get("is_in_night_intercept_time", false);
	}

	public final BlockMode getBlackListMode() {
		// Compares the stored code with each of the three constants; the default is Intercept
		// (code 2), so with nothing stored the black list blocks, and a stored 0 selects Pass.
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_black_list",
					BlockMode.Intercept.getCode())) {
				blackListMode = modes;
			}
		}
		return blackListMode;
	}
	
	/**
	 * Stores an integer flag that getSoundOnly reads back with default 0.
	 */
	public final void setSoundOnly(int sound_flag) {
		prefs.put("harass_regular_sound_only", sound_flag);
	}
	
	/**
	 * Time strings are stored as given; getNetHeadTime1 defaults to 22:00-07:00.
	 */
	public final void setNetHeadTime1(String time_flag) {
		prefs.put("call_nethead_headtime1",time_flag);
	}
	public final void setBlackListMode(BlockMode blackListMode) {
		this.blackListMode = blackListMode;

		// Only the code is persisted, never the label; a null mode throws here.
		prefs.put("harass_regular_black_list", this.blackListMode.getCode());
	}

	public final void setShortCall(boolean short_call_flag) {
		prefs.put("short_call", short_call_flag);
	}

	/**
	 * Defaults to Pass (code 0), so white-listed senders are trusted unless changed.
	 */
	public final BlockMode getWhiteListMode() {
		for (BlockMode mode : BlockMode.values()) {
			if (mode.getCode() == prefs.get("harass_regular_white_list",
					BlockMode.Pass.getCode())) {
				whiteListMode = mode;
			}
		}

		return whiteListMode;
	}

	public final void setNetBlockBackTone(int sleep_back_tone) {
		prefs.put("pandora_net_block_back_tone", sleep_back_tone);
	}
	
	public final void setNetHeadTime2(String time_flag) {
		prefs.put("call_nethead_headtime2",time_flag);
	}
	
	public final void setWhiteListMode(BlockMode whiteListMode) {
		this.whiteListMode = whiteListMode;

		prefs.put("harass_regular_white_list", this.whiteListMode.getCode());
	}

	public final void setStrangeNumber(boolean strange_number_flag) {
		prefs.put("strange_number", strange_number_flag);
	}

	/**
	 * Defaults to Pass, so saved contacts are trusted unless changed.
	 */
	public final BlockMode getSmsContactsMode() {
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_sms_contacts",
					BlockMode.Pass.getCode())) {
				smsContactsMode = modes;
			}
		}
		return smsContactsMode;
	}
	
	public final void setNetHeadTime3(String time_flag) {
		prefs.put("call_nethead_headtime3",time_flag);
	}

	public final void setSmsContactsMode(BlockMode smsContactsMode) {
		this.smsContactsMode = smsContactsMode;

		prefs.put("harass_regular_sms_contacts", this.smsContactsMode.getCode());
	}

	public final void setIncomingWait(boolean toggle_status) {
		prefs.put("incomming_wait", toggle_status);
	}

	public final BlockMode getCallContactsMode() {
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_call_contacts",
					BlockMode.Pass.getCode())) {
				callContactsMode = modes;
			}
		}
		return callContactsMode;
	}

	public final void setNetHeadEveningTime(String net_evening_time_flag) {
		prefs.put("call_nethead_eneving_headtime",net_evening_time_flag);
	}
	
	public final void setCallContactsMode(BlockMode callContactsMode) {
		this.callContactsMode = callContactsMode;

		prefs.put("harass_regular_call_contacts", this.callContactsMode.getCode());
	}
	
	public final void setFilterStatus(boolean status) {
		prefs.put("pandroa_filter_status", status);
	}

	/**
	 * Defaults to Smart (code 1), which sends strangers through the smart and keyword checks in
	 * classifyMessage.
	 */
	public final BlockMode getSmsStrangerMode() {
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_sms_stranger",
					BlockMode.Smart.getCode())) {
				smsStrangerMode = modes;
			}
		}
		return smsStrangerMode;
	}

	public final void setSmsStrangerMode(BlockMode smsStrangerMode) {
		this.smsStrangerMode = smsStrangerMode;
		prefs.put("harass_regular_sms_stranger", this.smsStrangerMode.getCode());	
	}
	
	public final void setNetCloudSetting(boolean status){
		prefs.put("head_net_cloud_setting",status);
	}

	/**
	 * Call strangers default to Pass, unlike SMS strangers.
	 */
	public final BlockMode getCallStrangerMode() {
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_call_stranger",
					BlockMode.Pass.getCode())) {
				callStrangerMode = modes;
			}
		}
		return callStrangerMode;
	}

	public final void setCallStrangerMode(BlockMode callStrangerMode) {
		this.callStrangerMode = callStrangerMode;

		this.prefs.put("harass_regular_call_stranger", this.callStrangerMode.getCode());
	}
	
	public final void setNightInterceptTime(boolean val) {
		prefs.put("is_in_night_intercept_time", val);
	}

	/**
	 * @category 打一声
	 */
	public final BlockMode getOneRingMode() {
		// One-ring and hidden-number modes both default to Intercept.
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_one_ring",
					BlockMode.Intercept.getCode())) {
				oneRingMode = modes;
			}
		}
		return oneRingMode;
	}

	public final void setOneRingMode(BlockMode oneRingMode) {
		this.oneRingMode = oneRingMode;

		prefs.put("harass_regular_one_ring", this.oneRingMode.getCode());
	}

	/**
	 * @category 隐藏号码
	 */
	public final BlockMode getHiddenNumberMode() {
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_call_hidden",
					BlockMode.Intercept.getCode())) {
				hiddenNumberMode = modes;
			}
		}
		return hiddenNumberMode;
	}

	public final void setHiddenNumberMode(BlockMode hiddenNumberMode) {
		this.hiddenNumberMode = hiddenNumberMode;

		prefs.put("harass_regular_call_hidden",
				this.hiddenNumberMode.getCode());
	}

	/**
	 * 伪基站
	 */
	public final BlockMode getPseudoMode() {
		// The Intercept default makes recordInterception consult the cell assessment for
		// content-based interceptions.
		for (BlockMode modes : BlockMode.values()) {
			if (modes.getCode() == prefs.get("harass_regular_sms_pseudo",
					BlockMode.Intercept.getCode())) {
				pseudoMode = modes;
			}
		}
		return pseudoMode;
	}

	public final void setPseudoMode(BlockMode pseudoMode) {
		this.pseudoMode = pseudoMode;

		prefs.put("harass_regular_sms_pseudo", this.pseudoMode.getCode());
	}

	/**
	 * 开启|关闭云标记滤过
	 */
	public final boolean isPhoneCloudEnabled() {
		// Rereads the store on every call and refreshes the cached status; off by default.
		this.phoneCloudStatus = prefs
				.get("harass_regular_phone_cloud_status", false);
		return this.phoneCloudStatus;
	}

	public final int getSoundOnly() {
		return this.prefs.get("harass_regular_sound_only", 0);
	}

	public final Boolean isNetHeadEnabled() {
		return prefs.get("call_nethead_enable", true);
	}

	public final String getNetHeadTime1() {
		return prefs.get("call_nethead_headtime1",
				"22:00-07:00");
	}
	
	public final Boolean isNetHeadWhiteEnabled() {
		return prefs.get("call_nethead_night_enabled", false);
	}

	public final String getNetHeadEveningTime() {
		// The key spelling eneving matches the key setNetHeadEveningTime writes, so the two must
		// change together.
		return prefs.get("call_nethead_eneving_headtime",
				"20:00-00:00");
	}

	/**
	 * The white-list status; isNetHeadWhiteEnabled reads the night status.
	 */
	public final Boolean isNetHeadWhiteEnabledAlt() {
		return prefs.get("call_nethead_white_enabled", false);
	}

	public final Boolean isNetHeadUpContact() {
		return prefs.get("call_nethead_up_contact", false);
	}

	/**
	 * This, isStrangeNumber, isFilterStatus and isShortNumSwitch default to true; isIncomingWait,
	 * isNetCloudSetting and isNightInterceptToggle default to false.
	 */
	public final boolean isShortCall() {
		return prefs.get("short_call", true);
	}

	public final boolean isStrangeNumber() {
		return prefs.get("strange_number", true);
	}

	public final boolean isIncomingWait() {
		// Key spelled incomming, shared with setIncomingWait.
		return prefs.get("incomming_wait", false);
	}

	public final boolean isFilterStatus() {
		// Key spelled pandroa, shared with setFilterStatus.
		return prefs.get("pandroa_filter_status", true);
	}
	
	public final boolean isNetCloudSetting(){
		return prefs.get("head_net_cloud_setting", false);
	}
	
	public final boolean isShortNumSwitch() {
		// shortnum_switch, night_intercept_toggle and the night start and end keys have no setter
		// in this class.
		return prefs.get("shortnum_switch", true);
	}

	public final boolean isNightInterceptToggle(){
		return prefs.get("night_intercept_toggle", false);
	}
	
	public final String getNightInterceptStartTime() {
		// Returned as stored strings, not parsed here.
		return prefs.get("night_intercept_start_time", "22:00");
	}

	public final String getNightInterceptEndTime() {
		return prefs.get("night_intercept_end_time", "07:00");
	}
}
