/*
 * Shows the profile from SPDao and edits one field at a time. A dialog or the image picker
 * collects the value, and PersonagePresenter (with LoginModelImpl) sends it. The matching
 * update...Success callback stores the accepted value in SPDao, then changed() sets the result and
 * redraws every field from SPDao. The screen therefore shows only stored values; a failed request
 * leaves the fields as they were. The picker launcher is registered once in init and delivers its
 * Uri to uploadHeadSculpture.
 */
package com.yc.gloryfitpro.ui.activity.main.mine;

import android.net.Uri;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Consumer;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityPersonageBinding;
import com.yc.gloryfitpro.model.login.LoginModelImpl;
import com.yc.gloryfitpro.net.entity.request.UpdateUserInfoRequest;
import com.yc.gloryfitpro.presenter.login.PersonagePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.view.login.NewPersonageView;
import com.yc.gloryfitpro.utils.BitmapUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The signed-in user's profile. Each field is changed on the server first and stored once the
 * server has it; any change makes the result RESULT_DATA_CHANGE, on which the Mine tab refreshes
 * its header and sends the body data to the watch.
 */
public class PersonageActivity extends BaseActivity<ActivityPersonageBinding, PersonagePresenter> implements NewPersonageView {
    /** MineFragment.PERSONAGE_DATA_CHANGE */
    public static final int RESULT_DATA_CHANGE = 1;
    /**
     * Launcher for the system content picker; it is null until init registers it.
     */
    private ActivityResultLauncher<String> pickImage;

    @Override
    protected PersonagePresenter getPresenter() {
        return new PersonagePresenter(new LoginModelImpl(), this);
    }

    @Override
    protected void init() {
        addClickListener(R.id.back, R.id.rl_personage_head, R.id.rl_personage_nickname, R.id.rl_personage_gender,
                R.id.rl_personage_age, R.id.rl_personage_height, R.id.rl_personage_weight);
        // registerForActivityResult must be called before the activity is started, so it runs here
        // rather than on click. A cancelled pick delivers null.
        pickImage = registerForActivityResult(new ActivityResultContracts.GetContent(), this::uploadHeadSculpture);
        showUserInfo();
    }

    private void showUserInfo() {
        SPDao sp = SPDao.getInstance();
        binding.personageNickname.setText(sp.getPersonageNicks());
        // True is shown as male, matching updateSex(which == 0) and the "1" check in
        // updateSexSuccess.
        binding.personageGender.setText(sp.getPersonageGender() ? R.string.personage_gender_male : R.string.personage_gender_female);
        binding.personageAgeValue.setText(String.valueOf(sp.getPersonageAge()));
        binding.personageHeightValue.setText(getString(R.string.personage_height_format, sp.getPersonageHeight()));
        // Formatted with Locale.US, so a decimal weight is written with a point, e.g. 62.5 rather
        // than 62,5 under a German default locale.
        binding.personageWeightValue.setText(String.format(Locale.US, getString(R.string.personage_weight_format), sp.getPersonageWeight()));
        BitmapUtil.loadUserHeadPortrait(this, binding.personageHeadPortrait, sp.getPersonageHeadPortrait());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        SPDao sp = SPDao.getInstance();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.rl_personage_head) {
            // Only images are offered; the pick arrives in uploadHeadSculpture.
            pickImage.launch("image/*");
        } else if (id == R.id.rl_personage_nickname) {
            input(R.string.label_nickname, InputType.TYPE_CLASS_TEXT, sp.getPersonageNicks(), mPresenter::updateNickname);
        } else if (id == R.id.rl_personage_gender) {
            // Item 0 is male, so which == 0 gives true for male and false for female.
            new AlertDialog.Builder(this).setTitle(R.string.label_gender)
                    .setItems(new String[]{getString(R.string.personage_gender_male), getString(R.string.personage_gender_female)},
                            (dialog, which) -> mPresenter.updateSex(which == 0))
                    .show();
        } else if (id == R.id.rl_personage_age) {
            // Integer.parseInt may throw here, e.g. for "99999999999"; input() catches
            // NumberFormatException, so such an entry is dropped.
            input(R.string.label_age, InputType.TYPE_CLASS_NUMBER, String.valueOf(sp.getPersonageAge()),
                    text -> mPresenter.updateAge(Integer.parseInt(text)));
        } else if (id == R.id.rl_personage_height) {
            input(R.string.label_height, InputType.TYPE_CLASS_NUMBER, String.valueOf(sp.getPersonageHeight()),
                    text -> mPresenter.updateHeight(Integer.parseInt(text)));
        } else if (id == R.id.rl_personage_weight) {
            // The decimal flag allows entries like 62.5, which are parsed with Float.parseFloat.
            input(R.string.label_weight, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                    String.valueOf(sp.getPersonageWeight()), text -> mPresenter.updateWeight(Float.parseFloat(text)));
        }
    }

    /** An empty or unreadable entry changes nothing. */
    private void input(int title, int inputType, String value, Consumer<String> onConfirm) {
        // A plain EditText, prefilled with the current value, serves as the dialog body; its input
        // type chooses the keyboard.
        EditText editText = new EditText(this);
        editText.setInputType(inputType);
        editText.setText(value);
        new AlertDialog.Builder(this).setTitle(title).setView(editText)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.txt_confirm, (dialog, which) -> {
                    String text = editText.getText().toString().trim();
                    // The try wraps the callback, so a NumberFormatException from the parse inside
                    // onConfirm is swallowed and nothing is sent. An empty trimmed text skips the
                    // callback altogether.
                    try {
                        if (!TextUtils.isEmpty(text)) {
                            onConfirm.accept(text);
                        }
                    } catch (NumberFormatException ignored) {
                    }
                })
                .show();
    }

    /** The chosen picture is copied into the cache and sent from there. */
    private void uploadHeadSculpture(Uri uri) {
        // GetContent yields null when the user leaves the picker without choosing.
        if (uri == null) {
            return;
        }
        // The name is fixed in the cache dir, so each pick overwrites the previous copy.
        File file = new File(getCacheDir(), "head_portrait.jpg");
        // Try-with-resources closes both streams, also when copying fails.
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | RuntimeException e) {
            showError(getString(R.string.setting_fail));
            return;
        }
        // Only a fully copied file is handed to the presenter.
        mPresenter.updateHeadSculpture(file);
    }

    private void changed() {
        // Setting the result on every change is harmless; the last one set is returned when the
        // screen finishes.
        setResult(RESULT_DATA_CHANGE);
        showUserInfo();
    }

    @Override
    public void updateHeadSculptureSuccess() {
        // Nothing is stored here for the picture; showUserInfo reloads the portrait from SPDao's
        // stored value.
        changed();
    }

    @Override
    public void updateNicknameSuccess(UpdateUserInfoRequest request) {
        // The value is taken from the request the server accepted, not from the dialog field.
        SPDao.getInstance().setPersonageNicks(request.getNick());
        changed();
    }

    @Override
    public void updateSexSuccess(UpdateUserInfoRequest request) {
        // "1" maps to true, which showUserInfo shows as male; any other value, null included,
        // stores female.
        SPDao.getInstance().setPersonageGender("1".equals(request.getSex()));
        changed();
    }

    @Override
    public void updateAgeSuccess(UpdateUserInfoRequest request) {
        // The request carries numbers as strings, so they are parsed back before storing, e.g.
        // "30" to 30.
        SPDao.getInstance().setPersonageAge(Integer.parseInt(request.getAge()));
        changed();
    }

    @Override
    public void updateHeightSuccess(UpdateUserInfoRequest request) {
        SPDao.getInstance().setPersonageHeight(Integer.parseInt(request.getStature()));
        changed();
    }

    @Override
    public void updateWeightSuccess(UpdateUserInfoRequest request) {
        SPDao.getInstance().setPersonageWeight(Float.parseFloat(request.getWeight()));
        changed();
    }
}
