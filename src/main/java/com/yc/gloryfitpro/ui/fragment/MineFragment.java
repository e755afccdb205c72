/*
 * The "Mine" screen shows the signed-in user's header, a sport summary and rows that open settings
 * and device screens; most device rows require a live connection and otherwise show a short
 * auto-closing notice. init wires the click ids, the shared view-model observers and the profile
 * result launcher, and onResume refreshes bind state and the header. Binding runs GPS, Bluetooth
 * and permission checks before opening device search. Unbinding goes through a confirmation
 * dialog, an optional headset disconnect guarded by a main-looper timeout, then doUnbind. A
 * finished sync (state 1000) triggers a silent firmware check whose result either forces an
 * upgrade or offers one.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Observer;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ute.zxinglibrary.android.CaptureActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.config.GlobalVariable;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentMineBinding;
import com.yc.gloryfitpro.jlota.JLOtaUtil;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainMineModelImpl;
import com.yc.gloryfitpro.net.entity.result.CheckBleVersionResult;
import com.yc.gloryfitpro.presenter.main.MainMinePresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.services.utils.BT3DeviceUtils;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.device.AppRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.BleUpdateActivity;
import com.yc.gloryfitpro.ui.activity.main.device.CallRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.ContactsActivity;
import com.yc.gloryfitpro.ui.activity.main.device.GeneralSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.HealthMonitorSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsRemindActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SmsReplyActivity;
import com.yc.gloryfitpro.ui.activity.main.device.SosCallActivity;
import com.yc.gloryfitpro.ui.activity.main.device.UnitSetActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.FeedbackActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.GoldSettingActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.HelpActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PersonageActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.SystemSettingsActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.ThirdPartyProgramActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.TrainingGoalActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.TrainingPlanActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.WeekReportActivity;
import com.yc.gloryfitpro.ui.activity.scan.SearchDeviceActivity;
import com.yc.gloryfitpro.ui.dialog.CustomAutoQuitDialog;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.NormalTitleDialog;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.view.main.MainMineView;
import com.yc.gloryfitpro.utils.BitmapUtil;
import com.yc.gloryfitpro.utils.NetworkUtils;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.Utils;
import com.yc.gloryfitpro.watchface.ui.OnlineDialActivity;
import com.yc.utesdk.utils.open.SPUtil;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Serves as the MainMineView the presenter calls back into, and as the app-bar offset listener
 * that initScrollView registers.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MainMinePresenter> implements MainMineView, AppBarLayout.OnOffsetChangedListener {
    protected static final String TAG = "FragmentMine";

    /**
     * Result code PersonageActivity must return for the launcher callback to resync physical info
     * and redraw the header; any other code is ignored.
     */
    public static final int PERSONAGE_DATA_CHANGE = 1;
    /**
     * Set by initActivityResult during init; onClick relies on it for the profile screen, so it
     * must be registered before any click arrives.
     */
    ActivityResultLauncher<Intent> resultLauncher = null;

    /**
     * Non-null only while the manual firmware-check spinner is up, which lets startProgressDialog
     * avoid stacking a second spinner.
     */
    private CustomCardProgressDialog.Builder mCustomCardProgressDialog;
    /**
     * Created lazily and reused for every non-forced update prompt.
     */
    private UpdateTipDialog updateTipDialog;
    /**
     * Last result with flag > 0, kept so the START_OTA_MSG handler can serialize it into the
     * upgrade intent.
     */
    private CheckBleVersionResult mCheckBleVersionResult;

    private final int CONNECT_BLE_TIME_OUT_MSG = 0x01;
    /**
     * Posted with a 5000 ms delay when an unbind starts a headset disconnect; doUnbind removes it,
     * so it only fires if doUnbind has not run by then.
     */
    private final int UNBIND_BLE_TIME_OUT_MSG = 0x02;

    /**
     * Sent by checkBleVersionResult for forced updates; mCheckBleVersionResult is assigned before
     * it is sent.
     */
    private final int START_OTA_MSG = 0x03;

    /**
     * While true, firmware checks are silent: no spinner, no "newest" toast, no "server busy"
     * toast. The sync observer sets it true before each automatic check.
     */
    private boolean autoCheckBleVersion = true;

    /**
     * Bound to the main looper so the delayed unbind timeout and the upgrade launch both run on
     * the UI thread, whatever thread posts them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case START_OTA_MSG:
                    // Closes any open update prompt first so it is not left behind the upgrade
                    // screen.
                    if (updateTipDialog != null) {
                        updateTipDialog.dismiss();
                    }
                    Intent updateIntent = new Intent(mContext, BleUpdateActivity.class);
                    // The upgrade screen gets the whole result as JSON under
                    // "ota_version_result_key", with "direct_upgrade" set to true.
                    String otaVersionResultStr = new Gson().toJson(mCheckBleVersionResult);
                    updateIntent.putExtra("ota_version_result_key", otaVersionResultStr);
                    updateIntent.putExtra("direct_upgrade", true);
                    startActivity(updateIntent);
                    break;
                case UNBIND_BLE_TIME_OUT_MSG:
                    // The headset disconnect has not been resolved within 5000 ms, so the progress
                    // overlay is dropped and the local unbind completes anyway.
                    UteLog.d("解绑超时");
                    ShowAlphaDialog.dismissProgressDialog();
                    doUnbind();
                    break;
            }
        }
    };


    /**
     * A showing dialog is dismissed and shown again, so a repeated result reuses the single
     * instance rather than opening a second window. Confirm opens BleUpdateActivity without the
     * serialized result, unlike the forced path.
     */
    private void showUpdateTipDialog(CheckBleVersionResult checkBleVersionResult) {
        if (updateTipDialog == null) {
            updateTipDialog = new UpdateTipDialog(getActivity());
        }
        if (updateTipDialog.isShowing()) {
            updateTipDialog.dismiss();
        }
        updateTipDialog.show();
        updateTipDialog.setComment1(StringUtil.getInstance().getStringResources(R.string.update_ble_tip));
        updateTipDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.update_confirm), (dialog, which) -> {
            // Connection is checked before network, so with neither available the user sees only
            // the connection notice (code 1).
            if (isConnected()) {
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    startActivity(new Intent(mContext, BleUpdateActivity.class));
                } else {
                    ShowAlphaDialog.show(2, getActivity());
                }
            } else {
                ShowAlphaDialog.show(1, getActivity());
            }
            dialog.dismiss();
        });
        updateTipDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
    }

    @Override
    public MainMinePresenter getPresenter() {
        // Each call builds a new presenter over a new model, with this fragment as its view.
        return new MainMinePresenter(new MainMineModelImpl(), this);
    }

    @Override
    public void init() {
        // Registers this fragment as the app-bar offset listener, so scrolling drives
        // offsetChangeView.
        initScrollView();
        // These ids are handed to addClickListener, and onClick branches on the same ids.
        addClickListener(new int[]{
                R.id.rl_person_head,
                R.id.vTopLeft,
                R.id.tv_to_set_sport_goal,
                R.id.rl_unit_settings,

                R.id.rl_weekly,
                R.id.rl_training_plan,
                R.id.rl_third_party_program,
                R.id.rl_feedback,

                R.id.rl_permissions,
                R.id.rl_settings,
                R.id.rl_help_center,
                R.id.include_device_item_dial,

                R.id.rl_band,
                R.id.ly_smsremind,
                R.id.ly_callremind,
                R.id.ly_healthremind,
                R.id.ly_appremind,
                R.id.ly_reset,
                R.id.ly_contacts,
                R.id.ly_sos,
                R.id.ly_smsreply,
                R.id.ly_settingdevice,
                R.id.ly_firmware_upgrade,
                R.id.ly_unbind,
        });
        // Observers, the result launcher, the header and the weekly row are set up after the click
        // ids; the launcher is ready before onClick can use it.
        initObserveBleConnectState();
        initActivityResult();
        upDateHeadPortrait();
        isWWeeklyVisible();
    }

    @Override
    public void dismissCheckBleVersionLoading() {
        // Automatic checks never open the spinner, so only manual checks need it closed.
        if (!autoCheckBleVersion) {
            dismissProgressDialog();
        }
    }

    @Override
    public void showCheckBleVersionLoading() {
        // Only manual checks show progress; an automatic check triggered by a sync stays
        // invisible.
        if (!autoCheckBleVersion) {
            startProgressDialog();
        }

    }

    private void startProgressDialog() {
        // The null guard makes repeated calls show one spinner; dismissProgressDialog resets it to
        // null so the next manual check can show again.
        if (mCustomCardProgressDialog == null) {
            mCustomCardProgressDialog = new CustomCardProgressDialog.Builder(getActivity());
            mCustomCardProgressDialog.create().show();
            mCustomCardProgressDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_update_checking));
        }
    }

    private void dismissProgressDialog() {
        // Nulling the builder after dismissal re-arms startProgressDialog for the next check.
        if (mCustomCardProgressDialog != null) {
            mCustomCardProgressDialog.dismissDialog();
            mCustomCardProgressDialog = null;
        }
    }

    @Override
    public void bleManualConnectStateChange(int connectState) {
        UteLog.d("DeviceFragment bleManualConnectStateChange state =" + connectState);
        // The bind rows are refreshed only when stored bind status is not 1; while bound they are
        // left as they are.
        if (SPDao.getInstance().getBindDeviceStatus() != 1) {
            updateBindStateUI();
        }
    }

    private void initActivityResult() {
        // Registered during init, as the Activity Result API requires registration before the
        // fragment is started.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    UteLog.e("MineFragment result.getResultCode = " + result.getResultCode());
                    if (result.getResultCode() == PERSONAGE_DATA_CHANGE) {
                        // Physical info is pushed to the watch only when connected, but the header
                        // is refreshed in either case.
                        if (isConnected())
                            mPresenter.syncUserPhysicalInfo();

                        upDateHeadPortrait();
                    }
                }
        );
    }


    private void upDateHeadPortrait() {
        // When logged out, the name field shows a login prompt and the ID line is hidden; the
        // avatar is still loaded from the stored URL.
        if (SPDao.getInstance().isLogin()) {
            String name = SPDao.getInstance().getPersonageNicks();
            binding.toolbar1.personName.setText(String.valueOf(name));

            String id = SPDao.getInstance().getUserId();
            // Example: a stored user id of 1234 is displayed as "ID: 1234".
            String showString = "ID: " + id;

            binding.toolbar1.personId.setText(showString);
            binding.toolbar1.personId.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar1.personName.setText(getString(R.string.mine_login_res));
            binding.toolbar1.personId.setText(getString(R.string.please_login));

            binding.toolbar1.personId.setVisibility(View.GONE);
        }
        String userHeaderImgUrl = SPDao.getInstance().getPersonageHeadPortrait();
        UteLog.i("用户头像 = " + userHeaderImgUrl);
        BitmapUtil.loadUserHeadPortrait(getContext(), binding.toolbar1.personHead, userHeaderImgUrl);
    }

    private void initScrollView() {
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        // Snapshot taken once and used only by the reset branch; the other branches call
        // isConnected() again.
        boolean isConnect = isConnected();
        // The top-left area and the head row behave the same: logged-in users open the profile
        // through the launcher so a result comes back, others open login with no result.
        if (v.getId() == R.id.vTopLeft) {
            if (SPDao.getInstance().isLogin())
                resultLauncher.launch(new Intent(mContext, PersonageActivity.class));
            else startActivity(new Intent(mContext, LoginActivity.class));
        } else if (v.getId() == R.id.rl_person_head) {
            if (SPDao.getInstance().isLogin())
                resultLauncher.launch(new Intent(mContext, PersonageActivity.class));
            else startActivity(new Intent(mContext, LoginActivity.class));
        } else if (v.getId() == R.id.tv_to_set_sport_goal) {
            // The sport goal is set on the watch, so it needs a connection; otherwise notice code
            // 1 is shown.
            if(isConnected()){
                startActivity(new Intent(mContext, GoldSettingActivity.class));
            }else{
                showAlphaDismissDialog(1);
            }
        } else if (v.getId() == R.id.rl_unit_settings) {
            startActivity(new Intent(mContext, UnitSetActivity.class));
        } else if (v.getId() == R.id.rl_weekly) {
            startActivity(new Intent(mContext, WeekReportActivity.class));
        } else if (v.getId() == R.id.rl_training_plan) {
            // First-time users go to goal setup; once a training setting exists, the plan screen
            // opens instead.
            boolean hasSetTraining = SPDao.getInstance().hasSetTrainingSetting();
            if (!hasSetTraining) {
                startActivity(new Intent(mContext, TrainingGoalActivity.class));
            } else {
                startActivity(new Intent(mContext, TrainingPlanActivity.class));
            }
        } else if (v.getId() == R.id.rl_third_party_program) {
            startActivity(new Intent(mContext, ThirdPartyProgramActivity.class));
        } else if (v.getId() == R.id.rl_feedback) {
            startActivity(new Intent(mContext, FeedbackActivity.class));
        } else if (v.getId() == R.id.rl_permissions) {
            startActivity(new Intent(mContext, PermissionSettingsActivity.class));
        } else if (v.getId() == R.id.rl_settings) {
            startActivity(new Intent(mContext, SystemSettingsActivity.class));
        } else if (v.getId() == R.id.rl_help_center) {
            // The help center needs network; without it, notice code 2 is shown.
            if (NetworkUtils.getInstance().isNetworkAvailable())
                accessHelpDocumentWeb();
            else showAlphaDismissDialog(2);
        } else if (v.getId() == R.id.include_device_item_dial) {
            if(isConnected()){
                startActivity(new Intent(mContext, OnlineDialActivity.class));
            }else{
                showAlphaDismissDialog(1);
            }
        } else if (v.getId() == R.id.rl_band) {
            onClickBindDevice();
        } else if (v.getId() == R.id.ly_smsremind) {
            if (isConnected()) startActivity(new Intent(mContext, SmsRemindActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_callremind) {
            if (isConnected()) startActivity(new Intent(mContext, CallRemindActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_healthremind) {
            if (isConnected())
                startActivity(new Intent(mContext, HealthMonitorSettingActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_appremind) {
            if (isConnected()) startActivity(new Intent(mContext, AppRemindActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_reset) {
            // Reset goes through a confirmation dialog with type 11, whose confirm calls
            // resetFactory(0).
            if (isConnect) {
                showNormalTitleDialog(StringUtil.getInstance().getStringResources(R.string.train_delete), StringUtil.getInstance().getStringResources(R.string.factory_data_reset_app_device_tip), 11);
            } else
                showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_contacts) {
            if (isConnected()) startActivity(new Intent(mContext, ContactsActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_sos) {
            if (isConnected()) startActivity(new Intent(mContext, SosCallActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_smsreply) {
            if (isConnected()) startActivity(new Intent(mContext, SmsReplyActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_settingdevice) {
            if (isConnected()) startActivity(new Intent(mContext, GeneralSettingActivity.class));
            else showAlphaDismissDialog(1);
        } else if (v.getId() == R.id.ly_firmware_upgrade) {
            // Network is checked before connection here, the reverse of the order in the update
            // prompt.
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                if (isConnected()) {
                    startActivity(new Intent(mContext, BleUpdateActivity.class));
                } else showAlphaDismissDialog(1);
            } else showAlphaDismissDialog(2);

        } else if (v.getId() == R.id.ly_unbind) {
            // Unbind needs no connection; showNormalDialog decides later whether a headset
            // disconnect is needed.
            unbindDevice();
        }
    }

    private boolean isAndroid_6() {
        // API 23 is Android 6, the level from which BLE scanning depends on location.
        return Build.VERSION.SDK_INT >= 23;
    }

    private boolean isGpsOpen() {
        // Shows dialog type 52 as a side effect when GPS is off. That type has no branch in
        // showNormalDialog, so both of its buttons only dismiss.
        LocationManager locationManager
                = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        boolean isGpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsProvider) {
            showNormalDialog(getResources().getString(R.string.open_gps_tip), 52);
        }
        return isGpsProvider;
    }

    /**
     * Returns false when the device has no Bluetooth adapter, and also when Bluetooth is off. In
     * the second case it starts the enable request, so the caller stops and the user must tap
     * again.
     */
    private boolean isOpenBluetooth() {
        BluetoothManager bluetoothManager
                = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = bluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            return false;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Log.i("BluetoothLeService", "在FragmentSmartPlay开启蓝牙");
            openBluetooth();
            return false;
        }

        return true;
    }

    private void openBluetooth() {
        // On API 31+ the enable request needs the Bluetooth connect permission, so it is requested
        // first; if permission is denied, nothing is launched.
        Intent TurnOnBtIntent = new Intent(
                BluetoothAdapter.ACTION_REQUEST_ENABLE);
        if (isAndroid_12()) {
            if (!UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String[] permissions = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(permissions)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isGranted) {
                                if (isGranted) {
                                    startActivityForResult(TurnOnBtIntent, ENABLE_BT);
                                }
                            }
                        });
            } else {
                startActivityForResult(TurnOnBtIntent, ENABLE_BT);
            }
        } else {
            startActivityForResult(TurnOnBtIntent, ENABLE_BT);
        }
    }

    /**
     * Request code for the enable-Bluetooth request.
     */
    private final int ENABLE_BT = 1;

    /**
     * Checks run in order (GPS on API 23+, Bluetooth, then permissions) and each failing step
     * shows its own prompt and stops. Example: on API 33 with GPS and Bluetooth on but scan
     * permission missing, dialog type 73 appears; confirm requests permissions and opens search if
     * they are granted, and cancel opens PermissionSettingsActivity.
     */
    private void onClickBindDevice() {
        if (isAndroid_6()) {
            if (!isGpsOpen()) {
                return;
            }
        }

        if (!isOpenBluetooth()) {
            return;
        }

        // API 31 is tested before API 23 because both are true on newer devices and Android 12
        // needs the extra scan and connect permissions.
        if (isAndroid_12()) {
            if (UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(getActivity())) {
                startSearchActivity();
            } else {
                String message = StringUtil.getInstance().getStringResources(R.string.permission_location_for_bind_android12);
                showNormalDialog(message, 73);
            }
        } else if (isAndroid_6()) {
            if (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity())) {
                startSearchActivity();
            } else {
                String message = StringUtil.getInstance().getStringResources(R.string.permission_location_for_bind);
                showNormalDialog(message, 56);
            }
        } else {
            // Below API 23, location permission is granted at install, so search opens directly.
            startSearchActivity();
        }
    }

    private void startSearchActivity() {
        startActivity(new Intent(mContext, SearchDeviceActivity.class));
    }


    @Override
    public void resetFactoryResult(boolean isSuccess, int resetType) {
        // Only logged; the reset confirmation does not wait for or act on this result.
        UteLog.d("DeviceFragment resetFactoryResult response =" + isSuccess + ",resetType =" + resetType);
    }

    /**
     * The positive button reuses the title text as its label, and only type 11 acts on confirm;
     * the shown code calls it only with type 11.
     */
    private void showNormalTitleDialog(String title, String msg, int type) {
        NormalTitleDialog normalTitleDialog = new NormalTitleDialog(getActivity());
        normalTitleDialog.show();
        normalTitleDialog.setPositiveButton(title, (dialog, which) -> {
            if (type == 11) {
                mPresenter.resetFactory(0);
            }
            dialog.dismiss();
        });
        normalTitleDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        normalTitleDialog.setTitle(title);
        normalTitleDialog.setComment1(msg);
    }

    private void unbindDevice() {
        // On API 31+ the confirmation appears only after the connect permission is granted; denial
        // drops the unbind silently.
        if (isAndroid_12()) {
            if (!UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String[] permissions = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(permissions)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean isGranted) {
                                if (isGranted) {
                                    String message = StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip);
                                    showNormalDialog(message, 30);
                                }
                            }
                        });
            } else {
                String message = StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip);
                showNormalDialog(message, 30);
            }
        } else {
            String message = StringUtil.getInstance().getStringResources(R.string.device_unbundled_tip);
            showNormalDialog(message, 30);
        }
    }

    private boolean isAndroid_12() {
        // API 31 is Android 12, where scan and connect became runtime permissions.
        return Build.VERSION.SDK_INT >= 31;
    }

    /**
     * Type codes route both buttons: 11 resets, 30 unbinds, 73 requests scan permissions then
     * opens search, and 72 also requests the camera then opens the QR scanner. Types 56, 64, 72
     * and 73 are permission prompts whose cancel opens permission settings; any other type only
     * dismisses.
     */
    private void showNormalDialog(String message, int type) {
        NoTitleDoubleDialog bleDialog = new NoTitleDoubleDialog(getActivity());
        bleDialog.show();
        bleDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 11) {
                    mPresenter.resetFactory(0);
                } else if (type == 30) {
                    // While a BT3 pairing is in progress, the unbind is refused with a toast,
                    // though the dialog still closes.
                    if (GlobalVariable.IS_BT3_PAIRING) {
                        Utils.showToast(mContext, StringUtil.getInstance().getStringResources(R.string.bt3_pairing_hold_on));
                    } else {
                        // With a live connection and a BT3 headset held by MainService, the
                        // headset is disconnected under a 5000 ms timeout. Removing the old
                        // message first keeps only one timeout pending if the dialog is confirmed
                        // twice.
                        if (isConnected() && MainService.mBluetoothDeviceBt_3 != null) {
                            GlobalVariable.IS_MANUAL_UNBIND = true;
                            mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
                            mHandler.sendEmptyMessageDelayed(UNBIND_BLE_TIME_OUT_MSG, 5000);
                            ShowAlphaDialog.startProgressDialog("", getActivity());
                            BT3DeviceUtils.getInstance().disconnectBondDeviceHeadset();
                        } else {
                            doUnbind();
                        }
                    }
                } else if (type == 73) {
                    // This runs from a dialog callback, so the activity may already be gone; on
                    // older APIs the button does nothing.
                    if (getActivity() != null && isAndroid_12()) {
                        String[] permissions = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationPermissions();
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(permissions)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean isGranted) {
                                        // Bluetooth is re-checked after the grant because it may
                                        // have been turned off meanwhile; if it is off,
                                        // isOpenBluetooth starts the enable request instead of
                                        // searching.
                                        if (isGranted && isOpenBluetooth()) {
                                            startSearchActivity();
                                        }
                                    }
                                });
                    }
                } else if (type == 72) {
                    if (getActivity() != null && isAndroid_12()) {
                        String[] permissions = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationCameraPermissions();
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(permissions)
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean isGranted) {
                                        if (isGranted && isOpenBluetooth()) {
                                            startScanActivity();
                                        }
                                    }
                                });
                    }
                }

                // The dialog closes for every type, even while an asynchronous permission request
                // is still pending.
                dialog.dismiss();
            }
        });

        bleDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 56
                        || type == 64
                        || type == 72
                        || type == 73) {
                    // Declining a permission prompt sends the user to the in-app permission
                    // settings screen rather than just closing.
                    startActivity(new Intent(mContext, PermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });

        bleDialog.setComment1(message);

        // Permission prompts get their own button labels; updateMessage receives the message again
        // along with them.
        if (type == 56 || type == 64
                || type == 72 || type == 73) {
            bleDialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),
                    StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel),
                    message);
        }
    }

    private void startScanActivity() {
        // Opens the QR capture screen in scan mode with request code 5.
        Intent intent = new Intent(mContext, CaptureActivity.class);
        intent.putExtra("QRCodeScanScanType", true);
        startActivityForResult(intent, 5);
    }

    private void doUnbind() {
        // The server forgets the binding too; the request reads the MAC before it is cleared below.
        if (SPDao.getInstance().isLogin()) {
            unBindble();
        }
        // Stored dial UI, both stored MACs, bind status, sport lists and the downloaded flag are
        // reset so the next launch treats the watch as unbound.
        SPDao.getInstance().setDeviceDialUi(null);
        SPDao.getInstance().setLastConnectBleMac("00:00:00:00:00:00");
        SPDao.getInstance().setSearchConnectBleMac("00:00:00:00:00:00");
        SPDao.getInstance().setBindDeviceStatus(0);
        SPDao.getInstance().setSupSport("");
        SPDao.getInstance().setSelectedSport("");
        SPDao.getInstance().setDownloadedData(false);
        // Both SDK SPUtil classes keep their own function list, and each one is cleared.
        SPUtil.getInstance().clearFunctionList();
        com.yc.nadalsdk.utils.open.SPUtil.getInstance().clearFunctionList();
        // The presenter disconnects before app data is reset, so nothing from the old device is
        // written back afterwards.
        mPresenter.disconnect();
        mPresenter.restAPPData();
        UteLog.i("设备已解绑");
        // Broadcast that separate code can pick up to remove the BT3 bond.
        mContext.sendBroadcast(new Intent("start_remove_bond_bt3_action_gloryfitpro"));

        // Cancels the pending timeout when the unbind finishes normally; if the timeout path got
        // here, removal is harmless.
        mHandler.removeMessages(UNBIND_BLE_TIME_OUT_MSG);
        ShowAlphaDialog.dismissProgressDialog();
        // Bind status is already 0, so this shows the bind row and hides unbind.
        updateBindStateUI();
    }

    private void unBindble() {
        // Reads the search-connect MAC, not the last-connect one, together with the last product
        // name.
        String connectBleMac = SPDao.getInstance().getSearchConnectBleMac();
        String productName = SPDao.getInstance().getLastConnectBleProductName();
        mPresenter.unBindble(productName, connectBleMac);
    }

    private void updateBindStateUI() {
        // When bound, the bind row is INVISIBLE so it keeps its space; when unbound, the unbind
        // row is GONE.
        if (SPDao.getInstance().getBindDeviceStatus() == 1) {
            binding.bottomUi.lyUnbind.setVisibility(View.VISIBLE);
            binding.bottomUi.rlBand.setVisibility(View.INVISIBLE);
        } else {
            binding.bottomUi.lyUnbind.setVisibility(View.GONE);
            binding.bottomUi.rlBand.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Other screens can change bind state, the new-app-version flag or the profile, so all
        // three are re-read each time the fragment resumes.
        updateBindStateUI();
        binding.bottomUi.ivHasNewVersionApk.setVisibility(SPDao.getInstance().getIsAppHadNewVersion() ? View.VISIBLE : View.GONE);
        upDateHeadPortrait();
    }

    private void showAlphaDismissDialog(int message) {
        // Codes: 1 shows "connecting" when getConnectState() is 1 and "not connected" otherwise, 2
        // shows no network, 4 syncing, 42 login, 18 install prompt. Any other code shows the
        // dialog with no message set.
        CustomAutoQuitDialog.Builder customDialog = new CustomAutoQuitDialog.Builder(mContext);
        customDialog.create().show();
        switch (message) {
            case 1:
                customDialog.setMessage(getConnectState() == 1 ?
                        (StringUtil.getInstance().getStringResources(R.string.ble_connecting)) :
                        (StringUtil.getInstance().getStringResources(R.string.ble_unconnected_device)));
                break;
            case 2:
                customDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.no_network));
                break;
            case 4:
                customDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.syncing_in_background_wait));
                break;
            case 42:
                customDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.please_login));
                break;
            case 18:
                String need_install_wx = StringUtil.getInstance().getStringResources(R.string.please_install);
                String string_wx = StringUtil.getInstance().getStringResources(R.string.settings_wechat_remind);
                customDialog.setMessage(need_install_wx + " " + string_wx);
                break;
        }
    }

    private void accessHelpDocumentWeb() {
        Intent intent = new Intent(mContext, HelpActivity.class);
        startActivity(intent);
    }

    /**
     * Last applied offset, starting at 0, so an initial callback at 0 leaves the layout as
     * inflated.
     */
    private int verticalOffset;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        offsetChangeView(appBarLayout.getTotalScrollRange(), verticalOffset);
    }

    /**
     * Example: range 200, offset -50 gives offsetPercent 0.25 and basePercent 0.75. At density 3
     * that makes topMargin 7 px, padding 22 px, background alpha 0.75, toolbar alpha 63, head
     * 150+22=172 px and text 45+4=49 px.
     */
    private void offsetChangeView(int totalScrollRange, int verticalOffset) {
        // Repeated callbacks with the same offset are skipped, which avoids relayouts on every
        // frame.
        if (this.verticalOffset == verticalOffset) {
            return;
        }
        this.verticalOffset = verticalOffset;
        float offsetPercent = Math.abs(verticalOffset) * 1.0f / totalScrollRange;
        float basePercent = 1.0f - offsetPercent;

        //scroll view margin
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.mNestedScrollView.getLayoutParams();
        // The list gains up to 10 dp of top margin as the bar collapses, while the header padding
        // shrinks by the same amount.
        params.topMargin = (int) (dp2px(10) * offsetPercent);
        binding.mNestedScrollView.setLayoutParams(params);

        int margin = (int) (dp2px(10) * basePercent);
        binding.toolbar1.rlPersonHead.setPadding(0, margin, 0, 0);

        binding.ivMineTopBg.setAlpha(basePercent);

        // A white toolbar fades in from transparent to opaque as the bar collapses.
        int color = Color.argb((int) (offsetPercent * 255), 255, 255, 255);
        binding.toolbarLayout.setBackgroundColor(color);
        ViewGroup.LayoutParams layoutParams = binding.toolbar1.personHead.getLayoutParams();
        layoutParams.height = dp2px(50) + (int) (dp2px(10) * basePercent);
        layoutParams.width = dp2px(50) + (int) (dp2px(10) * basePercent);
        binding.toolbar1.personHead.setLayoutParams(layoutParams);
        // The size is already in pixels from dp2px, so COMPLEX_UNIT_PX keeps it from being scaled
        // again.
        int textSize = dp2px(15) + (int) (dp2px(2) * basePercent);
        binding.toolbar1.personName.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }


    private int dp2px(int dp) {
        // Without a context every size becomes 0.
        if (mContext != null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
        } else return 0;
    }

    @Override
    protected boolean registerEventBus() {
        // The @Subscribe method below receives events only when the fragment is registered with
        // EventBus, and this flag asks the base class to do that.
        return true;
    }

    private void isWWeeklyVisible() {
        // Substring tests on the locale string, e.g. "fr_FR" shows the weekly row and "ja_JP"
        // hides it.
        String language = Locale.getDefault().stripExtensions().toString();
        if (language.contains("zh_CN") || language.contains("zh_TW") || language.contains("zh_MO") ||
                language.contains("zh_HK") || language.contains("en") || language.contains("de") || language.contains("fr") ||
                language.contains("it") || language.contains("es") || language.contains("hi") || language.contains("ar")) {
            binding.bottomUi.rlWeekly.setVisibility(View.VISIBLE);
        } else {
            binding.bottomUi.rlWeekly.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout syncDataBus) {
        UteLog.i(TAG," onWatchEventBusWorkout eventType = " + syncDataBus.getEventType());
        // Only event type 1 reloads sport history; the totals arrive through
        // updateSportSummaryData.
        if (syncDataBus.getEventType() == 1) {
            mPresenter.getAllSportHistoryData();
        }
    }


    @Override
    public void updateSportSummaryData(String totalNumStr, String totalCalStr, String totalTimeStr) {
        // The presenter passes already formatted strings, which are shown as given.
        binding.bottomUi.tvMineSportTimesValue.setText(totalNumStr);
        binding.bottomUi.tvMineSportCalValue.setText(totalCalStr);
        binding.bottomUi.tvMineSportDurationValue.setText(totalTimeStr);
    }

    @Override
    public void checkBleVersionResult(boolean isSuccess, CheckBleVersionResult checkBleVersionResult) {
        if (isSuccess && checkBleVersionResult != null) {
            int flag = checkBleVersionResult.getFlag();
            // flag > 0 means the server offers newer firmware; 0 or less falls through to the
            // "newest" toast.
            if (flag > 0) {
                // On the JL platform, when only the JL OTA UUID is present and JL OTA has not been
                // initialised, the second upgrade stage starts directly without a prompt.
                if (DevicePlatform.getInstance().isJLPlatform() && SPDao.getInstance().getOnlyJLoTAUuid() && !JLOtaUtil.isJLOtaInit) {
                    UteLog.e("强制升级 JL 第二阶段升级");
                    Intent intent = new Intent(mContext, BleUpdateActivity.class);
                    String otaVersionResultStr = new Gson().toJson(checkBleVersionResult);
                    intent.putExtra("ota_version_result_key", otaVersionResultStr);
                    intent.putExtra("direct_upgrade", true);
                    startActivity(intent);
                    return;
                }


                String forceupdate = checkBleVersionResult.getForceupdate();
                String pubtime = checkBleVersionResult.getPubtime();
                String versionname = checkBleVersionResult.getVersionname();
                String btname = checkBleVersionResult.getBtname();
                String description = checkBleVersionResult.getDescription();
                // The first file URL, or "" when the list is empty; it is only logged.
                String urladdress = checkBleVersionResult.getFileurl().size() > 0
                        ? checkBleVersionResult.getFileurl().get(0).getUrladdress() : "";
                // Stored before START_OTA_MSG is sent, since the handler serializes this field
                // rather than the argument.
                mCheckBleVersionResult = checkBleVersionResult;
                UteLog.i("forceupdate =" + forceupdate +
                        ",pubtime =" + pubtime +
                        ",versionname =" + versionname +
                        ",btname =" + btname +
                        ",description =" + description +
                        ",urladdress =" + urladdress);
                // "1" forces the upgrade through the handler; any other value only offers it.
                if (forceupdate.equals("1")) {
                    mHandler.sendEmptyMessage(START_OTA_MSG);
                } else {
                    showUpdateTipDialog(checkBleVersionResult);
                }
            } else {
                if (!autoCheckBleVersion) {
                    ToastUtils.showShort(mContext, StringUtil.getInstance().getStringResources(R.string.firmware_version_is_newest));
                }
            }
        } else {
            // A failed or empty response is reported only for manual checks.
            if (!autoCheckBleVersion) {
                ToastUtils.showShort(mContext, StringUtil.getInstance().getStringResources(R.string.server_is_busy));
            }
        }
    }


    private void initObserveBleConnectState() {
        // Connection state changes are only logged here; bind rows refresh through
        // bleManualConnectStateChange and onResume.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer connectState) {
                UteLog.e("DeviceFragment 得到的数据 " + connectState + ", currentThread = " + Thread.currentThread().getId()
                        + ",ConstantScan.mResetResult =" + ConstantScan.mResetResult);
            }
        });

        appCommonViewModel.syncDataState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                UteLog.e("DeviceFragment syncDataState 得到的数据 " + state + ", currentThread = " + Thread.currentThread().getId());
                // State 1000 triggers a firmware check only with network; autoCheckBleVersion is
                // set first so that check shows no spinner or toasts.
                if (state == 1000) {
                    if (NetworkUtils.getInstance().isNetworkAvailable()) {
                        autoCheckBleVersion = true;
                        mPresenter.checkBleVersion();
                    }
                }
            }
        });
    }

}
