package com.yc.gloryfitpro.ui.customview.sport;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab strip over a ViewPager: a FrameLayout holding one TabLayout that fills it. Tabs can be
 * added by title before the pager is linked; linking takes the titles from the pager's adapter.
 */
public class HomeEnTabLayout extends FrameLayout {
    private TabLayout tabLayout;

    public HomeEnTabLayout(Context context) {
        super(context);
        init(context);
    }

    public HomeEnTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        tabLayout = new TabLayout(context);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Inserts a tab titled title at position, clamped to the tabs present.
     */
    public void addTab(String title, int position) {
        position = Math.max(0, Math.min(position, tabLayout.getTabCount()));
        tabLayout.addTab(tabLayout.newTab().setText(title), position);
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * Links the tabs to the pager both ways: swiping selects the tab, tapping a tab turns the page.
     */
    public void setupWithViewPager(ViewPager viewPager) {
        tabLayout.setupWithViewPager(viewPager);
    }
}
