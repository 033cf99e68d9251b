/*
 * Shows a prompt to switch on cloud scanning while a scan is in progress, and drives the given
 * EScanManager from the answer. Accepting stores the cloud-scan flag as on and resumes the scan.
 * Declining stops the scan.
 */
package com.torrovik.mobileguard.security;

import android.content.Context;
import android.view.View;

import com.torrovik.mobileguard.js.R;

import unnamed.FactoryDialog;

public class AlertDialogOpenCloudScan extends FactoryDialog {

    public AlertDialogOpenCloudScan(Context context, final EScanManager manager) {
        super(context);
        setTitle(R.string.cmcc_warm);
        setMsg(R.string.network_cloud_killing_open_msg);
        mBtnOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is saved and the dialog dismissed before continueScan, so both are done
                // by the time the scan state changes.
                EScanConfig.getInstance().setAutomaticCloudScan(true);
                dismiss();
                manager.continueScan();
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
                manager.cancelScan();
            }
        });
    }

}
