/*
 * Runnable that adds one entry to the owning fragment's installedList. If the fragment no longer
 * has an activity, it empties that list instead.
 */
package unnamed;

import com.torrovik.mobileguard.toolkit.softManage.module.SoftEntry;

final class SoftEntryUpdater implements Runnable {
    private final SoftEntry entry;
    final AppFragment owner;

    SoftEntryUpdater(final AppFragment owner, final SoftEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public final void run() {
        // Null entries and entries for the package com.torrovik.mobileguard.js are never added.
        if (this.owner.getActivity() == null)
            this.owner.installedList.clear();
        else if ((this.entry != null) && !"com.torrovik.mobileguard.js".equals(this.entry.packageName))
            this.owner.installedList.add(this.entry);
    }
}
