/*
 * Builds a tabbed ECG history list with one page per result category. addTiletData creates the
 * category entries (all counts start at 0), adds them to ecgCoutList with "all" first and the
 * remaining codes from hrcode_str13 down to hrcode_str1, then creates one tab, one title and one
 * HistoryEcgFragment per entry. The three lists are filled in the same loop, so tab index, title
 * index and page index always match. The view pager and tab layout are linked in both directions
 * so swiping and tapping stay in step.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EcgCountBean;
import com.yc.gloryfitpro.databinding.ActivityEcgHistoryListBinding;
import com.yc.gloryfitpro.model.main.home.DetailsEcgModelImpl;
import com.yc.gloryfitpro.presenter.main.home.DetailsEcgPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.CommunityEcgPageAdapter;
import com.yc.gloryfitpro.ui.fragment.home.HistoryEcgFragment;
import com.yc.gloryfitpro.ui.view.main.home.DetailsEcgView;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 心电历史列表
 */
public class EcgHistoryListActivity extends BaseActivity<ActivityEcgHistoryListBinding, DetailsEcgPresenter> implements DetailsEcgView {

    /**
     * Pages for the pager, in the same order as titles and ecgCoutList.
     */
    List<HistoryEcgFragment> fragmentList = new ArrayList<HistoryEcgFragment>();
    private List<EcgCountBean> ecgCoutList = new ArrayList<>();
    List<String> titles = new ArrayList<>();


    @Override
    public DetailsEcgPresenter getPresenter() {
        return new DetailsEcgPresenter(new DetailsEcgModelImpl(), this);
    }

    @Override
    public void init() {
        addClickListener(new int[]{R.id.back});
        addTiletData();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }

    private void addTiletData() {

        // Fourteen entries: "all" plus the thirteen result strings, each with a count of 0.
        EcgCountBean ecgAll = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.city_all), 0);
        EcgCountBean ecgNORMAL = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str1), 0);
        EcgCountBean ecgSINUS_TACHYCARDIA = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str2), 0);
        EcgCountBean ecgOatrial_fibrillation = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str3), 0);
        EcgCountBean ecgPrematureBeats = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str4), 0);
        EcgCountBean ecgIllegiblecharts = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str5), 0);
        EcgCountBean ecgBradycardia = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str6), 0);
        EcgCountBean ecgSupraventricularbeats = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str7), 0);
        EcgCountBean ecgSinusarrhythmia = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str8), 0);
        EcgCountBean ecgNonTransmitted = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str9), 0);
        EcgCountBean ecgNoisereadings = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str10), 0);
        EcgCountBean ecgNoResponse = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str11), 0);
        EcgCountBean ecgSensorFailure = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str12), 0);
        EcgCountBean ecgNoCheck = new EcgCountBean(StringUtil.getInstance().getStringResources(R.string.hrcode_str13), 0);


        // The order of these adds fixes the tab order, so changing it moves tabs and their pages
        // together.
        ecgCoutList.add(ecgAll);
        ecgCoutList.add(ecgNoCheck);
        ecgCoutList.add(ecgSensorFailure);
        ecgCoutList.add(ecgNoResponse);
        ecgCoutList.add(ecgNoisereadings);
        ecgCoutList.add(ecgNonTransmitted);
        ecgCoutList.add(ecgSinusarrhythmia);
        ecgCoutList.add(ecgSupraventricularbeats);
        ecgCoutList.add(ecgBradycardia);
        ecgCoutList.add(ecgIllegiblecharts);
        ecgCoutList.add(ecgPrematureBeats);
        ecgCoutList.add(ecgOatrial_fibrillation);
        ecgCoutList.add(ecgSINUS_TACHYCARDIA);
        ecgCoutList.add(ecgNORMAL);

        // Each fragment is created with its category title, which is the only thing telling pages
        // apart.
        for (int i = 0; i < ecgCoutList.size(); i++) {
            binding.tabCode.addTab(ecgCoutList.get(i).getTitle(), i);
            titles.add(ecgCoutList.get(i).getTitle());
            fragmentList.add(HistoryEcgFragment.newInstance(ecgCoutList.get(i).getTitle()));
        }

        CommunityEcgPageAdapter mPageAdapter = new CommunityEcgPageAdapter(getSupportFragmentManager(), fragmentList, titles);
        binding.mViewPage.setAdapter(mPageAdapter);

        // The page listener moves the tab indicator when the user swipes, and setupWithViewPager
        // switches pages when a tab is tapped.
        binding.mViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabCode.getTabLayout()));
        binding.tabCode.setupWithViewPager(binding.mViewPage);

    }
}
