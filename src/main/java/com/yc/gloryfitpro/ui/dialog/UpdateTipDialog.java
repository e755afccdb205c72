/*
 * Builds an update offer on NoTitleDoubleDialog with an extra description line. showAppVersion
 * fills the offer from the server's version result. Update opens that version's download page when
 * a network is available, and shows the no-network notice otherwise. Cancel only closes the
 * dialog.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.Utils;

/**
 * Offers an update: comment1 names the new version, comment2 describes it, and the two buttons
 * update or cancel.
 */
public class UpdateTipDialog extends NoTitleDoubleDialog {
    private final TextView tvComment2;

    public UpdateTipDialog(Context context) {
        super(context, R.layout.dialog_update_tip);
        tvComment2 = findViewById(R.id.tv_comment2);
    }

    public void setComment2(String comment) {
        tvComment2.setText(comment);
    }

    /**
     * 显示升级提示dialog: the found version of the app (main screen and settings); Update opens
     * its download page.
     */
    public static void showAppVersion(Activity activity, final GetAppVersionResult result) {
        UpdateTipDialog dialog = new UpdateTipDialog(activity);
        dialog.show();
        // The version name from the result fills the placeholder in the found-new-version string.
        dialog.setComment1(String.format(StringUtil.getInstance().getStringResources(R.string.find_app_new_version), result.getVersionname()));
        dialog.setComment2(result.getDescription());

        dialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.update_confirm),
                (dialog1, which) -> {
                    if (NetworkUtils.getInstance().isNetworkAvailable()) {
                        // Utils.appVersionJumpUrl picks the page from the result, and ACTION_VIEW
                        // lets the system choose the app that opens it.
                        String url = Utils.appVersionJumpUrl(result);
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.setAction(Intent.ACTION_VIEW);
                        activity.startActivity(intent);
                    }else {
                        // Type 2 puts up the self-closing no-network notice instead of leaving the
                        // button silent.
                        ShowAlphaDialog.show(2, activity);
                    }
                    // The dialog closes on either branch, so the user must tap Update again once
                    // back online.
                    dialog1.dismiss();
                });

        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel),
                (dialog12, which) -> dialog12.dismiss());
    }
}
