/*
 * Hosts the app's four bottom-tab pages in one container and switches between them by hiding every
 * added fragment and showing the chosen one in a single transaction. On init it starts the
 * background service, builds the fragments, and asks the presenter for a newer app version and
 * whether the login token still works. The presenter answers through the view callbacks. Back
 * presses never finish the activity: they toggle a quit bar, tracked by isBackDialogShow, which
 * onClick, onResume and OnKeyBack all read and flip. EventBus messages can switch tabs or trigger
 * presenter calls.
 */
package com.yc.gloryfitpro.ui.activity.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusRefreshElbpToken;
import com.yc.gloryfitpro.bean.EventBus.EventBusWeekly;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.ActivityMainBinding;
import com.yc.gloryfitpro.jlota.WatchJl;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainModelImpl;
import com.yc.gloryfitpro.net.entity.result.main.mine.GetAppVersionResult;
import com.yc.gloryfitpro.presenter.main.MainPresenter;
import com.yc.gloryfitpro.services.MainService;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.activity.login.LoginActivity;
import com.yc.gloryfitpro.ui.activity.main.mine.PermissionSettingsActivity;
import com.yc.gloryfitpro.ui.dialog.NoTitleDoubleDialog;
import com.yc.gloryfitpro.ui.dialog.UpdateTipDialog;
import com.yc.gloryfitpro.ui.fragment.FriendsFragment;
import com.yc.gloryfitpro.ui.fragment.HomeFragment;
import com.yc.gloryfitpro.ui.fragment.LocationFragment;
import com.yc.gloryfitpro.ui.fragment.MineFragment;
import com.yc.gloryfitpro.ui.view.main.MainView;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主Activity。
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainPresenter> implements MainView {
    private final String TAG = "MainActivity";
    private FragmentManager fragmentManager;

    //首页
    private HomeFragment homeFragment;
    /**
     * Each tag is both the FragmentManager tag and the key newFragment matches to decide which
     * page to build.
     */
    private final String homeTag = "homeFragment";
    //好友页
    private FriendsFragment friendsFragment;
    private final String friendTag = "friendsFragment";
    //定位页
    private LocationFragment locationFragment;
    private final String locationTag = "locationFragment";
    //运动页
    private final String sportTag = "sportFragment";
    //设备页
    private final String deviceTag = "deviceFragment";
    //我的页
    private MineFragment mineFragment;
    private final String mineTag = "mineFragment";


    /**
     * 退出页面布局是否显示状态,默认false未显示
     */
    private boolean isBackDialogShow = false;


    /**
     * 延迟执行一些操作。
     */
    private final Handler mHandler = new Handler();


    /**
     * Runs in order: service first, then the fragments, so setTabSelectionFragment(0) has a home
     * page to show, then the two presenter requests whose results arrive via
     * showGetAppVersionResult and loginTokenIsUnuseful.
     */
    @Override
    public void init() {
        /*注册开启Service*/
        startMainService();
        addClickListener(new int[]{
                R.id.bottom_layout_homepage,
                R.id.bottom_layout_workout,
                R.id.bottom_layout_smartplay,
                R.id.bottom_layout_personalcenter,
                R.id.yc_quit_bar_quit,
                R.id.yc_quit_bar_trunback,
                R.id.yc_quit_bar_cancel,
                R.id.vCloseBack});
        initFragment();

        mPresenter.getAppNewVersion();
        /*校验token*/
        mPresenter.checkLoginTokenUseful();
    }

    /**
     * 初始化Fragment。
     */
    private void initFragment() {
        fragmentManager = getSupportFragmentManager();

        // All four pages go into one transaction, so the container holds every page from the start
        // and later tab switches only hide and show.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        addFragment(transaction, locationTag);
        addFragment(transaction, friendTag);
        addFragment(transaction, mineTag);
        addFragment(transaction, homeTag);
        /*提交事务*/
        transaction.commitNow();
        setTabSelectionFragment(0);
    }

    /**
     * 给TabItem点击设置Fragment。
     */
    public void setTabSelectionFragment(int index) {
        /*设置item点击效果*/
        setTabSelection(index);
        /*隐藏所有的Fragment*/
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides only fragments already attached; one added later in this same transaction is not
        // yet added and is skipped.
        hideFragments(transaction);

        /*显示指定的Fragment*/
        switch (index) {
            case 0:
                if (homeFragment == null) {
                    addFragment(transaction, homeTag);
                }
                transaction.show(homeFragment);
                break;
            case 1:
                if (friendsFragment == null) {
                    addFragment(transaction, friendTag);
                }
                transaction.show(friendsFragment);
                break;
            case 2:
                if (locationFragment == null) {
                    addFragment(transaction, locationTag);
                }
                transaction.show(locationFragment);
                break;
            // Default sits above case 3 with no break, so any index outside 0 to 3 falls through
            // to the mine page; for example, index 7 shows the mine page.
            default:
            case 3:
                // A newly added fragment is visible by default, so the add alone shows the page;
                // an existing one must be shown explicitly.
                if (mineFragment == null) {
                    addFragment(transaction, mineTag);
                } else {
                    transaction.show(mineFragment);
                }
                break;

        }
        /*提交事务*/
        transaction.commit();
    }


    /**
     * 将Fragment添加到事务中。
     */
    private void addFragment(FragmentTransaction transaction, String tag) {
        // May return a fragment the FragmentManager already holds under this tag, such as one
        // restored after recreation, and the isAdded check keeps it from being added twice.
        Fragment fragment = getNewFragment(tag);
        if (!fragment.isAdded()) {
            transaction.add(R.id.flFragment, fragment, tag);
        }
    }

    /**
     * 获取Fragment。
     */
    private Fragment getNewFragment(String tag) {
        // A found fragment is stored in its typed field so hideFragments and the tab switch act on
        // the instance the manager really holds, not a fresh copy.
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment instanceof HomeFragment) {
            homeFragment = (HomeFragment) fragment;
        } else if (fragment instanceof FriendsFragment) {
            friendsFragment = (FriendsFragment) fragment;
        } else if (fragment instanceof LocationFragment) {
            locationFragment = (LocationFragment) fragment;
        } else if (fragment instanceof MineFragment) {
            mineFragment = (MineFragment) fragment;
        } else {
            // Reached when no fragment has this tag yet; newFragment both creates the page and
            // stores it in its field.
            fragment = newFragment(tag);
        }
        return fragment;
    }

    /**
     * 获取Fragment。
     */
    private Fragment newFragment(String tag) {
        if (homeTag.equals(tag)) {
            homeFragment = new HomeFragment();
            return homeFragment;
        } else if (friendTag.equals(tag)) {
            friendsFragment = new FriendsFragment();
            return friendsFragment;
        } else if (locationTag.equals(tag)) {
            locationFragment = new LocationFragment();
            return locationFragment;

        } else if (mineTag.equals(tag)) {
            mineFragment = new MineFragment();
            return mineFragment;
        }
        // Only the four tags handled above produce a fragment.
        return null;
    }


    /**
     * 隐藏所有的Fragment。
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (homeFragment != null && homeFragment.isAdded()) {
            transaction.hide(homeFragment);
        }
        if (friendsFragment != null && friendsFragment.isAdded()) {
            transaction.hide(friendsFragment);
        }
        if (locationFragment != null && locationFragment.isAdded()) {
            transaction.hide(locationFragment);
        }
        if (mineFragment != null && mineFragment.isAdded()) {
            transaction.hide(mineFragment);
        }

    }


    @Override
    public MainPresenter getPresenter() {
        // Builds a new presenter with its own model on each call, passing this activity as the
        // view that receives the results.
        return new MainPresenter(new MainModelImpl(), this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bottom_layout_homepage) {
            setTabSelectionFragment(0);

        } else if (v.getId() == R.id.bottom_layout_workout) {
            setTabSelectionFragment(1);

        } else if (v.getId() == R.id.bottom_layout_smartplay) {

            // The location tab opens only with foreground location permission; otherwise dialog
            // type 56 explains the need and offers to request it.
            if (UtePermissionsUtils.getInstance().checkPermissionLocationForeground(this)) {
                setTabSelectionFragment(2);
                if (locationFragment != null) {
                    // The null check covers the case where the tab switch has not yet created the
                    // location page.
                    locationFragment.openLocation();
                }
            } else {
                showNormalDialog(StringUtil.getInstance().getStringResources(R.string.permission_location_for_weather), 56);
            }

        } else if (v.getId() == R.id.bottom_layout_personalcenter) {
            setTabSelectionFragment(3);

        } else if (v.getId() == R.id.yc_quit_bar_quit) {
            // The service is stopped first and the process is killed 100 ms later through the
            // handler, giving the stop request a moment to be delivered.
            stopMainService();
            mHandler.postDelayed(() -> Process.killProcess(Process.myPid()), 100);

        } else if (v.getId() == R.id.yc_quit_bar_trunback) {
            // Brings the launcher to the front, so the app goes to the background instead of
            // closing; onResume later hides the quit bar that is still open.
            Intent home = new Intent();
            home.setAction(Intent.ACTION_MAIN);
            home.addCategory(Intent.CATEGORY_HOME);
            home.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(home);

        } else if (v.getId() == R.id.yc_quit_bar_cancel || v.getId() == R.id.vCloseBack) {
            // Only closes the bar when it is shown, because OnKeyBack toggles and would otherwise
            // open it.
            if (isBackDialogShow) {
                OnKeyBack();
            }


        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides the bar at once, without animation, and clears the flag, so returning from the
        // home screen leaves no quit bar open.
        if (isBackDialogShow) {
            binding.quitBar.setVisibility(View.GONE);
            isBackDialogShow = !isBackDialogShow;
        }

        WatchJl.IS_SYNC_LANGUAGE = false;
        // Each resume re-reads location permissions, since the user may have changed them in
        // system settings while away, and refreshes the friends and fence data of pages already
        // created.
        checkLocationBackgroundPermission();
        if (friendsFragment != null) {
            friendsFragment.getFriendsData();
        }
        if (locationFragment != null) {
            locationFragment.getFence();
        }


    }

    /**
     * 设置图标和字体样式
     */
    private void setTabSelection(int index) {
        // Resets all four tabs to their default icon and grey text first, so exactly one tab is
        // highlighted after the switch below.
        clearSelection();

        // Indexes outside 0 to 3 match no case, leaving every tab unhighlighted.
        switch (index) {
            case 0:
                binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_selected);
                binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
                break;
            case 1:
                binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_friends_selected);
                binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
                break;
            case 2:
                binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_location_selected);
                binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
                break;
            case 3:
                binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_selected);
                binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.setting_bg_color));
                break;

        }
    }

    /**
     * 清楚所有的选中状态。
     */
    private void clearSelection() {
        binding.bottomImgHomepage.setImageResource(R.drawable.tabbar_home_default);
        binding.bottomTextHomepage.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

        binding.bottomImgWorkout.setImageResource(R.drawable.tabbar_friends_default);
        binding.bottomTextWorkout.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

        binding.bottomImgSmartplay.setImageResource(R.drawable.tabbar_location_default);
        binding.bottomTextSmartplay.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

        binding.bottomImgPersonancenter.setImageResource(R.drawable.tabbar_my_default);
        binding.bottomTextPersonalcenter.setTextColor(ContextCompat.getColor(this, R.color.color_8285));

    }


    /*******************************************************************
     * 其他
     *******************************************************************/
    /**
     *  启动MainService。
     */
    private void startMainService() {
        Intent serviceIntent = new Intent(this, MainService.class);
        try {
            // From API 26 (O) a background app must use startForegroundService; the exception is
            // caught and only logged, so a refused start does not stop the activity from opening.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(serviceIntent);
            } else {
                startService(serviceIntent);
            }
        } catch (Exception e) {
            UteLog.e(TAG, "serviceIntent启动出现异常 e = " + e);
        }
    }

    /**
     *  停止MainService。
     */
    private void stopMainService() {
        Intent serviceIntent = new Intent(this, MainService.class);
        stopService(serviceIntent);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        UteLog.e(TAG,"MainActivity onDestroy");
    }

    private int getAppVersionCode() {
        int version = 0;
        try {
            // versionCode is the integer build number from the package manager; on lookup failure
            // version stays 0.
            version = getApplicationContext().getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        // Negative values are clamped, so the result is 0 or greater: -3 gives 0, 25 gives 25.
        if (version < 0) {
            return 0;
        } else {
            return version;
        }

    }


    @Override
    public void showGetAppVersionResult(GetAppVersionResult result) {
        // A flag of 0 or less means no update dialog is shown.
        if (result.getFlag() > 0) {
            UpdateTipDialog.showAppVersion(this, result);
        }
    }

    @Override
    public void loginTokenIsUnuseful() {
        // Opens the login screen without finishing this activity.
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so back opens or closes the quit bar and never
        // leaves the activity directly.
        OnKeyBack();
    }

    private void OnKeyBack() {
        if (isBackDialogShow) {
            // Hiding: the bar slides 400 px down over 200 ms and is set GONE when the 200 ms delay
            // ends, together with the animation.
            TranslateAnimation mHiddenAction = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 400.0f);
            mHiddenAction.setDuration(200);
            binding.quitBar.startAnimation(mHiddenAction);
            //延迟
            mHandler.postDelayed(() -> binding.quitBar.setVisibility(View.GONE), 200);

        } else {
            // Showing: the bar slides up from 400 px below over 400 ms, and its visibility is set
            // 200 ms after the animation starts.
            TranslateAnimation mHiddenAction = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, 0.0f,
                    Animation.ABSOLUTE, 400.0f, Animation.ABSOLUTE, 0.0f);
            mHiddenAction.setDuration(400);
            binding.quitBar.startAnimation(mHiddenAction);
            mHandler.postDelayed(() -> binding.quitBar.setVisibility(View.VISIBLE), 200);
        }
        // The flag flips at once, before the delayed visibility change, so a second back press
        // within 200 ms already sees the new state.
        isBackDialogShow = !isBackDialogShow;
    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusWeekly(EventBusWeekly eventBusWeekly) {
        UteLog.i(TAG," onEventBusWeekly eventType = "+eventBusWeekly.getEventType());
        if (eventBusWeekly.getEventType() == 1){
            // Event type 1 moves to the mine tab after 200 ms; other types are only logged.
            mHandler.postDelayed(() -> setTabSelectionFragment(3), 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusRefreshElbpToken(EventBusRefreshElbpToken bus){
        UteLog.i(TAG," onEventBusRefreshElbpToken 请求刷新恒爱token "+new Gson().toJson(bus));
        // A type other than these two constants is logged and ignored.
        if(bus.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_REFRESH){
            mPresenter.refreshElbpToken();
        }else if(bus.type == EventBusRefreshElbpToken.ELBP_EVENT_TYPE_ACTIVE){
            mPresenter.activeElbsAlgorithm();
        }
    }


    /**
     * 检查后台定位权限
     */
    private void checkLocationBackgroundPermission() {
        boolean granted = UtePermissionsUtils.getInstance().checkPermissionLocationForeground(this);
        // From API 29, background location needs its own permission, so the stored status is true
        // only when both foreground and background access are granted; below 29 foreground access
        // is enough.
        if (Build.VERSION.SDK_INT >= 29) {
            boolean grantedBackground = UtePermissionsUtils.getInstance().checkPermissionLocationBackground(this);
            UteLog.i(TAG, "onResume granted=" + granted + ",grantedBackground = " + grantedBackground);

            SPDao.getInstance().setBackgroundLocationPermissionStatus(granted && grantedBackground);
        } else {
            SPDao.getInstance().setBackgroundLocationPermissionStatus(granted);
        }

    }

    /**
     * dialogType picks what the buttons do; 56, the location-permission prompt sent from onClick,
     * is the only type given behaviour here.
     */
    private void showNormalDialog(String comment, final int dialogType) {
        NoTitleDoubleDialog mNoTitleDoubleDialog = new NoTitleDoubleDialog(this);
        mNoTitleDoubleDialog.show();
        mNoTitleDoubleDialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (dialogType == 56) {
                    if (null != MainActivity.this) {
                        String[] permissions = UtePermissionsUtils.getInstance().locationPermissionsForeground();
                        // Asks for the foreground location permissions and switches to the
                        // location tab only if they are granted; on refusal the current tab stays.
                        PermissoinUploadUtil.getInstance().requestPermission("2", MainActivity.this, permissions, new PermissoinUploadUtil.PermissionCallback() {

                            @Override
                            public void OnPermissionCallback(boolean granted) {
                                if (granted) {
                                    setTabSelectionFragment(2);
                                }
                            }
                        });


                    }

                }
                dialog.dismiss();
            }
        });
        mNoTitleDoubleDialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogType == 56) {
                    // For type 56 the negative button opens the app's permission settings page
                    // rather than just closing the dialog.
                    startActivity(new Intent(MainActivity.this, PermissionSettingsActivity.class));
                }
                dialog.dismiss();
            }
        });

        mNoTitleDoubleDialog.setComment1(comment);
        if (dialogType == 56) {
            // For type 56 the button texts and message are replaced with the permission-specific
            // strings after the dialog is already showing.
            mNoTitleDoubleDialog.updateMessage(StringUtil.getInstance().getStringResources(R.string.permission_dialog_confirm), StringUtil.getInstance().getStringResources(R.string.permission_dialog_cancel), comment);
        }

    }
}
