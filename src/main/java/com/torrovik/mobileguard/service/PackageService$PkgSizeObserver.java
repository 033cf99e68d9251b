package com.torrovik.mobileguard.service;

import android.content.pm.IPackageStatsObserver;
import android.content.pm.PackageStats;

import com.torrovik.mobileguard.protect.entity.InstallRecordEntry;

public class PackageService$PkgSizeObserver extends IPackageStatsObserver.Stub {
    InstallRecordEntry mEntry;
    final PackageService service;

    public PackageService$PkgSizeObserver(PackageService packageservice, InstallRecordEntry entry) {
        this.service = packageservice;
        this.mEntry = entry;
    }

    @Override
    public synchronized void onGetStatsCompleted(PackageStats stats, boolean succeeded) {
        synchronized (this.mEntry) {
            if (succeeded) {
                this.mEntry.appSize = stats.cacheSize + stats.dataSize + stats.codeSize;
            }
            this.mEntry.notifyAll();
            this.service.dal.insert(this.mEntry);
        }

    }
}
