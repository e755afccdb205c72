/*
 * Feeds a ViewPager with HistoryEcgFragment pages and their titles from two parallel lists held as
 * given. Page n uses entry n of each list, and the count follows the fragment list.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.yc.gloryfitpro.ui.fragment.home.HistoryEcgFragment;

import java.util.List;

/**
 * The ECG history pages, one per label, each titled with its label.
 */
public class CommunityEcgPageAdapter extends FragmentPagerAdapter {
    private final List<HistoryEcgFragment> fragments;
    private final List<String> titles;

    public CommunityEcgPageAdapter(FragmentManager fm, List<HistoryEcgFragment> fragments, List<String> titles) {
        // Only the visible page reaches resumed; neighbours the pager keeps alive stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public HistoryEcgFragment getItem(int position) {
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
