package com.yc.gloryfitpro.ui.activity.main.home;

import android.os.Bundle;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;
import com.yc.gloryfitpro.ui.fragment.home.StepDetailsDayFragment;

/**
 * Today's steps (chart and list), opened from the steps ring on the home tab; it holds
 * StepDetailsDayFragment.
 */
public class StepDetailsActivity extends TitleActivity {
    public StepDetailsActivity() {
        super(R.string.step_details_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen gets its fragment back from the FragmentManager.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.ll_content, new StepDetailsDayFragment()).commit();
        }
    }
}
