/*
 * Lists the app's runtime permissions as text rows in the inherited content container, one row per
 * permission group. A group is added only on the platform versions where it exists. Each row is
 * inflated from item_title_row, labelled with its name and grant state, and given a click action
 * fixed when the row is built. onResume rebuilds the whole list, and a granted request rebuilds it
 * at once, so both the labels and the captured grant flags stay current.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;

/**
 * The permissions the app uses, each with whether it is granted. Tapping a missing one asks for it;
 * when it is refused, or already granted, the app's page in the system settings opens, where
 * permissions are changed.
 */
public class PermissionSettingsActivity extends TitleActivity {

    public PermissionSettingsActivity() {
        super(R.string.permission_settings_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every return, since the system settings may have changed a grant.
        showRows();
    }

    private void showRows() {
        // Clears the old rows first; without this, each rebuild would append a second copy of the
        // list.
        content.removeAllViews();
        UtePermissionsUtils utils = UtePermissionsUtils.getInstance();
        // Each row's type string is passed unchanged to PermissoinUploadUtil.requestPermission
        // together with its permission array.
        addRow(R.string.permission_row_location, "2", utils.locationPermissionsForeground(),
                utils.checkPermissionLocationForeground(this));
        // Background location is a separate runtime permission from Android 10 (Q) on, so its row
        // exists only from there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            addRow(R.string.permission_row_location_background, "2",
                    new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION}, utils.checkPermissionLocationBackground(this));
        }
        // Bluetooth scan and connect are runtime permissions from Android 12 (S) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            addRow(R.string.permission_row_bluetooth, "2", utils.bluethoothScanConnectLocationPermissions(),
                    utils.checkBluethoothScanConnectLocationPermissions(this));
        }
        addRow(R.string.permission_row_camera, "1", new String[]{Manifest.permission.CAMERA}, utils.checkPermissionCamera(this));
        // Posting notifications needs a runtime grant only from Android 13 on; it is checked here
        // directly with ContextCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] notification = {Manifest.permission.POST_NOTIFICATIONS};
            addRow(R.string.permission_row_notification, "3", notification,
                    ContextCompat.checkSelfPermission(this, notification[0]) == PackageManager.PERMISSION_GRANTED);
        }
    }

    private void addRow(int nameRes, String type, String[] permissions, boolean granted) {
        // Inflated with attachToRoot false, so the row gets the container's layout params but is
        // added only by addView below.
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_title_row, content, false);
        row.setText(getString(R.string.permission_row, getString(nameRes),
                getString(granted ? R.string.permission_granted : R.string.permission_not_granted)));
        row.setOnClickListener(v -> {
            // The grant state is captured when the row is built; a granted row goes straight to
            // the app's page in system settings.
            if (granted) {
                openAppSettings();
                return;
            }
            PermissoinUploadUtil.getInstance().requestPermission(type, this, permissions, new PermissoinUploadUtil.PermissionCallback() {
                @Override
                public void OnPermissionCallback(boolean result) {
                    // A grant rebuilds the rows at once so the label changes; a refusal sends the
                    // user to the settings page.
                    if (result) {
                        showRows();
                    } else {
                        openAppSettings();
                    }
                }
            });
        });
        content.addView(row);
    }

    private void openAppSettings() {
        // The package URI for this app opens the settings screen on this app's own details page.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null)));
    }
}
