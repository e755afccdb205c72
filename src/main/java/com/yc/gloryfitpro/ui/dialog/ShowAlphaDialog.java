package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.GlobalVariable;

/**
 * Shared notices: show(type) puts up a self-closing notice, and one progress card at a time is
 * started and dismissed from anywhere.
 */
public class ShowAlphaDialog {
    private static CustomCardProgressDialog.Builder progressDialog;

    /**
     * Type 1: the watch is connecting (CONNECTION_STATUS 1) or not connected; type 2: no network.
     * Other types show the notice with no message.
     */
    public static void show(int type, Activity activity) {
        CustomAutoQuitDialog.Builder builder = new CustomAutoQuitDialog.Builder(activity);
        builder.create().show();
        if (type == 1) {
            builder.setMessage(activity.getString(GlobalVariable.CONNECTION_STATUS == 1
                    ? R.string.ble_connecting : R.string.ble_unconnected_device));
        } else if (type == 2) {
            builder.setMessage(activity.getString(R.string.no_network));
        }
    }

    /** An empty message keeps the card's default text. A card already shown is closed first. */
    public static void startProgressDialog(String message, Activity activity) {
        dismissProgressDialog();
        progressDialog = new CustomCardProgressDialog.Builder(activity);
        progressDialog.create().show();
        if (!TextUtils.isEmpty(message)) {
            progressDialog.setMessage(message);
        }
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismissDialog();
            progressDialog = null;
        }
    }
}
