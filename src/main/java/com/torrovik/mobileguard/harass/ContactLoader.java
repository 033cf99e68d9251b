/*
 * Worker-thread job that fills activity.contacts and then posts AdapterUpdater to the UI thread to
 * show them. In net mode it asks ContactsHelper for filtered contacts, passing the launching
 * intent's listnumber string list. Otherwise it asks for the contacts that are not yet blocked.
 */
package com.torrovik.mobileguard.harass;

import unnamed.ContactsHelper;

class ContactLoader implements Runnable {
    final HarassConstantBlackListActivity activity;
    ContactLoader(HarassConstantBlackListActivity harassConstantBlackListActivity) {
        this.activity = harassConstantBlackListActivity;
    }

    @Override
    public void run() {
        if (activity.mNetHarassEntryService.getNetHeadSettingPhone()) {
            activity.contacts = ContactsHelper.getFilteredContacts(
                    activity,
                    1,
                    activity.getIntent()
                            .getStringArrayListExtra(
                                    "listnumber"));
        } else {
            activity.contacts = ContactsHelper.getUnblockedContacts(activity);
        }
        activity.runOnUiThread(new AdapterUpdater(this));
    }
}
