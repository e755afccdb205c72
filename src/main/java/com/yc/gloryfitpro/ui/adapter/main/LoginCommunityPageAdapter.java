/*
 * Backs a ViewPager with caller-supplied fragments and a parallel list of titles; page n uses
 * fragment n and title n.
 */
package com.yc.gloryfitpro.ui.adapter.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The login screen's pages, one title each.
 */
public class LoginCommunityPageAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    /**
     * Both lists are held as given; titles needs at least as many entries as fragments, because
     * getCount follows fragments.
     */
    private final List<String> titles;

    public LoginCommunityPageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        // With this behaviour only the page on screen is resumed, and the other pages stay
        // started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
