/*
 * Adds one row for each name in the switch_city_names array to TitleActivity's content area. A tap
 * fills a CityInfo with that name as both city and district, returns it as Gson JSON and closes
 * the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.CityInfo;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

/**
 * A list of cities; the one tapped goes back to the weather screen (result code 10, the city as
 * JSON under select_city_info_key).
 */
public class ActivitySwitchCity extends TitleActivity {

    public ActivitySwitchCity() {
        super(R.string.switch_city_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String name : getResources().getStringArray(R.array.switch_city_names)) {
            // Inflated against content without attaching, so the row's layout params come from
            // content; addView attaches it below.
            TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_title_row, content, false);
            row.setText(name);
            row.setOnClickListener(v -> {
                CityInfo cityInfo = new CityInfo();
                cityInfo.setCityZh(name);
                cityInfo.setDistrictZh(name);
                // Result code 10 is used instead of RESULT_OK, so the caller has to check for 10.
                setResult(10, new Intent().putExtra("select_city_info_key", new Gson().toJson(cityInfo)));
                finish();
            });
            content.addView(row);
        }
    }
}
