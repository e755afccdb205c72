/*
 * Shows the presenter's face list in a grid and starts an install when a face is tapped. The
 * upload progress bar's visibility is the one-at-a-time lock: a tap shows the bar, and
 * installWatchFaceResult hides it again. The presenter is built with a new model and this activity
 * as its view, and init asks it for the faces once. Every install ends in a message to the user,
 * whether it worked or failed.
 */
package com.yc.gloryfitpro.watchface.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivityOnlineDialBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.watchface.bean.WatchFaceAll;
import com.yc.gloryfitpro.watchface.model.OnlineDialModelImpl;
import com.yc.gloryfitpro.watchface.presenter.OnlineDialPresenter;
import com.yc.gloryfitpro.watchface.view.OnlineDialView;

import java.util.List;

/**
 * The server's watch faces for the bound watch's screen. A tap sends the face to the watch, with
 * its progress, and the watch then shows it. One face is sent at a time.
 */
public class OnlineDialActivity extends BaseActivity<ActivityOnlineDialBinding, OnlineDialPresenter> implements OnlineDialView {

    @Override
    protected OnlineDialPresenter getPresenter() {
        return new OnlineDialPresenter(new OnlineDialModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back);
        binding.gvWatchFace.setOnItemClickListener((parent, view, position, id) -> {
            // With no connection, a dialog is shown instead and nothing is sent.
            if (!isConnected()) {
                ShowAlphaDialog.show(1, this);
            } else if (binding.pbUpload.getVisibility() != View.VISIBLE) {
                binding.pbUpload.setProgress(0);
                binding.pbUpload.setVisibility(View.VISIBLE);
                mPresenter.installWatchFace((WatchFaceAll.WatchFace) parent.getItemAtPosition(position), getCacheDir());
            }
        });
        mPresenter.getWatchFaces();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void showWatchFaces(List<WatchFaceAll.WatchFace> faces) {
        // An empty list, which is what a failed load gives, shows the no-faces text.
        binding.tvNoWatchFace.setVisibility(faces.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter replaces the whole grid on each call. Rows are reused through convertView,
        // and Glide loads each face's preview into its row.
        binding.gvWatchFace.setAdapter(new ArrayAdapter<WatchFaceAll.WatchFace>(this, R.layout.item_watch_face, faces) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                View item = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_watch_face, parent, false);
                WatchFaceAll.WatchFace face = getItem(position);
                ((TextView) item.findViewById(R.id.tv_name)).setText(face.getName());
                Glide.with(item).load(face.getPreview()).into((ImageView) item.findViewById(R.id.iv_preview));
                return item;
            }
        });
    }

    @Override
    public void uploadWatchFaceProgress(int progress) {
        binding.pbUpload.setProgress(progress);
    }

    @Override
    public void installWatchFaceResult(boolean isSuccess) {
        // Hiding the bar allows taps again for the next install.
        binding.pbUpload.setVisibility(View.GONE);
        showError(getString(isSuccess ? R.string.watch_face_installed : R.string.setting_fail));
    }
}
