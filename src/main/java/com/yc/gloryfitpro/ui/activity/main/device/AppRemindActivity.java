/*
 * Builds a checklist of launchable apps and saves the checked package names through SPDao on every
 * row tap. mPackages and the adapter's labels are filled together, so list positions map
 * one-to-one onto packages. The save button is reused to open the system notification-access
 * settings. onResume asks the system to rebind the notification listener once access is on.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.core.app.NotificationManagerCompat;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.ApiModelHelper;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.services.StatusbarMsgNotificationListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone's apps, each with a switch: StatusbarMsgNotificationListener shows the notifications
 * of those switched on on the watch, once the user grants it notification access.
 */
public class AppRemindActivity extends RemindBaseActivity {
    /**
     * Package names in row order: index i is the app at list position i.
     */
    private final List<String> mPackages = new ArrayList<>();

    @Override
    protected int titleRes() {
        return R.string.app_reminder;
    }

    @Override
    protected String[] permissions() {
        // Empty: this screen asks for no runtime permission, only notification access granted in
        // settings.
        return new String[0];
    }

    @Override
    protected void initRemind() {
        List<String> enabled = SPDao.getInstance().getAppRemindPackages();
        List<String> labels = new ArrayList<>();
        // The apps the launcher shows (the manifest's <queries> makes them visible).
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo info : getPackageManager().queryIntentActivities(launcher, 0)) {
            String pkg = info.activityInfo.packageName;
            // This app itself is left out, and an app with several launcher activities is listed
            // once.
            if (!pkg.equals(getPackageName()) && !mPackages.contains(pkg)) {
                mPackages.add(pkg);
                labels.add(info.activityInfo.applicationInfo.loadLabel(getPackageManager()).toString());
            }
        }
        binding.lvItems.setVisibility(View.VISIBLE);
        binding.lvItems.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        binding.lvItems.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        for (int i = 0; i < mPackages.size(); i++) {
            // Restores the saved choice; a saved package that is no longer listed is dropped at
            // the next tap, because that save is rebuilt from the rows.
            binding.lvItems.setItemChecked(i, enabled.contains(mPackages.get(i)));
        }
        binding.lvItems.setOnItemClickListener((parent, view, position, id) -> {
            // The whole selection is rebuilt from the list's checked state and saved on each tap,
            // with no separate save step.
            List<String> packages = new ArrayList<>();
            for (int i = 0; i < mPackages.size(); i++) {
                if (binding.lvItems.isItemChecked(i)) {
                    packages.add(mPackages.get(i));
                }
            }
            SPDao.getInstance().setAppRemindPackages(packages);
        });
        binding.btSave.setVisibility(View.VISIBLE);
        binding.btSave.setText(R.string.remind_notification_access);
        addClickListener(R.id.bt_save);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Access granted: the system binds the listener again, which it may not do by itself.
        if (NotificationManagerCompat.getEnabledListenerPackages(this).contains(getPackageName())) {
            ApiModelHelper.requestRebind(new ComponentName(this, StatusbarMsgNotificationListener.class));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_save) {
            // Opens the system screen where access is granted; onResume picks up the grant on
            // return.
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } else {
            // Other clicks, such as back, go to the base class's handler.
            super.onClick(v);
        }
    }
}
