/*
 * Collects feedback text and an optional contact from two edit fields and hands them to
 * FeedbackPresenter, which is built with FeedbackModelImpl. Send runs its checks in a fixed order:
 * empty text first, then network availability, and only then the post. The view callback
 * postNewFeedbackSuccess shows a sent message and closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.view.View;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityFeedbackBinding;
import com.yc.gloryfitpro.model.main.mime.FeedbackModelImpl;
import com.yc.gloryfitpro.presenter.main.mine.FeedbackPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.view.main.mine.FeedbackView;
import com.yc.gloryfitpro.utils.NetworkUtils;

/**
 * The user's feedback: a text, an optional contact, and Send, which posts them to the server.
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackPresenter> implements FeedbackView {
    @Override
    protected FeedbackPresenter getPresenter() {
        return new FeedbackPresenter(new FeedbackModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.but_send);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.but_send) {
            // Trimmed, so a text of only spaces counts as empty and is refused before the network
            // is checked.
            String content = binding.etFeedbackContent.getText().toString().trim();
            if (content.isEmpty()) {
                showError(getString(R.string.feedback_content_empty));
            } else if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                // Offline, nothing is posted and the typed text stays in place.
                ShowAlphaDialog.show(2, this);
            } else {
                // The contact is trimmed too and may be an empty string; only the content is
                // required.
                mPresenter.postNewFeedback(content, binding.etFeedbackContact.getText().toString().trim());
            }
        }
    }

    @Override
    public void postNewFeedbackSuccess() {
        showError(getString(R.string.feedback_sent));
        finish();
    }
}
