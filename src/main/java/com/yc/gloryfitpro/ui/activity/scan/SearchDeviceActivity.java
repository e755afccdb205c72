/*
 * Scans for nearby watches over Bluetooth LE and lets the user bind one, either by tapping it in a
 * list or by scanning a QR code that carries its address. onResume and the click handlers first
 * check that Bluetooth is on, that GPS is on (API 23+) and that runtime permissions are granted,
 * routing through enable-Bluetooth, location-settings and permission dialogs whose results return
 * in onActivityResult. The presenter delivers each result to onScanning, which in list mode
 * filters and tags devices for the adapter and in QR mode waits for the scanned address and
 * connects directly. A list tap stores connection details in SPDao and hands off to
 * DeviceConnectedActivity, while the QR path stays here and follows connection states, with a
 * 30-second handler message that disconnects if success never arrives. isClickBindDevice and
 * mScanDeviceAddress select between the two modes and are shared by onResume, startQRCode,
 * startScan and onScanning.
 */
package com.yc.gloryfitpro.ui.activity.scan;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;

import androidx.core.app.ActivityCompat;

import com.jieli.jl_bt_ota.util.BluetoothUtil;
import com.jieli.jl_bt_ota.util.CHexConver;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ute.zxinglibrary.android.CaptureActivity;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.ConstantScan;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivitySearchDeviceBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.scan.SearchDeviceModelImpl;
import com.yc.gloryfitpro.net.entity.request.BindBleRequest;
import com.yc.gloryfitpro.presenter.scan.SearchDevicePresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.main.home.ConnectHelpActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.scan.LeDeviceListAdapter;
import com.yc.gloryfitpro.ui.dialog.CustomCardProgressDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.scan.SearchDeviceView;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.SystemUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.nadalsdk.scan.UteScanDevice;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SearchDeviceActivity extends BaseActivity<ActivitySearchDeviceBinding, SearchDevicePresenter>
        implements SearchDeviceView, AdapterView.OnItemClickListener{
    /**
     * Request code for the system enable-Bluetooth screen, handled in onActivityResult. It has the
     * same value as CONNECT_BLE_TIME_OUT_MSG, but one is a request code and the other a
     * Message.what, so they never meet.
     */
    private final int ENABLE_BT = 1;
    /**
     * Request code for the location settings screen opened by initGPS; on return onActivityResult
     * re-reads the GPS state.
     */
    private final int GPS_RE = 2;
    /**
     * Set only by the permission callbacks in requestBluetoothPermissions, or directly to true
     * below Android 6. It gates scan start and connecting from the list.
     */
    private boolean hadAgreedBtPermission = false;
    /**
     * Guards openBluetooth: set on the first call and not cleared anywhere in this class, so the
     * enable request is launched at most once per activity instance.
     */
    private boolean isTurnOnBtIntent = false;
    /**
     * Devices shown in the list; startScanDevice swaps in a new empty list and addDevice keeps at
     * most one entry per address.
     */
    private ArrayList<UteScanDevice> mLeDevices = new ArrayList<>();
    /**
     * Null whenever no connecting dialog is up; showConnectingDialog creates one only when null
     * and dismissConnectingDialog always resets it.
     */
    private CustomCardProgressDialog.Builder mConnecteDialog;
    /**
     * Message.what of the 30-second connect timeout that bleManualConnectStateChange posts and
     * mHandler handles.
     */
    private final int CONNECT_BLE_TIME_OUT_MSG = 1;
    /**
     * While true, onScanComplete skips refreshing the layout; startScanDevice resets it to false.
     */
    private boolean isOnItemClick = false;
    /**
     * Address taken from the QR result; empty means no QR result yet, and in QR mode onScanning
     * connects only to a device whose address equals it.
     */
    private String mScanDeviceAddress = "";
    /**
     * The loading and error callbacks of SearchDeviceView do nothing here; connection progress is
     * shown through showConnectingDialog.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Filled by updateListView through setSortDevice; onItemClick reads the tapped device from it
     * by position.
     */
    LeDeviceListAdapter mLeDeviceListAdapter;
    /**
     * Bound to the main looper so the timeout runs on the UI thread, where it may touch the
     * dialog.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Timeout fired: clearing the search-connect flag makes later non-success states in
            // bleManualConnectStateChange take the dismiss path instead of reconnecting, then the
            // dialog closes and the pending connection is dropped.
            if (msg.what == CONNECT_BLE_TIME_OUT_MSG) {
                SPDao.getInstance().setSearchConnectBle(false);
                dismissConnectingDialog();
                UteLog.i("搜索设备界面点击连接设备时，连接超时后都没连接上（用户没点击恢复出厂设置、确认绑定、手表没有弹窗确认绑定等特殊情况），需要调用断开连接设备");
                mPresenter.disconnectDevice();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        // Each of these ids is dispatched in onClick.
        addClickListener(R.id.back,R.id.tv_help, R.id.search_again_found,R.id.search_again, R.id.bt_qrcode);
        mLeDeviceListAdapter = new LeDeviceListAdapter(MyApplication.getMyApp());
        binding.xListView.setAdapter(mLeDeviceListAdapter);
        binding.xListView.setOnItemClickListener(this);
        // Paired with unregisterDeviceStateListener in onDestroy; without it
        // bleManualConnectStateChange receives no connection states.
        mPresenter.registerDeviceStateListener();
        // The rotating indicator runs with a linear interpolator for a steady speed until
        // onDestroy clears it.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotating);
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        binding.ivRotate.startAnimation(animation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called for its side effect: with GPS off it shows the open-GPS prompt on every resume.
        // Its return value is ignored here.
        isGpsOpen();
        // Back from the QR scanner with an address: that scan (onActivityResult) must not be
        // replaced by a list scan, or the scanned watch is never connected.
        if (!isClickBindDevice && !TextUtils.isEmpty(mScanDeviceAddress)) {
            return;
        }
        // With Bluetooth off the enable screen is launched and scanning resumes from
        // onActivityResult once the user answers.
        if (!isBluetoothOpen()) {
            openBluetooth();
        } else {
            // Only checks, never requests: API 31+ needs scan, connect and location, API 23–30
            // foreground location, and older versions scan at once. Missing permissions leave the
            // screen idle until a search-again button requests them.
            if (isAndroid_12()) {
                if (UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(this)) {
                    startScanDevice();
                }
            }else {
                if (isAndroid_6()) {//6.0以上的手机 需要手机打开了GPS功能 才能搜索到设备 弹窗提示去开启
                    boolean isGranted = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);
                    //6.0以上需要地理位置权限
                    if (isGranted) {
                        startScanDevice();
                    }
                } else {
                    startScanDevice();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, meaning the user turned Bluetooth on.
        if (requestCode == ENABLE_BT) {
            if (resultCode == -1) {//打开蓝牙回调
                //Android 12需要增加动态蓝牙权限申请后才能去搜索设备
                requestBluetoothPermissions();
                if (hadAgreedBtPermission) {
                    if (isAndroid_6()) {
                        if (isGpsOpen()) {
                            startScanDevice();
                        }
                    } else {
                        startScanDevice();
                    }
                }
            } else {//点击取消（拒绝）
                // Declining to turn Bluetooth on closes the screen.
                finish();
            }
        } else if (requestCode == GPS_RE) {
            if (isAndroid_6()) {
                if (isGpsOpen()) {
                    startScanDevice();
                }
            } else {
                startScanDevice();
            }
        }else if (requestCode == 5 && resultCode == Activity.RESULT_OK){
            if (data != null) {
                // startScan ignores a null or empty value, so a blank decode leaves the mode and
                // address unchanged.
                String scanContext = data.getStringExtra("QRCodeScanBindBandKey");
                UteLog.i("解码结果 =" + scanContext);
                startScan(scanContext);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same permission test as onResume; below API 23 the first operand is true, so the scan is
        // always stopped. On API 28 with location denied, no scan was started and none is stopped.
        boolean granted = isAndroid_12() ? UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationPermissions(this)
                : !isAndroid_6() || UtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);
        if (granted) {//同意过蓝牙权限的情况才会关闭设备搜索
            stopScanDevice();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UteLog.i("SearchDeviceActivity onDestroy");
        // Order matters: states stop arriving first, then any pending timeout is removed so the
        // handler cannot call the presenter after destruction, then the in-progress flag is reset
        // so it does not outlive the screen.
        mPresenter.unregisterDeviceStateListener();
        mHandler.removeCallbacksAndMessages(null);
        SPDao.getInstance().setSearchConnectBle(false);
        binding.ivRotate.clearAnimation();

    }

    @Override
    public SearchDevicePresenter getPresenter() {
        // Builds a new presenter over SearchDeviceModelImpl with this activity as its view.
        return new SearchDevicePresenter(new SearchDeviceModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both search-again buttons run the same enable, permission and GPS checks before a
            // fresh list scan.
            case R.id.search_again_found:
            case R.id.search_again:
                if (!isBluetoothOpen()) {
                    openBluetooth();
                }else {
                    //Android 12需要增加动态蓝牙权限申请后才能去搜索设备
                    requestBluetoothPermissions();
                    if (hadAgreedBtPermission) {
                        if (isAndroid_6()) {
                            if (isGpsOpen()) {
                                startScanDevice();
                            }
                        } else {
                            startScanDevice();
                        }
                    }
                }
                break;
            case R.id.bt_qrcode:
                startQRCode();
                break;
            case R.id.back:
                doFinish();
                break;
            case R.id.tv_help:
                startActivity(new Intent(this, ConnectHelpActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Switches onScanning into QR mode before any check runs, then requires GPS (API 23+),
     * Bluetooth and permissions before opening the scanner.
     */
    private void startQRCode() {
        isClickBindDevice = false;
        if (isAndroid_6()) {
            // isGpsOpen has already shown the open-GPS prompt when it returns false.
            boolean isOpen = isGpsOpen();
            if (!isOpen) {
                return;
            }
        }
        // isOpenBluetooth also launches the enable request when Bluetooth is off.
        boolean openBluetooth = isOpenBluetooth();
        if (!openBluetooth) {
            return;
        }
        // API 31+ needs scan, connect, location and camera together; otherwise dialog type 72
        // explains and requests them. API 23–30 needs foreground location plus camera, else dialog
        // type 64.
        if (isAndroid_12()) {
            if (UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationCameraPermissions(this)) {
                startScanActivity();
            }else {
                String scan_permission =  StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind_android12);
                showNormalDialog(scan_permission, 72);
            }
        }else {
            if (isAndroid_6()) {
                boolean allowLocationForeground = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);//地图权限"前台"定位权限
                boolean allowCameraPermission = UtePermissionsUtils.getInstance().checkPermissionCamera(this);//照相机权限
                if (allowLocationForeground && allowCameraPermission) {
                    startScanActivity();
                } else {
                    String scan = StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind);
                    showNormalDialog(scan, 64);
                }
            } else {
                startScanActivity();
            }
        }
    }

    /**
     * Returns true only when an adapter exists and is enabled. When disabled it starts
     * openBluetooth and returns false; with no adapter at all it returns false without prompting.
     */
    private boolean isOpenBluetooth() {
        boolean bluetoothOpen = false;
        BluetoothManager bluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        if (bluetoothAdapter != null) {
            if (!bluetoothAdapter.isEnabled()) {
                Log.i("BluetoothLeService", "在FragmentSmartPlay开启蓝牙");
                openBluetooth();
            } else {
                bluetoothOpen = true;
            }
        }
        return bluetoothOpen;
    }
    /**
     * The scanner's result comes back in onActivityResult under request code 5.
     */
    private void startScanActivity() {
        Intent scanIntent = new Intent(this, CaptureActivity.class);
        scanIntent.putExtra("QRCodeScanScanType", true);
        startActivityForResult(scanIntent, 5);
    }
    /**
     * type chooses what Confirm does: 52 runs initGPS, 64 requests camera and location through
     * PermissoinUploadUtil, 72 requests the Android 12 set through RxPermissions. Both buttons
     * dismiss the dialog after acting.
     */
    private void showNormalDialog(String mConfirm, final int type) {
        NoTitleDoubleDialog mNoTitleDoubleDialog = new NoTitleDoubleDialog(this);
        mNoTitleDoubleDialog.show();
        mNoTitleDoubleDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                switch (type){
                    case 52://GPS
                        initGPS();
                        break;
                    case 64://扫码绑定功能 定位、相机权限
                        if (SearchDeviceActivity.this != null) {
                            String[] permissions = new String[]{ Manifest.permission.CAMERA,
                                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                            // The callback runs after the user answers; the scanner opens only
                            // when permission is granted, Bluetooth is on (isOpenBluetooth prompts
                            // otherwise) and, on API 23+, GPS is on.
                            PermissoinUploadUtil.getInstance().requestPermission("1,2", SearchDeviceActivity.this, permissions, new PermissoinUploadUtil.PermissionCallback() {
                                @Override
                                public void OnPermissionCallback(boolean isOpenPermission) {
                                    if (isOpenPermission) {
                                        boolean openBluetooth = isOpenBluetooth();
                                        if (openBluetooth) {
                                            if (isAndroid_6()) {
                                                boolean isOpen = isGpsOpen();
                                                if (isOpen) {
                                                    startScanActivity();
                                                }
                                            } else {
                                                startScanActivity();
                                            }
                                        }
                                    }
                                }
                            });
                        }
                        break;
                    case 72://Android 12 需要的权限
                        if (SearchDeviceActivity.this != null && isAndroid_12()) {
                            String[] ble = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationCameraPermissions();
                            RxPermissions rxPermissions52 = new RxPermissions(SearchDeviceActivity.this);
                            // RxPermissions emits a single Boolean that is true only if every
                            // requested permission was granted.
                            rxPermissions52.request(ble)
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean aBoolean) {
                                            if (aBoolean) {
                                                boolean openBluetooth = isOpenBluetooth();
                                                if (openBluetooth) {
                                                    startScanActivity();
                                                }
                                            }
                                        }
                                    });
                        }
                        break;
                }
                dialog.dismiss();
            }
        });
        mNoTitleDoubleDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // For the permission types, Cancel opens PermissionSettingsActivity so the user
                // can grant them by hand instead of simply closing.
                if (type == 56
                        || type == 64//扫码绑定功能 定位、相机权限
                        || type == 72//Android 12 需要的权限
                        || type == 73
                ) {
                    Intent intent = new Intent(mContext, PermissionSettingsActivity.class);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        mNoTitleDoubleDialog.setComment1(mConfirm);
        // The same permission types get permission-specific button labels and message through
        // updateMessage.
        if (type == 56
                || type == 64//扫码绑定功能 定位、相机权限
                || type == 72//Android 12 需要的权限
                || type == 73
        ) {
            mNoTitleDoubleDialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), mConfirm);
        }
    }
    /**
     * Stores the address before starting the scan, because onScanning compares each result with
     * it; isClickBindDevice was already cleared by startQRCode. An empty scan result changes
     * nothing.
     */
    private void startScan(String scanContext) {
        if (! TextUtils.isEmpty(scanContext)) {
            mScanDeviceAddress = scanContext;
            mPresenter.startScan(8000);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With Bluetooth off the tap only triggers the enable request; nothing is connected.
        if (!isBluetoothOpen()) {
            openBluetooth();
        } else {
            //Android 12需要增加动态蓝牙权限申请后才能去搜索设备
            requestBluetoothPermissions();
            if (hadAgreedBtPermission) {
                // The scan stops first so no more results arrive while handing off.
                stopScanDevice();
                UteScanDevice uteScanDevice = mLeDeviceListAdapter.getDevice(position);
                BluetoothDevice device = uteScanDevice.getDevice();
                String devAddr = device.getAddress();
                // MAC, in-progress flag and platform tag of the tapped device are persisted in
                // SPDao before leaving this screen.
                SPDao.getInstance().setSearchConnectBleMac(devAddr);
                SPDao.getInstance().setSearchConnectBle(true);
                SPDao.getInstance().setSearchConnectDevicePlatform(uteScanDevice.getDevicePlatform());
                UteLog.i("点击连接 address = " + devAddr + ",devicePlatform = " + uteScanDevice.getDevicePlatform());
                byte[] scanRecord = uteScanDevice.getScanRecord();
                // Each byte becomes two uppercase hex digits plus a space, e.g. {0x55, 0x55, 0x34,
                // 0x12} gives "55 55 34 12 ". Since every byte takes three characters, a pattern
                // such as "55 55 34 12" can only match whole consecutive bytes.
                final StringBuilder stringBuilder = new StringBuilder(scanRecord.length);
                for (byte byteChar : scanRecord) {
                    stringBuilder.append(String.format("%02X ", byteChar));
                }
                // With this pattern, user-id pairing is turned off, the flag is set and the stored
                // MAC is replaced by the address with its last byte one lower, overwriting the one
                // saved above. Other devices keep the scanned address and the flag is cleared.
                if (stringBuilder.toString().contains("55 55 34 12")) {
                    mPresenter.setSupportUserIdPair(false);
                    SPDao.getInstance().setOnlyJLoTAUuid(true);
                    String devAddr1 = deviceAddressDown1(devAddr);
                    SPDao.getInstance().setSearchConnectBleMac(devAddr1);
                } else {
                    SPDao.getInstance().setOnlyJLoTAUuid(false);
                }
                // Connecting continues in DeviceConnectedActivity; this screen finishes.
                startActivity(new Intent(this, DeviceConnectedActivity.class));
                finish();
            }
        }
    }

    /**
     * Show Connecting Dialog
     */
    private void showConnectingDialog() {
        // The null check keeps at most one connecting dialog, and none is created once the
        // activity is finishing.
        if (mConnecteDialog == null && getRunningActivityName()) {
            mConnecteDialog = new CustomCardProgressDialog.Builder(this);
            mConnecteDialog.create().show();
            mConnecteDialog.setMessage(StringUtil.getInstance().getStringResources(R.string.ble_connecting));
            mConnecteDialog.setTipVisible(true);
        }
    }
    /**
     * Dismiss Connecting Dialog
     */
    private void dismissConnectingDialog() {
        // The finally block resets the reference even when dismissing throws or the condition
        // fails, so the next showConnectingDialog always builds a fresh dialog.
        try {
            if (mConnecteDialog != null && mConnecteDialog.isShowing() && getRunningActivityName()) {
                mConnecteDialog.dismissDialog();
                mConnecteDialog = null;
            }
        } catch (Exception e) {
        } finally {
            mConnecteDialog = null;
        }
    }

    /**
     * Returns true while the activity is not finishing; dialog code uses it to avoid showing or
     * dismissing on a finishing activity.
     */
    private boolean getRunningActivityName() {
        return !isFinishing();
    }

    //检测系统的GPS功能是否打开
    private boolean isGpsOpen() {
        // Both a query and a prompt: with the GPS provider off it shows the open-GPS dialog and
        // returns false.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsProvider) {
            showOpenGpsDialog(StringUtil.getInstance().getStringResources(R.string.open_gps_tip));
        }
        return gpsProvider;
    }
    /**
     * If GPS is still off, the settings screen is opened with GPS_RE so onActivityResult re-checks
     * on return; if the user already turned it on, any stale prompt is closed.
     */
    private void initGPS() {//GPS未打开时跳转到位置设置界面
        LocationManager locationManager = (LocationManager) SearchDeviceActivity.this.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnabled) {
            startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), GPS_RE);
        } else {
            if (openGpsDialogBuilder != null && openGpsDialogBuilder.isShowing()) {
                openGpsDialogBuilder.dismiss();
            }
        }
    }
    /**
     * API 23 (Android 6.0) or newer; on these versions this screen requires location permission
     * and GPS before scanning.
     */
    private boolean isAndroid_6() {
        boolean result = false;// Android 6 6.0以上
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            result = true;
        }
        return result;
    }
    /**
     * API 31 (Android 12) or newer, where Bluetooth scan and connect are runtime permissions.
     */
    private boolean isAndroid_12() {
        boolean result = false;// Android 12
        if (android.os.Build.VERSION.SDK_INT >= 31) {
            result = true;
        }
        return result;
    }
    /**
     * The GPS prompt currently shown, kept so a new prompt can replace it and initGPS can close
     * it.
     */
    private NoTitleDoubleDialog openGpsDialogBuilder = null;
    private void showOpenGpsDialog(String hintText) {
        if (getRunningActivityName()) {
            // An older prompt is dismissed first so repeated calls, such as one per onResume,
            // never stack dialogs.
            if (openGpsDialogBuilder != null && openGpsDialogBuilder.isShowing()) {
                openGpsDialogBuilder.dismiss();
            }
            openGpsDialogBuilder = new NoTitleDoubleDialog(this);
            openGpsDialogBuilder.show();
            openGpsDialogBuilder.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    initGPS();
                }
            });
            openGpsDialogBuilder.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            openGpsDialogBuilder.setComment1(hintText);
        }

    }

    private void doFinish() {
        finish();
    }

    @Override
    public void bleManualConnectStateChange(int state) {
        UteLog.i("SearchDeviceActivity 收到连接状态改变 state =" + state);
        // State 2 is the success path: the MAC stored for the search becomes the last connected
        // MAC, the name comes from the presenter and the bind status is set to 1.
        if (state == 2) {
            SPDao.getInstance().setSearchConnectBle(false);
            SPDao.getInstance().setLastConnectBleMac(SPDao.getInstance().getSearchConnectBleMac());
            SPDao.getInstance().setLastConnectBleName(mPresenter.getDeviceName());
            SPDao.getInstance().setBindDeviceStatus(1);
            // The QR route registers the binding on the server too, as DeviceConnectedActivity does.
            if (SPDao.getInstance().isLogin()) {
                BindBleRequest bleRequest = SystemUtils.getBindBleInfo();
                mPresenter.bindble(bleRequest.getBle_product_name(), bleRequest.getMac(), SPDao.getInstance().getIMEI());
            }
            // The timeout is removed before finishing so the handler cannot disconnect the device
            // that just connected.
            mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
            dismissConnectingDialog();
            doFinish();
        } else if (state == 1) {
            // State 1 shows the connecting dialog; repeats are ignored by its null check.
            showConnectingDialog();
        } else {
                // Any other state with Bluetooth off gives up without retrying: flag cleared,
                // dialog closed.
                if (!mPresenter.isBluetoothEnable()) {
                    SPDao.getInstance().setSearchConnectBle(false);
                    dismissConnectingDialog();
            } else {
                // Retry branch: while the search flag holds, a 30 s timeout is armed only if none
                // is pending, so repeated states do not push the deadline. E.g. three drops within
                // 10 s still time out 30 s after the first; each drop reconnects to the saved MAC.
                if (SPDao.getInstance().getSearchConnectReConnectBle()) {// 点击绑定的设备没有被连接
                    if (SPDao.getInstance().getSearchConnectBle()) {//等于true
                        if (!mHandler.hasMessages(CONNECT_BLE_TIME_OUT_MSG)) {
                            mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30000);
                        }
                        mPresenter.connectDeviceFirst(SPDao.getInstance().getSearchConnectBleMac());
                    } else {
                        dismissConnectingDialog();
                    }
                } else {
                    // mResetResult is consumed once; the pending timeout is removed before
                    // posting, so the full 30 s restarts.
                    if (ConstantScan.mResetResult) {
                        ConstantScan.mResetResult = false;
                        mHandler.removeMessages(CONNECT_BLE_TIME_OUT_MSG);
                        mHandler.sendEmptyMessageDelayed(CONNECT_BLE_TIME_OUT_MSG, 30000);
                    } else {
                        dismissConnectingDialog();
                    }
                }
            }
        }

    }
    /**
     * True in list mode, false in QR-address mode; startQRCode clears it and startScanDevice sets
     * it.
     */
    private boolean isClickBindDevice = true;
    @Override
    public void isStartScan(boolean isStartScan) {
        UteLog.d("isStartScan =" + isStartScan);
    }

    @Override
    public void onScanning(UteScanDevice uteScanDevice) {
        String address = uteScanDevice.getDevice().getAddress();
        UteLog.d("DeviceFragment onScanning  address = " + address);
        if (isClickBindDevice) {
            // Weak devices are dropped by absolute RSSI: -95 gives 95 > 90 and is skipped, while
            // -90 is kept.
            int rssi = Math.abs(uteScanDevice.getRssi());
            if (rssi > 90 ) {
                return;
            }
            String deviceName = "";
            // On API 31+ reading the name needs BLUETOOTH_CONNECT; without it the name stays empty
            // and the device is dropped just below.
            if (isAndroid_12()) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                    deviceName = uteScanDevice.getDevice().getName();
                }
            } else {
                deviceName = uteScanDevice.getDevice().getName();
            }
            if (TextUtils.isEmpty(deviceName)) {
                return;
            }
            boolean filterUser = false;
            byte[] scanRecord = uteScanDevice.getScanRecord();
            final StringBuilder stringBuilder = new StringBuilder(scanRecord.length);
            for (byte byteChar : scanRecord) {
                stringBuilder.append(String.format("%02X ", byteChar));
            }
            // filterUser is set by the two-byte pattern anywhere in the record or by a name
            // starting with "AT".
            if (stringBuilder.toString().contains("55 55") || deviceName.startsWith("AT")) {
                filterUser = true;
            }
            boolean filterJxRk = false;
            String advertisementData = stringBuilder.toString();
            // filterJxRk is set by any of the three byte patterns.
            if (advertisementData.contains("33 55") || advertisementData.contains("36 55") || advertisementData.contains("4C 42 4F 4F")) {
                filterJxRk = true;
            }
            boolean filterJLOTA = stringBuilder.toString().contains("55 55 22 22");
            // Platform tag: filterUser gives 1, otherwise 2, and the four-byte pattern overrides
            // to 4. A record containing "55 55 22 22" sets filterUser and filterJLOTA, ending at
            // 4; one with only "33 55" gives 2. Only devices matching at least one filter are
            // listed.
            int devicePlatform = filterUser ? 1 : 2;
            if (filterJLOTA) {
                devicePlatform = 4;
            }
            if (filterUser || filterJxRk || filterJLOTA) {
                UteLog.d("onScanning onScanning deviceName = " + deviceName + ",address = " + uteScanDevice.getDevice().getAddress() + ",广播 = " + stringBuilder
                        +",filterJxRk=" + filterJxRk + ",devicePlatform=" + devicePlatform);
                uteScanDevice.setDevicePlatform(devicePlatform);
                addDevice(uteScanDevice);
            }
        } else {
            // QR mode: results with any other address are ignored and the scan keeps running.
            if (mScanDeviceAddress.equals(address)) {
                UteLog.d("搜索到了跟扫码地址相同的设备，开始连接");
                // The scan stops, the state listener is registered again and the MAC and
                // in-progress flag are persisted, so bleManualConnectStateChange can read them
                // while connecting.
                mPresenter.stopScan();
                mPresenter.registerDeviceStateListener();
                SPDao.getInstance().setSearchConnectBleMac(address);
                SPDao.getInstance().setSearchConnectBle(true);
                String deviceName = "";
                if (isAndroid_12()) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED) {
                        deviceName = uteScanDevice.getDevice().getName();
                    }
                } else {
                    deviceName = uteScanDevice.getDevice().getName();
                }
                // An empty name is matched as an empty string, and the connect still goes ahead.
                if (deviceName == null) {
                    deviceName = "";
                }
                boolean filterUser = false;
                byte[] scanRecord = uteScanDevice.getScanRecord();
                final StringBuilder stringBuilder = new StringBuilder(scanRecord.length);
                for (byte byteChar : scanRecord) {
                    stringBuilder.append(String.format("%02X ", byteChar));
                }
                if (stringBuilder.toString().contains("55 55") || deviceName.startsWith("AT")) {
                    filterUser = true;
                }
                boolean filterJxRk = false;
                String advertisementData = stringBuilder.toString();
                if (advertisementData.contains("33 55") || advertisementData.contains("36 55") || advertisementData.contains("4C 42 4F 4F")) {
                    filterJxRk = true;
                }
                boolean filterJLOTA = stringBuilder.toString().contains("55 55 22 22");
                int devicePlatform = filterUser ? 1 : 2;
                if (filterJLOTA) {
                    devicePlatform = 4;
                }
                // Same classification as list mode, and the device is also added to the list. If
                // no filter matches, no tag is set here and getDevicePlatform below returns
                // whatever value the object already held.
                if (filterUser || filterJxRk || filterJLOTA) {
                    UteLog.d("onScanning onScanning deviceName = " + deviceName + ",address = " + uteScanDevice.getDevice().getAddress() + ",广播 = " + stringBuilder
                            +",filterJxRk=" + filterJxRk + ",devicePlatform=" + devicePlatform);
                    uteScanDevice.setDevicePlatform(devicePlatform);
                    addDevice(uteScanDevice);
                }

                SPDao.getInstance().setSearchConnectDevicePlatform(uteScanDevice.getDevicePlatform());
                UteLog.i("扫码连接 address = " + address + ",devicePlatform = " + uteScanDevice.getDevicePlatform());
                // Connects at once; progress and success arrive through
                // bleManualConnectStateChange.
                mPresenter.connectDeviceFirst(address);
            }
        }
    }
    /**
     * Null input returns null; otherwise the bytes are decoded by GBUtils and the text is logged.
     */
    public static String byteArrayToStr(byte[] byteArray) {
        if (byteArray == null) {
            return null;
        }
        String str = GBUtils.getInstance().byteArrayToString(byteArray);
        UteLog.d("asString asString =" + str);
        return str;
    }
    @Override
    public void onScanComplete(List<UteScanDevice> scanDevice) {
        UteLog.d("onScanComplete scanDeviceList =" + scanDevice.size());
        if (!isOnItemClick) {
            updateListView(false);
        }
    }
    /**
     * 打开添加设备 需要一直搜索 有设备符合条件有更新
     */
    private void startScanDevice() {
        // Resets to list mode with a new empty list; the call to updateListView(false) shows the
        // not-found layout until the first accepted device calls updateListView(true).
        isOnItemClick = false;
        isClickBindDevice = true;
        mLeDevices = new ArrayList<>();
        mPresenter.startScan(8000);
        updateListView(false);
    }
    private void stopScanDevice() {
        mPresenter.stopScan();
    }
    /**
     * A device with an already listed address replaces that entry in place, keeping its position;
     * only a new address is appended and refreshes the layout.
     */
    private void addDevice(UteScanDevice device) {
        boolean had = false;
        for (int i = 0; i < mLeDevices.size(); i++) {
            if (mLeDevices.get(i).getDevice().getAddress().equals(device.getDevice().getAddress())) {
                had = true;
                mLeDevices.remove(i);
                mLeDevices.add(i, device);
            }
        }
        if (!had) {
            mLeDevices.add(device);
            updateListView(true);
        }
    }

    private void clear() {
        mLeDevices.clear();
    }

    /**
     * true shows the searching layout with the list unsorted; false with no devices shows
     * not-found with search-again and QR buttons; false with devices shows the select layout with
     * a sorted list. The final block hides the list whenever it is empty, whichever branch ran.
     */
    private void updateListView(boolean isScan) {
        if (isScan) {
            binding.tvSearchingDevice.setText(StringUtil.getInstance().getStringResources(R.string.searching_device));
            binding.letDeviceCloneToPhone.setText(StringUtil.getInstance().getStringResources(R.string.let_device_clone_to_phone));
            binding.rlSearchAgain.setVisibility(View.GONE);
            binding.addDevice.setVisibility(View.VISIBLE);
            binding.tvHelp.setVisibility(View.GONE);
            binding.searchAgainFound.setVisibility(View.GONE);
            binding.llSearchingTitle.setVisibility(View.VISIBLE);
            mLeDeviceListAdapter.setSortDevice(false, mLeDevices);
            binding.letDeviceCloneToPhone.setVisibility(View.VISIBLE);
            binding.llWeiSearch.setVisibility(View.GONE);
            binding.btQrcode.setVisibility(View.GONE);
            binding.xListView.setVisibility(View.VISIBLE);
        } else {
            binding.tvHelp.setVisibility(View.VISIBLE);
            if (mLeDevices == null || mLeDevices.size() == 0) {
                binding.tvSearchingDevice.setText(StringUtil.getInstance().getStringResources(R.string.device_not_found));
                binding.letDeviceCloneToPhone.setText(StringUtil.getInstance().getStringResources(R.string.device_attached_and_has_power));
                binding.rlSearchAgain.setVisibility(View.GONE);
                binding.addDevice.setVisibility(View.VISIBLE);
                binding.searchAgainFound.setVisibility(View.VISIBLE);
                binding.llSearchingTitle.setVisibility(View.VISIBLE);
                binding.letDeviceCloneToPhone.setVisibility(View.GONE);
                binding.llWeiSearch.setVisibility(View.VISIBLE);
                binding.btQrcode.setVisibility(View.VISIBLE);
                binding.xListView.setVisibility(View.GONE);
            } else {
                binding.tvSearchingDevice.setText(StringUtil.getInstance().getStringResources(R.string.select_bind_device));
                binding.rlSearchAgain.setVisibility(View.GONE);
                binding.addDevice.setVisibility(View.VISIBLE);
                binding.searchAgainFound.setVisibility(View.GONE);
                binding.llSearchingTitle.setVisibility(View.GONE);
                mLeDeviceListAdapter.setSortDevice(true, mLeDevices);
                binding.llWeiSearch.setVisibility(View.GONE);
                binding.btQrcode.setVisibility(View.GONE);
                binding.xListView.setVisibility(View.VISIBLE);
            }
        }
        if (mLeDevices == null || mLeDevices.size() == 0) {
            binding.xListView.setVisibility(View.GONE);
        } else {
            binding.xListView.setVisibility(View.VISIBLE);
        }

    }

    //check Bluetooth Permissions
    private void requestBluetoothPermissions() {
        // hadAgreedBtPermission is written when the RxPermissions callback fires; below API 23 no
        // runtime request exists and it is set at once.
        if (isAndroid_12()) {
            String[] ble = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationPermissions();
            RxPermissions rxPermissions_ble = new RxPermissions(this);
            rxPermissions_ble.request(ble)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            hadAgreedBtPermission = aBoolean;
                        }
                    });
        } else if (isAndroid_6()) {
            String[] ble = UtePermissionsUtils.getInstance().locationPermissionsForeground();
            RxPermissions rxPermissions_ble = new RxPermissions(this);
            rxPermissions_ble.request(ble)
                    .subscribe(new Action1<Boolean>() {
                        @Override
                        public void call(Boolean aBoolean) {
                            hadAgreedBtPermission = aBoolean;
                        }
                    });
        } else {
            hadAgreedBtPermission = true;
        }
    }

    /**
     * Asks the presenter; unlike isOpenBluetooth it never prompts.
     */
    private boolean isBluetoothOpen() {
        return mPresenter.isBluetoothEnable();
    }
    private void openBluetooth() {
        if (isTurnOnBtIntent) {
            return;
        }
        isTurnOnBtIntent = true;
        final Intent TurnOnBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // On API 31+ the enable request needs BLUETOOTH_CONNECT, so that permission is requested
        // first; if it is denied, no request is launched and isTurnOnBtIntent stays set.
        if (isAndroid_12()) {//Android 12
            boolean isHaveBluethoothConnectPermission = UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(this);
            if (!isHaveBluethoothConnectPermission) {
                String[] bluethoothConnectPermissions = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(bluethoothConnectPermissions)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                if (aBoolean) {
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
     * devAddr down 1
     */
    private String deviceAddressDown1(String devAddr) {
        // The last byte of the address is read as an int, reduced by one and written back, so a
        // final byte of 0x10 becomes 0x0F; the other bytes are unchanged.
        byte[] addrBytes = BluetoothUtil.addressCovertToByteArray(devAddr);
        int mac3 = CHexConver.byteToInt(addrBytes[addrBytes.length - 1]);
        mac3 = mac3 - 1;
        addrBytes[addrBytes.length - 1] = CHexConver.intToByte(mac3);
        String newAddr = BluetoothUtil.hexDataCovetToAddress(addrBytes);
        UteLog.i("deviceAddressAdd1 devAddr = " + devAddr + ",newAddr = " + newAddr);
        return newAddr;
    }
}
