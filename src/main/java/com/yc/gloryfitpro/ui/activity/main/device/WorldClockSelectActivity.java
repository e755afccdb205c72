/*
 * Builds the city list in onCreate from the phone's time-zone ids. It keeps two parallel lists so
 * that a row's position finds both its label and its zone id. The list goes into TitleActivity's
 * content area, and a tap returns the pair and closes the screen.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

/**
 * Picks a city for a world clock from the time zones the phone knows ("Region/City" ids). The
 * choice goes back as a WorldClockInfoBean under select_result_region.
 */
public class WorldClockSelectActivity extends TitleActivity {
    public WorldClockSelectActivity() {
        super(R.string.world_clock_select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> zones = new ArrayList<>();
        List<String> cities = new ArrayList<>();
        for (String id : TimeZone.getAvailableIDs()) {
            // Keeps ids with a slash past the first character, so a plain id like "UTC" is
            // dropped. The city is the part after the last slash, with underscores turned to
            // spaces: "America/New_York" becomes "New York".
            int slash = id.lastIndexOf('/');
            if (slash > 0 && !id.startsWith("Etc/") && !id.startsWith("SystemV/")) {
                zones.add(id);
                cities.add(id.substring(slash + 1).replace('_', ' '));
            }
        }
        ListView list = new ListView(this);
        // The ListView has an id so the platform can save and restore its state.
        list.setId(R.id.xListView);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cities));
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra("select_result_region",
                    new WorldClockInfoBean(cities.get(position), zones.get(position))));
            finish();
        });
        content.addView(list);
    }
}
