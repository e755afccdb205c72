/*
 * Hosts a single SportFragment in the flFragment container, with a back button that closes the
 * screen. initFragment reuses a SportFragment already registered under the "sportFragment" tag,
 * such as one the fragment manager restored after recreation, or creates a new one. It then adds
 * the fragment only if it is not already added, and shows it, all in one committed transaction.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.databinding.ActivitySportBinding;
import com.yc.gloryfitpro.ui.activity.base.BaseBindingActivity;
import com.yc.gloryfitpro.ui.fragment.SportFragment;

/**
 * comment: 运动界面
 */
public class SportActivity extends BaseBindingActivity<ActivitySportBinding> {
    private SportFragment sportFragment;
    /**
     * A fixed tag lets findFragmentByTag find a restored instance, so a second copy is not added
     * on recreation.
     */
    private final String sportTag = "sportFragment";
    private FragmentManager fragmentManager;

    @Override
    public void init() {
        addClickListener(R.id.back);
        initFragment();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back) finish();
    }

    private void initFragment() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //防止重叠
        addFragment(fragmentTransaction, sportTag);
        if (sportFragment == null) addFragment(fragmentTransaction, sportTag);
        // show needs sportFragment to be set; the addFragment call above sets it, either from the
        // tag lookup or from newFragment.
        fragmentTransaction.show(sportFragment);
        fragmentTransaction.commit();
    }

    private void addFragment(FragmentTransaction fragmentTransaction, String tag) {
        Fragment fragment = getNewFragment(tag);
        // A fragment that is already attached, such as a restored one, is not added again, so two
        // copies never stack in the container.
        if (!fragment.isAdded()) fragmentTransaction.add(R.id.flFragment, fragment, tag);
    }

    private Fragment getNewFragment(String tag) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // If no fragment is found under the tag, or the one found is of another type, a new one is
        // created.
        if (fragment instanceof SportFragment) sportFragment = (SportFragment) fragment;
        else fragment = newFragment(tag);
        return fragment;
    }

    private Fragment newFragment(String tag) {
        Fragment fragment = null;
        // Only the sport tag is recognised; any other tag yields null.
        if (sportTag.equals(tag)) {
            fragment = new SportFragment();
            sportFragment = (SportFragment) fragment;
        }
        return fragment;
    }
}
