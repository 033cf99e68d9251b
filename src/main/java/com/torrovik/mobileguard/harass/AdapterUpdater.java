/*
 * Runs on the UI thread once ContactLoader has filled activity.contacts. It replaces the list's
 * adapter with one over the loaded contacts, then closes the loading dialog.
 */
package com.torrovik.mobileguard.harass;

import unnamed.ContactAdapter;

class AdapterUpdater implements Runnable {
    final ContactLoader loader;

    AdapterUpdater(ContactLoader contactLoader) {
        this.loader = contactLoader;
    }

    @Override
    public void run() {
        loader.activity.mAdapter = new ContactAdapter(loader.activity,
                loader.activity.contacts);
        loader.activity.mContactList.setAdapter(loader.activity.mAdapter);
        if (!loader.activity.isFinishing()) {
            if (loader.activity.mPd != null && loader.activity.mPd.isShowing()) {
                loader.activity.mPd.dismiss();
            }
        }
    }
}
