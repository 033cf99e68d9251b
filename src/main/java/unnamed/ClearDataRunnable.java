/*
 * Passes the four list stores gathered by DisableSettingClickListener to the activity's
 * importLists. That listener runs it on a new thread, so the import happens off the click
 * handler's thread.
 */
package unnamed;

/**
 * ClearDataRunnable — a Runnable that hands the list stores to the activity in a
 * background thread.
 *
 * @see DisableSettingClickListener
 */
final class ClearDataRunnable implements Runnable {
    final DisableSettingClickListener owner;
    /**
     * importLists receives the stores in constructor order: BlackListManager, WhiteListManager,
     * RedListManager, then NetContactsManager.
     */
    private final BlackListManager callStore;
    private final WhiteListManager smsStore;
    private final RedListManager contactStore;
    private final NetContactsManager blackStore;
    ClearDataRunnable(DisableSettingClickListener parent, BlackListManager blackListManager, WhiteListManager smsRecordStore,
                       RedListManager contactRecordStore, NetContactsManager blackListStore) {
        this.owner = parent;
        this.callStore = blackListManager;
        this.smsStore = smsRecordStore;
        this.contactStore = contactRecordStore;
        this.blackStore = blackListStore;
    }

    @Override
    public void run() {
        owner.activity.importLists(callStore, smsStore, contactStore, blackStore);
    }
}
