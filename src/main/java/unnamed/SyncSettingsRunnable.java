/*
 * Runnable started by HarassSwitchClickListener when its checkbox is checked; on whatever thread
 * runs it, it passes the four list managers to the activity's importLists.
 */
package unnamed;

final class SyncSettingsRunnable implements Runnable {
    /**
     * The names count in the argument order of importLists: first black, second white, third red,
     * fourth net contacts.
     */
    private final RedListManager thirdSetting;
    private final WhiteListManager secondSetting;
    private final BlackListManager firstSetting;

    private final NetContactsManager fourthSetting;

    final HarassSwitchClickListener parent;

    SyncSettingsRunnable(HarassSwitchClickListener harassSwitchClickListener, BlackListManager blackListManager, WhiteListManager whiteListManager, RedListManager redListManager, NetContactsManager netContactsManager1) {
        parent = harassSwitchClickListener;
        firstSetting = blackListManager;
        secondSetting = whiteListManager;
        thirdSetting = redListManager;
        fourthSetting = netContactsManager1;
    }

    @Override
    public final void run() {
        parent.activity.importLists(firstSetting, secondSetting, thirdSetting, fourthSetting);
    }
}
