/*
 * First-run consent dialog built on NormalTitleDialog. The constructor sets the title and blocks
 * cancelling. The overridden updateMessage puts the message in as a SpannableString in which the
 * agreement and privacy-policy names become clickable spans. Builder.create() gives the dialog the
 * two link listeners and the button listeners, then calls updateMessage with the default texts.
 * The link spans call the dialog's listeners at click time, with which set to 1 or 2.
 */
package com.yc.gloryfitpro.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yc.gloryfitpro.R;

/**
 * The first-run consent: agree or disagree, with the names of the user agreement and the privacy
 * policy in the message as links (listener 1 and 2). It can't be dismissed without a choice.
 */
public class UserAgreementDialog extends NormalTitleDialog {
    private DialogInterface.OnClickListener agreementListener;
    private DialogInterface.OnClickListener privacyListener;

    public UserAgreementDialog(Context context) {
        super(context);
        setTitle(context.getString(R.string.user_agreement_dialog_title));
        // Because the dialog is not cancelable, neither the back key nor a tap outside closes it;
        // the user has to press agree or disagree.
        setCancelable(false);
    }

    /** Also makes the two document names in the message clickable. */
    @Override
    public void updateMessage(String positiveText, String negativeText, String comment) {
        super.updateMessage(positiveText, negativeText, comment);
        SpannableString text = new SpannableString(comment);
        link(text, R.string.user_agreement_login, 1);
        link(text, R.string.privacy_policy_login, 2);
        // The base class keeps its message view private, so the view is looked up again by its id
        // to replace the plain text with the spannable one.
        TextView tvComment = findViewById(R.id.tv_comment1);
        tvComment.setText(text);
        tvComment.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void link(SpannableString text, int nameId, int which) {
        String name = getContext().getString(nameId);
        // The name is matched without regard to case, and only its first occurrence is linked; if
        // the name is not in the message, that link is left out.
        int start = text.toString().toLowerCase().indexOf(name.toLowerCase());
        if (start < 0) {
            return;
        }
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The field is read on click, so it picks up whatever create() assigned; a null
                // listener makes the link do nothing.
                DialogInterface.OnClickListener listener = which == 1 ? agreementListener : privacyListener;
                if (listener != null) {
                    listener.onClick(UserAgreementDialog.this, which);
                }
            }
        }, start, start + name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public static class Builder {
        private final Context mContext;
        private DialogInterface.OnClickListener confirmListener;
        private DialogInterface.OnClickListener cancelListener;
        private DialogInterface.OnClickListener listener1;
        private DialogInterface.OnClickListener listener2;
        private UserAgreementDialog dialog;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setConfirmButton(DialogInterface.OnClickListener listener) {
            confirmListener = listener;
            return this;
        }

        public Builder setCancelButton(DialogInterface.OnClickListener listener) {
            cancelListener = listener;
            return this;
        }

        /** The user agreement link. */
        public Builder setClickListener1(DialogInterface.OnClickListener listener) {
            listener1 = listener;
            return this;
        }

        /** The privacy policy link. */
        public Builder setClickListener2(DialogInterface.OnClickListener listener) {
            listener2 = listener;
            return this;
        }

        public UserAgreementDialog create() {
            dialog = new UserAgreementDialog(mContext);
            dialog.agreementListener = listener1;
            dialog.privacyListener = listener2;
            // setPositiveButton and setNegativeButton capture the listener at this point, so
            // setConfirmButton and setCancelButton must be called before create().
            dialog.setPositiveButton(mContext.getString(R.string.user_agreement_agree), confirmListener);
            dialog.setNegativeButton(mContext.getString(R.string.user_agreement_disagree), cancelListener);
            // This runs the overriding updateMessage, so the default message gets its links right
            // away.
            dialog.updateMessage(mContext.getString(R.string.user_agreement_agree), mContext.getString(R.string.user_agreement_disagree),
                    mContext.getString(R.string.user_agreement_and_privacy_policy));
            return dialog;
        }

        /** After create(): relabels the buttons and replaces the message. */
        public void updateMessage(String positiveText, String negativeText, String message) {
            // Requires create() first, since dialog is null until then; the new message gets its
            // links the same way.
            dialog.updateMessage(positiveText, negativeText, message);
        }
    }
}
