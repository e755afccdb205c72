/*
 * Everything is built in the constructor: one label per INTERVALS entry in the same order, so a
 * row's position is also the index of its interval. The row equal to the current interval is
 * checked, and a tap passes that row's interval to the listener and then closes.
 */
package com.yc.gloryfitpro.ui.dialog.device;

import android.app.Dialog;
import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.StringUtil;

/**
 * Picks the interval of the automatic measurement, in minutes, from the ones the watch takes. The
 * current interval is checked; a tap reports the choice and closes the dialog.
 */
public class TestCircleSetDialog extends Dialog {
    /**
     * Minutes in ascending order; entries of 60 and up are labelled in whole hours.
     */
    public static final int[] INTERVALS = {10, 30, 60, 120, 180, 240, 360};

    public interface OnIntervalListener {
        void onInterval(int interval);
    }

    public TestCircleSetDialog(Context context, int interval, OnIntervalListener listener) {
        super(context, R.style.BottomAnimDialogStyle);
        setTitle(R.string.train_cycle);
        String[] labels = new String[INTERVALS.length];
        ListView list = new ListView(context);
        list.setId(R.id.xListView);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        for (int i = 0; i < INTERVALS.length; i++) {
            int minutes = INTERVALS[i];
            // Under an hour the minute count fills the format; from 60 on it is divided into
            // hours, e.g. 120 gives 2 and 360 gives 6.
            labels[i] = minutes < 60 ? String.format(StringUtil.getInstance().getStringResources(R.string.every_n_minutes), minutes)
                    : String.format(StringUtil.getInstance().getStringResources(R.string.every_n_hour), minutes / 60);
        }
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, labels));
        // An interval not in INTERVALS leaves no row checked.
        for (int i = 0; i < INTERVALS.length; i++) {
            if (INTERVALS[i] == interval) {
                list.setItemChecked(i, true);
            }
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes INTERVALS directly because labels was filled in the same order.
            listener.onInterval(INTERVALS[position]);
            dismiss();
        });
        setContentView(list);
    }
}
