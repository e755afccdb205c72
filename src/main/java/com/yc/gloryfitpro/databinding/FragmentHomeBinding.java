/*
 * Wraps the fragment_home layout, a ConstraintLayout root, and exposes seventeen public
 * references: sixteen children found by id plus clHomeRoot, which is the root itself. Both inflate
 * overloads end in bind. bind resolves the children in a fixed order and turns the top_ui child
 * into a nested TodayFoldHeadBinding. It then either returns a fully populated holder or throws
 * naming the first id it could not find. The fields are final, so callers read the tree as it
 * stood when bind ran.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.smart.CircleClassicsHeader;
import com.yc.gloryfitpro.ui.customview.smart.FySmartRefreshLayout;

/**
 * Construction happens only through bind; the private constructor just stores what bind already
 * checked.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button butHomeIconSwitch;

    @NonNull
    public final CircleClassicsHeader cclhMainCircle;

    /**
     * Refers to the same object as rootView. It is not looked up by id, so it can never be the
     * reason bind fails.
     */
    @NonNull
    public final ConstraintLayout clHomeRoot;

    @NonNull
    public final ConstraintLayout clHomeTitleP;

    @NonNull
    public final ImageView iconConnectHelp;

    @NonNull
    public final ImageView iconWeather;

    @NonNull
    public final ImageView ivChatGpt;

    @NonNull
    public final ImageView ivMineTopBg;

    @NonNull
    public final LinearLayout llWeather;

    @NonNull
    public final NestedScrollView mNestedScrollView;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RelativeLayout rlAction;

    @NonNull
    public final RelativeLayout rlConnectHelp;

    @NonNull
    public final FySmartRefreshLayout srlMainLayout;

    /**
     * A nested binding, not a View; its own fields are filled by TodayFoldHeadBinding.bind on the
     * top_ui subtree.
     */
    @NonNull
    public final TodayFoldHeadBinding topUi;

    @NonNull
    public final TextView tvRefreshConnectStatus;

    @NonNull
    public final TextView tvWeatherTemperature;

    private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button butHomeIconSwitch, @NonNull CircleClassicsHeader cclhMainCircle,
            @NonNull ConstraintLayout clHomeRoot, @NonNull ConstraintLayout clHomeTitleP,
            @NonNull ImageView iconConnectHelp, @NonNull ImageView iconWeather,
            @NonNull ImageView ivChatGpt, @NonNull ImageView ivMineTopBg,
            @NonNull LinearLayout llWeather, @NonNull NestedScrollView mNestedScrollView,
            @NonNull RecyclerView mRecyclerView, @NonNull RelativeLayout rlAction,
            @NonNull RelativeLayout rlConnectHelp, @NonNull FySmartRefreshLayout srlMainLayout,
            @NonNull TodayFoldHeadBinding topUi, @NonNull TextView tvRefreshConnectStatus,
            @NonNull TextView tvWeatherTemperature) {
        this.rootView = rootView;
        this.butHomeIconSwitch = butHomeIconSwitch;
        this.cclhMainCircle = cclhMainCircle;
        this.clHomeRoot = clHomeRoot;
        this.clHomeTitleP = clHomeTitleP;
        this.iconConnectHelp = iconConnectHelp;
        this.iconWeather = iconWeather;
        this.ivChatGpt = ivChatGpt;
        this.ivMineTopBg = ivMineTopBg;
        this.llWeather = llWeather;
        this.mNestedScrollView = mNestedScrollView;
        this.mRecyclerView = mRecyclerView;
        this.rlAction = rlAction;
        this.rlConnectHelp = rlConnectHelp;
        this.srlMainLayout = srlMainLayout;
        this.topUi = topUi;
        this.tvRefreshConnectStatus = tvRefreshConnectStatus;
        this.tvWeatherTemperature = tvWeatherTemperature;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root is neither attached nor given
        // layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is consulted for layout params only. Attaching, when asked, is a separate
        // addView call, and parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order below, and id is reassigned before each one, so a break leaves
        // id on the view that was missing. For example, if iv_mine_top_bg and ll_weather are both
        // absent, the first six lookups succeed, the seventh stops the search, and the message
        // names iv_mine_top_bg.
        missingId: {
            id = R.id.but_home_icon_switch;
            Button butHomeIconSwitch = ViewBindings.findChildViewById(rootView, id);
            if (butHomeIconSwitch == null) {
                break missingId;
            }

            id = R.id.cclh_main_circle;
            CircleClassicsHeader cclhMainCircle = ViewBindings.findChildViewById(rootView, id);
            if (cclhMainCircle == null) {
                break missingId;
            }

            // The root doubles as clHomeRoot. It is taken by cast rather than by id, so it needs
            // no null check, but a root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout clHomeRoot = (ConstraintLayout) rootView;

            id = R.id.cl_home_title_p;
            ConstraintLayout clHomeTitleP = ViewBindings.findChildViewById(rootView, id);
            if (clHomeTitleP == null) {
                break missingId;
            }

            id = R.id.icon_connect_help;
            ImageView iconConnectHelp = ViewBindings.findChildViewById(rootView, id);
            if (iconConnectHelp == null) {
                break missingId;
            }

            id = R.id.icon_weather;
            ImageView iconWeather = ViewBindings.findChildViewById(rootView, id);
            if (iconWeather == null) {
                break missingId;
            }

            id = R.id.ivChatGpt;
            ImageView ivChatGpt = ViewBindings.findChildViewById(rootView, id);
            if (ivChatGpt == null) {
                break missingId;
            }

            id = R.id.iv_mine_top_bg;
            ImageView ivMineTopBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMineTopBg == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
            if (llWeather == null) {
                break missingId;
            }

            id = R.id.mNestedScrollView;
            NestedScrollView mNestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (mNestedScrollView == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.rl_action;
            RelativeLayout rlAction = ViewBindings.findChildViewById(rootView, id);
            if (rlAction == null) {
                break missingId;
            }

            id = R.id.rl_connect_help;
            RelativeLayout rlConnectHelp = ViewBindings.findChildViewById(rootView, id);
            if (rlConnectHelp == null) {
                break missingId;
            }

            id = R.id.srl_main_layout;
            FySmartRefreshLayout srlMainLayout = ViewBindings.findChildViewById(rootView, id);
            if (srlMainLayout == null) {
                break missingId;
            }

            id = R.id.top_ui;
            // top_ui is fetched as a plain View because only its subtree is bound. The null check
            // runs before the nested bind, so an absent top_ui is reported with this method's own
            // message.
            View topUi = ViewBindings.findChildViewById(rootView, id);
            if (topUi == null) {
                break missingId;
            }
            // Exceptions thrown by TodayFoldHeadBinding.bind propagate directly and bypass the
            // missing-id handling below, which is reached only by a break.
            TodayFoldHeadBinding binding_topUi = TodayFoldHeadBinding.bind(topUi);

            id = R.id.tv_refresh_connect_status;
            TextView tvRefreshConnectStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvRefreshConnectStatus == null) {
                break missingId;
            }

            // The last lookup; it is reported only when every earlier view, including top_ui, was
            // found.
            id = R.id.tv_weather_temperature;
            TextView tvWeatherTemperature = ViewBindings.findChildViewById(rootView, id);
            if (tvWeatherTemperature == null) {
                break missingId;
            }

            // The constructor receives binding_topUi, the nested binding, in the topUi slot, and
            // clHomeRoot is the same object as the first argument.
            return new FragmentHomeBinding((ConstraintLayout) rootView, butHomeIconSwitch,
                    cclhMainCircle, clHomeRoot, clHomeTitleP, iconConnectHelp, iconWeather,
                    ivChatGpt, ivMineTopBg, llWeather, mNestedScrollView, mRecyclerView, rlAction,
                    rlConnectHelp, srlMainLayout, binding_topUi, tvRefreshConnectStatus,
                    tvWeatherTemperature);
        }
        // Only a break reaches here, with id set to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
