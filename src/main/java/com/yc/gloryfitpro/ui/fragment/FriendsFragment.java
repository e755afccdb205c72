/*
 * Shows the logged-in user's friends as a horizontal strip of avatars and a vertical detail list,
 * and links to adding friends, reading friend messages, showing the user's own code and scanning a
 * friend's QR code. The presenter built in getPresenter reports back through getFriendsSuccess and
 * getFriendsMessageSuccess, which refill the shared lists that the two adapters and the message
 * screen read. Before the scanner opens, the fragment checks GPS on Android 6 and later, then
 * Bluetooth, then permissions that depend on the Android version. Any missing piece opens a
 * confirm dialog whose type code decides what its two buttons do. A successful scan returns
 * through onActivityResult and opens the add-friend screen with the scanned key.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.widget.PopupWindowCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ute.zxinglibrary.android.CaptureActivity;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentFriendsBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.friends.FriendsModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendMessageListResult;
import com.yc.gloryfitpro.net.entity.result.main.friend.FriendsListRetResult;
import com.yc.gloryfitpro.presenter.main.friends.FriendsPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.friends.AddFriendsActivity;
import com.yc.gloryfitpro.ui.activity.main.friends.FriendsInfoActivity;
import com.yc.gloryfitpro.ui.activity.main.friends.FriendsMessageActivity;
import com.yc.gloryfitpro.ui.activity.main.friends.MyCodeActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.adapter.main.friends.FriendsInfoListAdapter;
import com.yc.gloryfitpro.ui.adapter.main.friends.HeadAdapter;
import com.yc.gloryfitpro.ui.dialog.HomeMenuPop;
import com.yc.gloryfitpro.ui.dialog.NoLoginDialog;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.view.main.friends.FriendsListView;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 *  好友页fragment
 */
public class FriendsFragment extends BaseFragment<FragmentFriendsBinding, FriendsPresenter> implements FriendsListView, View.OnClickListener {
    private final String TAG = FriendsFragment.class.getSimpleName();
    private HeadAdapter headAdapter;//顶部头像列表适配器
    private FriendsInfoListAdapter friendsInfoListAdapter;//好友列表适配器
    /**
     * The adapters get these exact list objects in init, and later updates clear and refill them
     * in place, so an item position always indexes what the adapter is showing.
     */
    private List<FriendsListRetResult.FriendsList> headList = new ArrayList<>();//顶部头像集合
    private List<FriendsListRetResult.FriendsList> infoList = new ArrayList<>();//底部详细信息集合
    /**
     * Filled by getFriendsMessageSuccess and sent to the message screen as JSON; it stays empty
     * until the first message response arrives.
     */
    private List<FriendMessageListResult.MessageList> messageLists = new ArrayList<>();//好友消息集合
    /**
     * Set to 1 on manual add and to 2 just before the scanner starts; onActivityResult passes on
     * whatever value it holds at that moment.
     */
    private int friendType = 1;//添加好友方式：1 手动添加，2 扫码添加


    @Override
    public FriendsPresenter getPresenter() {
        // Pairs a new model with this fragment as the view, so results come back through the
        // FriendsListView callbacks below.
        return new FriendsPresenter(new FriendsModelImpl(), this);
    }


    @Override
    public void init() {
        //更多弹窗/添加好友/查看好友消息
        addClickListener(new int[]{R.id.iv_friends_more, R.id.ly_friends_add, R.id.iv_friends_message});

        //顶部头像列表
        LinearLayoutManager headLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // The head strip is horizontal and the detail list is vertical; both are given their
        // adapters before any data arrives, so they start empty.
        binding.rvHeadRecyclerview.setLayoutManager(headLayoutManager);
        headAdapter = new HeadAdapter(getContext(), headList);
        binding.rvHeadRecyclerview.setAdapter(headAdapter);
        //底部详细信息列表
        LinearLayoutManager friendsLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        binding.rvFriendsRecyclerview.setLayoutManager(friendsLayoutManager);
        friendsInfoListAdapter = new FriendsInfoListAdapter(getContext(), infoList);
        binding.rvFriendsRecyclerview.setAdapter(friendsInfoListAdapter);
        // Position i indexes headList, the same list object the head adapter shows, so the tapped
        // avatar and the friend passed to the detail screen match.
        headAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                FriendsListRetResult.FriendsList friendsList = headList.get(i);
                Intent intent = new Intent(getContext(), FriendsInfoActivity.class);
                intent.putExtra("friendsList", friendsList);
                startActivity(intent);
            }
        });

    }


    @Override
    public void getFriendsSuccess(List<FriendsListRetResult.FriendsList> list) {
        // The list must not be null. An empty list switches the screen to the no-data image
        // instead of the lists.
        if (list.size() != 0) {
            //有好友  展示列表
            binding.rvFriendsRecyclerview.setVisibility(View.VISIBLE);
            binding.rvHeadRecyclerview.setVisibility(View.VISIBLE);
            binding.ivNodata.setVisibility(View.GONE);

            // Both lists are cleared before adding, so a repeated callback replaces the friends
            // instead of appending duplicates; both lists then hold the same friend objects.
            headList.clear();
            infoList.clear();
            headList.addAll(list);

            infoList.addAll(list);

            // setNewData receives the same list object the adapter already holds, and
            // notifyDataSetChanged then redraws every row.
            headAdapter.setNewData(headList);
            headAdapter.notifyDataSetChanged();

            friendsInfoListAdapter.setNewData(infoList);
            friendsInfoListAdapter.notifyDataSetChanged();
        } else {
            //没有好友
            binding.rvHeadRecyclerview.setVisibility(View.INVISIBLE);
            binding.rvFriendsRecyclerview.setVisibility(View.GONE);
            binding.ivNodata.setVisibility(View.VISIBLE);
        }

    }


    public void getFriendsData() {
        // Logged in, it asks the presenter for both friends and message state; logged out, it
        // empties both friend lists and redraws, so a previous account's friends stop showing.
        if (SPDao.getInstance().isLogin()) {
            mPresenter.getFriends();
            mPresenter.getFriendMessage();
        } else {
            headList.clear();
            infoList.clear();
            headAdapter.notifyDataSetChanged();
            friendsInfoListAdapter.notifyDataSetChanged();
        }

    }


    //========================================================================================================

    @Override
    public void onClick(View view) {
        // Every button needs a login; without one the login dialog appears instead.
        if (SPDao.getInstance().isLogin()) {
            if (view.getId() == R.id.iv_friends_more) {
                HomeMenuPop homeMenuPop = new HomeMenuPop(new HomeMenuPop.PopEventListener() {
                    @Override
                    public void onClickEvent(View v) {
                        if (v.getId() == R.id.tv_scan) {
                            startQRCode();
                        } else if (v.getId() == R.id.tv_code) {
                            startActivity(new Intent(getContext(), MyCodeActivity.class));
                        }
                    }
                });
                // The menu drops down from the "more" icon, offset 15 px horizontally and 40 px
                // vertically, aligned to the start edge.
                PopupWindowCompat.showAsDropDown(homeMenuPop, view, 15, 40, Gravity.START);
            } else if (view.getId() == R.id.ly_friends_add) {
                //添加好友
                friendType = 1;
                Intent intent = new Intent(getContext(), AddFriendsActivity.class);
                intent.putExtra("type", friendType);
                startActivity(intent);
            } else if (view.getId() == R.id.iv_friends_message) {
                //查看好友消息
                Intent intent = new Intent(getContext(), FriendsMessageActivity.class);
                // The message screen gets a JSON snapshot of the list from the last
                // getFriendsMessageSuccess, not a live reference.
                intent.putExtra("messageList", new Gson().toJson(messageLists));
                startActivity(intent);

            }
        } else {
            showNoLoginDialog();
        }


    }


    private boolean isAndroid_12() {
        // Android 12 is API level 31 (S), which introduced the separate Bluetooth scan and connect
        // permissions.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }


    private boolean isGpsOpen() {
        //检查定位gps是否打开
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // This check has a side effect: when GPS is off it also opens the GPS prompt dialog, so
        // callers only need to return on false.
        boolean open = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!open) {//false
            showNormalDialog(getResources().getString(R.string.open_gps_tip), NO_GPS_TYPE);
        }
        return open;
    }


    private void startQRCode() {
        // The checks run in order: GPS (Android 6+), then Bluetooth, then permissions. Each
        // failure shows its own prompt and stops. onActivityResult only reacts to REQUEST_SCAN, so
        // after the user turns GPS or Bluetooth on they must tap scan again.
        if (isAndroid_6()) {
            boolean isOpenGPS = isGpsOpen();
            if (!isOpenGPS) {
                return;
            }
        }

        //判断系统蓝牙是否打开
        boolean openBluetooth = isOpenBluetooth();
        if (!openBluetooth) {
            return;
        }

        if (isAndroid_12()) {
            // On Android 12+ the scanner needs Bluetooth scan, Bluetooth connect, location and
            // camera all granted; otherwise the Android 12 explanation dialog offers to request
            // them.
            if (UtePermissionsUtils.getInstance().checkBluethoothScanConnectLocationCameraPermissions(getActivity())) {
                startScanActivity();
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind_android12), TYPE_SCAN_CONTENT_ANDROID12);
            }
        } else if (isAndroid_6()) {
            // On Android 6 to 11 only foreground location and camera are checked.
            boolean b = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(getActivity());
            boolean c = UtePermissionsUtils.getInstance().checkPermissionCamera(getActivity());
            boolean isPermission = b && c;
            if (isPermission) {
                startScanActivity();
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.custom_permission_scan_bind), TYPE_SCAN_CONTENT);
            }
        } else {
            // Below Android 6 permissions are granted at install time, so the scanner opens
            // directly.
            startScanActivity();
        }


    }


    //跳转扫描界面
    private void startScanActivity() {
        // friendType is set before launching so the scan result is forwarded to the add-friend
        // screen as type 2.
        friendType = 2;
        Intent starter = new Intent(mContext, CaptureActivity.class);
        starter.putExtra("QRCodeScanScanType", true);
        // The result comes back to onActivityResult under request code 5.
        startActivityForResult(starter, REQUEST_SCAN);
    }

    private boolean isAndroid_6() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }


    //============================判断手机蓝牙状态===========================================
    private final int ENABLE_BT = 1;

    /**
     * 系统蓝牙是否开启
     **/
    private boolean isOpenBluetooth() {
        // Returns false both when the device has no Bluetooth adapter and when Bluetooth is off,
        // but only the off case asks to turn it on.
        BluetoothManager mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                //蓝牙没有开启
                Log.i("BluetoothLeService", "在FragmentSmartPlay开启蓝牙");
                openBluetooth();
                return false;
            } else return true;
        } else return false;
    }


    //打开蓝牙
    private void openBluetooth() {
        // On Android 12+, the enable-Bluetooth request needs the connect permission, so it is
        // requested first; if it is denied, no enable prompt is shown.
        Intent TurnOnBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

        if (isAndroid_12()) {
            //安卓12
            if (!UtePermissionsUtils.getInstance().checkBluethoothConnectPermissions(getActivity())) {
                String[] bluethoothConnectPermissions = UtePermissionsUtils.getInstance().bluethoothConnectPermissions();
                RxPermissions rxPermission = new RxPermissions(getActivity());
                // The request emits true only when every listed permission is granted.
                rxPermission.request(bluethoothConnectPermissions).subscribe(new Action1<Boolean>() {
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UteLog.i("DeviceFragment--onActivityResult,requestCode=" + requestCode + ",resultCode=" + resultCode);

        // Only a completed scan is handled; a cancelled scan or any other request code is just
        // logged.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            // Reads the decoded text returned by the scanner (null if it is absent) and forwards
            // it unchanged as the friend key.
            String qrCodeResult = data.getStringExtra("QRCodeScanBindBandKey");
            UteLog.i("FriendsFragment 解码结果 =" + qrCodeResult);

            Intent intent = new Intent(getContext(), AddFriendsActivity.class);
            intent.putExtra("type", friendType);
            intent.putExtra("fuserKey", qrCodeResult);
            startActivity(intent);


        }


    }
    //============================================end==================================================

    // ====================================权限判断==========================================================

    private final int REQUEST_SCAN = 5;//扫码界面请求码
    /**
     * Request code for the system location settings screen opened by initGPS; its result is not
     * handled in onActivityResult.
     */
    private final int GPS_RE = 2;//打开定位设置请求码
    /**
     * Dialog type codes, read by showNormalDialog to choose what its confirm and cancel buttons
     * do; they are separate from the request codes above.
     */
    private final int NO_GPS_TYPE = 52;//没有打开定位
    private final int TYPE_PERMISSION_ANDROID12 = 56;
    private final int TYPE_SCAN_CONTENT = 64;
    private final int TYPE_SCAN_CONTENT_ANDROID12 = 72;
    private final int TYPE_SCAN_BIND_ANDROID = 73;

    private void initGPS() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Checks GPS again at tap time and opens the system location settings only if it is still
        // off.
        boolean open = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!open) {//false
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, GPS_RE);
        }
    }

    private void showNormalDialog(String content, int type) {
        // The dialog is shown first and then has its buttons and text filled in. The confirm
        // action depends on type: turn on GPS, or request permissions and then re-run the
        // Bluetooth and GPS checks before scanning.
        NoTitleDoubleDialog updateAppDialog = new NoTitleDoubleDialog(getActivity());
        updateAppDialog.show();
        updateAppDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (type) {
                    case NO_GPS_TYPE://没有打开定位
                        initGPS();
                        break;

                    case TYPE_SCAN_CONTENT://扫描按钮: 1 + 2
                        if (getActivity() != null) {
                            String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                            // After the grant, Bluetooth is checked before GPS, the reverse of the
                            // order in startQRCode. Either check can show its own prompt and stop
                            // the scan.
                            PermissoinUploadUtil.getInstance().requestPermission("1,2", getActivity(), permission, new PermissoinUploadUtil.PermissionCallback() {
                                @Override
                                public void OnPermissionCallback(boolean granted) {
                                    if (granted) {
                                        boolean openBluetooth = isOpenBluetooth();
                                        if (openBluetooth) {
                                            //判断gps是否打开
                                            if (isAndroid_6()) {
                                                boolean gpsOpen = isGpsOpen();
                                                if (gpsOpen) {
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
                    case TYPE_SCAN_CONTENT_ANDROID12://扫描按钮ANDROID12:12+
                        // The version guard keeps the Android 12 scan and connect permissions from
                        // being requested on older systems.
                        if (getActivity() != null && isAndroid_12()) {
                            String[] scan = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationCameraPermissions();

                            RxPermissions rxPermissions = new RxPermissions(getActivity());
                            rxPermissions.request(scan).subscribe(new Action1<Boolean>() {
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
                    case TYPE_SCAN_BIND_ANDROID:
                        //android 12+
                        if (getActivity() != null && isAndroid_12()) {
                            String[] scan = UtePermissionsUtils.getInstance().bluethoothScanConnectLocationPermissions();
                            RxPermissions rxPermissions = new RxPermissions(getActivity());
                            rxPermissions.request(scan).subscribe(new Action1<Boolean>() {
                                @Override
                                public void call(Boolean aBoolean) {
                                    if (aBoolean) {
                                        // The return value is ignored; the call is made only so it
                                        // prompts to turn Bluetooth on.
                                        isOpenBluetooth();
                                    }
                                }
                            });

                        }
                        break;

                }

                // The dialog closes at once; permission results arrive later through the
                // asynchronous callbacks above.
                dialog.dismiss();
            }
        });
        updateAppDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {

                // Cancelling a permission dialog opens the in-app permission settings screen,
                // while cancelling the GPS dialog only closes it.
                if (type == TYPE_PERMISSION_ANDROID12 || type == TYPE_SCAN_CONTENT
                        || type == TYPE_SCAN_CONTENT_ANDROID12
                        || type == TYPE_SCAN_BIND_ANDROID) {
                    Intent intent = new Intent(mContext, PermissionSettingsActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();

            }
        });
        updateAppDialog.setComment1(content);
        if (type == TYPE_PERMISSION_ANDROID12 || type == TYPE_SCAN_CONTENT
                || type == TYPE_SCAN_CONTENT_ANDROID12
                || type == TYPE_SCAN_BIND_ANDROID) {
            // Permission dialogs get permission-specific button labels and message text; the GPS
            // dialog keeps the default labels and shows only its content text.
            updateAppDialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm),
                    StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel),
                    content);
        }

    }

    /**
     * 好友消息状态
     *
     * @param messageState
     * @param list
     */
    @Override
    public void getFriendsMessageSuccess(int messageState, List<FriendMessageListResult.MessageList> list) {
        // State 0 shows the new-message icon; any other value shows the plain icon.
        if (messageState == 0) {//有未读消息
            binding.ivFriendsMessage.setImageResource(R.drawable.icon_message_new_friends);
        } else {
            binding.ivFriendsMessage.setImageResource(R.drawable.icon_friends_mes);
        }
        // The list is refilled in place, so the next tap on the message icon sends the latest
        // messages.
        messageLists.clear();
        messageLists.addAll(list);


    }


    //===============================登录弹窗==============================================
    NoLoginDialog noLoginDialog;

    /**
     * 显示登录弹窗
     */
    private void showNoLoginDialog(){
        // A single dialog is reused. Its positive-button action is attached only when it is first
        // created, so later calls just show it again.
        if (noLoginDialog != null) {
            noLoginDialog.show();
        } else {
            noLoginDialog = new NoLoginDialog(getActivity());
            noLoginDialog.show();
            noLoginDialog.setPositiveButton((dialog, which) -> {
                // Confirming opens the login screen and closes the dialog.
                startActivity(new Intent(mContext, LoginActivity.class));
                dialog.dismiss();
            });
        }
    }
}
