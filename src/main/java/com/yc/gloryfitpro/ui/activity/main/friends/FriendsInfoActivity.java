/*
 * Shows one friend's profile from the "friendsList" extra and lets the user edit the note or
 * remove the friend. Height and weight are formatted according to the unit settings held in SPDao.
 * The note row opens FriendUpdataNoteActivity for a result with request code 1001.
 * onActivityResult copies the returned note into both the label and the cached friend object. The
 * delete button opens a confirmation dialog whose positive action asks the presenter to cancel the
 * friendship, and deletFriendSuccess then closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.friends;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityFriendsInfoBinding;
import com.yc.gloryfitpro.model.main.friends.FriendsModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.presenter.main.friends.FriendInfoPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.dialog.NormalTitleDialog;
import com.yc.gloryfitpro.ui.view.main.friends.FriendsListView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;

public class FriendsInfoActivity extends BaseActivity<ActivityFriendsInfoBinding, FriendInfoPresenter> implements FriendsListView {
    private final String TAG = FriendsInfoActivity.class.getSimpleName();
    /**
     * The friend shown on this screen. It is passed to the note editor, used for the delete
     * request, and updated in place when a new note comes back.
     */
    private FriendsListRetResult.FriendsList frienInfo;

    @Override
    public FriendInfoPresenter getPresenter() {
        return new FriendInfoPresenter(new FriendsModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(R.id.back, R.id.rl_notes, R.id.bt_delte);
        frienInfo = (FriendsListRetResult.FriendsList) getIntent().getSerializableExtra("friendsList");
        // Without the extra, every field keeps its layout default.
        if (frienInfo != null) {
            Glide.with(this).load(frienInfo.getHeadurl()).into(binding.personageHeadPortrait);
            // The title shows the note when one is set, otherwise the nickname.
            if (!TextUtils.isEmpty(frienInfo.getNote())) {
                binding.tvInfoNote.setText(frienInfo.getNote());
            } else {
                binding.tvInfoNote.setText(frienInfo.getNick());
            }

            binding.tvUserName.setText(frienInfo.getAccountNumber());
            // Only "1" shows male; any other value, including an empty one, shows female.
            if (frienInfo.getSex().equals("1")) {
                //男
                binding.personageGender.setText(StringUtil.getInstance().getStringResources(R.string.personage_gender_male));
            } else {
                //女
                binding.personageGender.setText(StringUtil.getInstance().getStringResources(R.string.personage_gender_female));
            }
            //年龄
            binding.personageAgeValue.setText(frienInfo.getAge());

            //身高
            boolean isFriendWight=  SPDao.getInstance().isKmType();
            // Weight arrives as text and is parsed once here; both branches below work from this
            // value.
            float frienWight = Float.valueOf(frienInfo.getWeight());
            // isKmType chooses the height unit. The metric branch also rounds the weight, so with
            // metric height and kilogram weight the value is rounded twice before display.
            if (isFriendWight) {
                //显示公制单位
                binding.personageHeightValue.setText(frienInfo.getStature() + getString(R.string.length_unit_cm));
                frienWight = Utils.roundingToFloat(1, frienWight);
            } else {
                //转换成英制单位
                String cmToFoot = UnitUtils.cmToFoot(Integer.valueOf(frienInfo.getStature()));
                binding.personageHeightValue.setText(cmToFoot);
            }
            //体重
            if (SPDao.getInstance().getWeightUnitType() == 0) {
                //显示公制单位
                frienWight = Utils.roundingToFloat(1, frienWight);
                binding.personageWeightValue.setText(frienWight + getString(R.string.weight_unit_kg));
            } else {
                //转换成英制单位
                frienWight = UnitUtils.kgToPoundFloat(frienWight);
                frienWight = Utils.roundingToFloat(1, frienWight);
                binding.personageWeightValue.setText(frienWight + getString(R.string.weight_unit_pounds));
            }


        }


    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.rl_notes) {
            Intent intent = new Intent(this, FriendUpdataNoteActivity.class);
            intent.putExtra("frienInfo", frienInfo);
            // Request code 1001 matches both the check in onActivityResult and the result code the
            // editor sets.
            startActivityForResult(intent, 1001);
        } else if (v.getId() == R.id.bt_delte) {
            String info = StringUtil.getInstance().getStringResources(R.string.confirm_delet_friend);
            // 75 is the tag that showNormalTitleDialog checks to choose the removal action.
            showNormalTitleDialog(info, "", 75);

        }

    }


    /**
     * The title text also labels the positive button. The type tag decides what that button does,
     * and both buttons dismiss the dialog.
     */
    private void showNormalTitleDialog(String title, String comment, int type) {
        NormalTitleDialog dialog = new NormalTitleDialog(this);
        dialog.show();
        dialog.setPositiveButton(title, (dialog1, which) -> {
            if (type == 75) {
                //取关好友
                mPresenter.cancelfriends(frienInfo.getFuserkey(),frienInfo.getAccountNumber());
            }
            dialog1.dismiss();
        });
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        dialog.setTitle(title);
        dialog.setComment1(comment);
        dialog.setConfirmButton(0, StringUtil.getInstance().getStringResources(R.string.txt_confirm));

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //requestCode是你当初请求的时候的状态码
        if (resultCode != 0) {
            if (requestCode == 1001) {
                String etUserNote = data.getStringExtra("etUserNote");
                binding.tvInfoNote.setText(etUserNote);
                if (frienInfo != null) {
                    // Keeps the cached friend in step, so the editor prefills the new note if it
                    // is opened again.
                    frienInfo.setNote(etUserNote);
                }
            }

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**删除好友成功*/
    @Override
    public void deletFriendSuccess() {
        ToastUtils.showShort(this, StringUtil.getInstance().getStringResources(R.string.dle_success));
        finish();
    }
}
