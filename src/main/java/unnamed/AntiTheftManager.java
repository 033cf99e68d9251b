package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.torrovik.mobileguard.TAApplication;

/**
 * 手机防盗设置（开关、密码、安全手机、绑定的SIM卡、锁屏标志）与短信指令处理。
 * 指令格式：“锁屏#防盗密码”。密码以明文保存，设置、登录、找回与旧数据导入都用这一种形式。
 */
public final class AntiTheftManager {
	private static final String KEY_SWITCH = "antitheft_switch";
	private static final String KEY_SIM = "antitheft_sim";
	private static final String KEY_LOCKSCREEN = "antitheft_lockscreen";
	private static final String KEY_SIM_LOCK = "antitheft_sim_lock";
	private static final String KEY_PASSWORD = "antitheft_password";
	private static final String KEY_HELPERNUMBER = "antitheft_helpernumber";
	/** 锁屏指令：“锁屏#防盗密码” */
	private static final String COMMAND_LOCK = "锁屏#";
	/** 同一条短信经广播和收件箱两条路到达，日期相差不到一分钟的指令只处理一次 */
	private static final long COOLDOWN = 60 * 1000L;

	private static AntiTheftManager instance;
	/** 显示开机锁屏窗口，由 SecurityApplication 启动时设置 */
	private static Runnable lockScreenStarter;
	private long checkedDate;
	private long lastCommandDate = Long.MIN_VALUE / 2;

	private AntiTheftManager() {
	}

	public static synchronized AntiTheftManager getInstance(Context context) {
		if (instance == null) {
			instance = new AntiTheftManager();
		}
		return instance;
	}

	private PreferenceStore prefs() {
		return TAApplication.getInstance().getPreferenceStore();
	}

	public static boolean isAntiTheftCommand(String body) {
		return body != null && body.trim().startsWith(COMMAND_LOCK);
	}

	/** 为 true 时这条短信不再处理（与上一条指令的日期太近） */
	public boolean isCooldownPassed(long date) {
		checkedDate = date;
		return Math.abs(date - lastCommandDate) < COOLDOWN;
	}

	public void handleCommand(AntiTheftMessages messages, String from, String body) {
		String password = body.trim().substring(COMMAND_LOCK.length());
		if (!hasPassword() || !password.equals(getPassword())) {
			return;
		}
		lastCommandDate = checkedDate;
		lockScreen();
		SmsSender.sendSms(from, messages.getLockedReply());
	}

	public static void setLockScreenStarter(Runnable starter) {
		lockScreenStarter = starter;
	}

	/** 置锁屏标志并显示锁屏窗口 */
	public void lockScreen() {
		setLockScreen(true);
		if (lockScreenStarter != null) {
			lockScreenStarter.run();
		}
	}

	public void processSms(Context ctx, String number, String body) {
		if (isSwitchOn() && isAntiTheftCommand(body)) {
			handleCommand(new AntiTheftMessages(ctx), number, body);
		}
	}

	public boolean isSwitchOn() {
		return prefs().getBoolean(KEY_SWITCH, false);
	}

	public void setSwitch(boolean on) {
		prefs().putBoolean(KEY_SWITCH, on);
	}

	public void setProtectionEnabled(boolean on) {
		setSwitch(on);
	}

	public String getSim() {
		return prefs().getString(KEY_SIM, "");
	}

	public void setSim(String imsi) {
		prefs().putString(KEY_SIM, imsi == null ? "" : imsi);
	}

	public void setImsi(String imsi) {
		setSim(imsi);
	}

	public boolean isLockScreen() {
		return prefs().getBoolean(KEY_LOCKSCREEN, false);
	}

	public void setLockScreen(boolean locked) {
		prefs().putBoolean(KEY_LOCKSCREEN, locked);
	}

	public void setLocked(boolean locked) {
		setLockScreen(locked);
	}

	public boolean isSimLock() {
		return prefs().getBoolean(KEY_SIM_LOCK, true);
	}

	public void setSimLock(boolean lock) {
		prefs().putBoolean(KEY_SIM_LOCK, lock);
	}

	public String getPassword() {
		return prefs().getString(KEY_PASSWORD, "");
	}

	public void setPassword(String password) {
		prefs().putString(KEY_PASSWORD, password);
	}

	public boolean hasPassword() {
		return !TextUtils.isEmpty(getPassword());
	}

	public String getHelperNumber() {
		return prefs().getString(KEY_HELPERNUMBER, "");
	}

	public void setHelperNumber(String number) {
		prefs().putString(KEY_HELPERNUMBER, number);
	}

	public String getBoundMobile() {
		return getHelperNumber();
	}

	public void setSafePhone(String number) {
		setHelperNumber(number);
	}
}
