/*
 * The user picks an AI model and a draw style, enters a prompt, and gets a picture drawn and sent
 * to the watch. Choices go straight to the presenter, which keeps them. subscribe() in init has it
 * report the model and style lists through largeModeListResult and styleListResult. A draw comes
 * back through drawResult, which decodes and shows the file and passes the bitmap to sendToWatch;
 * its outcome arrives in sendToWatchResult as a toast.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.seltavan.lib.data.DrawStyle;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityAiWatchBinding;
import com.yc.gloryfitpro.model.main.device.AIWatchModelImpl;
import com.yc.gloryfitpro.presenter.main.device.AIWatchPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.LargeModeAdapter;
import com.yc.gloryfitpro.ui.view.main.device.AIWatchView;
import com.yc.gloryfitpro.utils.gptapi.chat.LargeModeBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The AI watch face: the AI model (LargeModeAdapter) and draw style to use, a prompt drawn into a
 * picture by the AI service, and the picture sent to the watch as its watch face.
 */
public class AIWatchActivity extends BaseActivity<ActivityAiWatchBinding, AIWatchPresenter> implements AIWatchView {
    private LargeModeAdapter mLargeModeAdapter;

    @Override
    protected AIWatchPresenter getPresenter() {
        return new AIWatchPresenter(new AIWatchModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.bt_draw);
        mLargeModeAdapter = new LargeModeAdapter(new ArrayList<>(), this);
        // Only the model's type reaches the presenter, not its list position.
        mLargeModeAdapter.setOnItemClickListener((adapter, view, position) ->
                mPresenter.setLargeMode(mLargeModeAdapter.getItem(position).getType()));
        binding.rvLargeMode.setLayoutManager(new LinearLayoutManager(this));
        binding.rvLargeMode.setAdapter(mLargeModeAdapter);
        binding.rgStyle.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck in styleListResult fires this with NO_ID; skipping that case keeps a
            // rebuild from sending an empty style.
            if (checkedId != View.NO_ID) {
                mPresenter.setStyle(checkedId);
            }
        });
        // Called after the listeners are set, so the lists it brings back land in ready views.
        mPresenter.subscribe();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.bt_draw) {
            // The prompt goes as typed; no check is made on it here.
            mPresenter.draw(binding.etPrompt.getText().toString());
        }
    }

    @Override
    public void largeModeListResult(List<LargeModeBean> list) {
        mLargeModeAdapter.setList(list);
    }

    /** One choice per style, its id the style's value; the group forgets the last list's choice first. */
    @Override
    public void styleListResult(List<DrawStyle> list, String currentStyle) {
        runOnUiThread(() -> {
            binding.rgStyle.clearCheck();
            binding.rgStyle.removeAllViews();
            for (DrawStyle style : list) {
                RadioButton button = new RadioButton(this);
                // The view id is the style value, so the checked-change listener can pass
                // checkedId straight to setStyle.
                button.setId(style.getDrawStyleValue());
                button.setText(style.getDrawStyleName());
                binding.rgStyle.addView(button);
                // Checked after it joins the group, so the group keeps a single choice; the check
                // also fires the group listener, which sends the current style to the presenter
                // again.
                button.setChecked(currentStyle.equals(String.valueOf(style.getDrawStyleValue())));
            }
        });
    }

    @Override
    public void drawResult(File picture, String message) {
        runOnUiThread(() -> {
            dismissLoading();
            // A missing file and an unreadable one both end as a null bitmap and take the error
            // path.
            Bitmap bitmap = picture == null ? null : BitmapFactory.decodeFile(picture.getPath());
            if (bitmap == null) {
                // The presenter's message is shown when it has one; the generic failure text is
                // used only when it is null or empty.
                showError(TextUtils.isEmpty(message) ? getString(R.string.ai_watch_draw_failed) : message);
                return;
            }
            binding.ivPicture.setImageBitmap(bitmap);
            // Only a decoded picture is sent, and only after it is shown.
            mPresenter.sendToWatch(bitmap);
        });
    }

    @Override
    public void sendToWatchResult(boolean success) {
        runOnUiThread(() -> showError(getString(success ? R.string.ai_watch_sent : R.string.ai_watch_send_failed)));
    }
}
