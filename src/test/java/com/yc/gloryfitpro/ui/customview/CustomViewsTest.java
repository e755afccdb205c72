/*
 * Tests several custom widgets created directly in code on one Robolectric Activity per test
 * instance: WheelView with NumericWheelAdapter, VpSwipeRefreshLayout's touch interception, the
 * CalendarDialogCommon fragment with its static selected date, the CustomRateXValueFormatter chart
 * labels, and SuperEditText's clear cross. Touch input is built by event, which advances a shared
 * timestamp so that every step is slow. The calendar test pages the dialog month by month with
 * dayOf and locates cells by their text with find.
 */
package com.yc.gloryfitpro.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yc.gloryfitpro.ui.customview.calendar.CalendarDialogCommon;
import com.yc.gloryfitpro.ui.customview.home.CustomRateXValueFormatter;
import com.yc.gloryfitpro.ui.widget.VpSwipeRefreshLayout;
import com.yc.gloryfitpro.ui.widget.wheel.NumericWheelAdapter;
import com.yc.gloryfitpro.ui.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The custom views' own rules: wheel picking, drag interception, day picking, time labels, clear cross. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * Each test runs on a new instance, so it gets a fresh activity and a timestamp counter
     * starting at zero.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private long time;

    /**
     * Every event has downTime 0 and an event time 10 seconds later than the one before, so a
     * 2.2-row drag takes 10000 ms.
     */
    private MotionEvent event(int action, float x, float y) {
        time += 10_000; // slow moves: no fling
        return MotionEvent.obtain(0, time, action, x, y, 0);
    }

    @Test
    public void wheelPicksNumbersAndWrapsOnlyWhenCyclic() {
        WheelView wheel = new WheelView(activity);
        // Hours 0 to 23 in steps of 1; getItem(5) returns 05, as the first assertion checks.
        NumericWheelAdapter hours = new NumericWheelAdapter(0, 23, 1, true);
        wheel.setAdapter(hours);
        List<int[]> changes = new ArrayList<>();
        wheel.addChangingListener((w, oldValue, newValue) -> changes.add(new int[]{oldValue, newValue}));
        wheel.setCurrentItem(5);
        wheel.setCurrentItem(5);
        // Setting 5 records one change from 0, setting 5 again records nothing, and 24 lies past
        // the last index of a non-cyclic wheel, so exactly one change is recorded.
        wheel.setCurrentItem(24);
        assertEquals("1: 0>5 05", changes.size() + ": " + changes.get(0)[0] + ">" + changes.get(0)[1]
                + " " + hours.getItem(5));
        // Dragging up 2.2 rows moves two items on: past the end on a cyclic wheel, up to it on a plain one.
        int row = (int) (40 * activity.getResources().getDisplayMetrics().density);
        wheel.setCyclic(true);
        // On a cyclic wheel, -1 wraps to the last item, 23.
        wheel.setCurrentItem(-1);
        assertEquals(23, changes.get(changes.size() - 1)[1]);
        wheel.onTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 400));
        wheel.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 400 - 2.2f * row));
        // From 23, a drag of two whole rows goes 23 to 0 to 1, so the latest reported value is 01,
        // and it is reported during the move, before ACTION_UP.
        assertEquals("01", hours.getItem(changes.get(changes.size() - 1)[1]));
        wheel.onTouchEvent(event(MotionEvent.ACTION_UP, 50, 400 - 2.2f * row));
        wheel.setCyclic(false);
        wheel.setCurrentItem(21);
        int count = changes.size();
        wheel.onTouchEvent(event(MotionEvent.ACTION_DOWN, 50, 400));
        wheel.onTouchEvent(event(MotionEvent.ACTION_MOVE, 50, 400 - 3.2f * row));
        // From 21, a 3.2-row drag would reach 24, but without wrapping the wheel stops at 23 and
        // reports that as a single change.
        assertEquals(count + 1 + ">23", changes.size() + ">" + changes.get(changes.size() - 1)[1]);
    }

    @Test
    public void swipeRefreshLeavesSidewaysDragsToChildren() {
        VpSwipeRefreshLayout layout = new VpSwipeRefreshLayout(activity);
        layout.addView(new View(activity));
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // From (100,100) to (200,140) is 100 across and 40 down, mostly sideways, so the layout
        // does not intercept.
        assertFalse(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 200, 140)));
        // Once sideways, the gesture stays with the children even when it turns down.
        assertFalse(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 200, 400)));
        // A new gesture starts afresh: a drag down is the layout's.
        layout.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // From (100,100) to (110,200) is 10 across and 100 down, so the layout intercepts.
        assertTrue(layout.onInterceptTouchEvent(event(MotionEvent.ACTION_MOVE, 110, 200)));
    }

    @Test
    public void calendarPicksOnlyPastDaysAndChartShowsClockTimes() {
        // Counts newSelectDate calls; an array lets the anonymous listener update it.
        int[] told = {0};
        CalendarDialogCommon dialog = new CalendarDialogCommon(activity, null, 0xFF2196F3);
        dialog.setDialogDismiss(new CalendarDialogCommon.DialogDismiss() {
            @Override public void newSelectDate() { told[0]++; }
        });
        dialog.show(activity.getFragmentManager(), "calendar");
        // The dialog is a framework fragment, and idling the looper runs its transaction so its
        // view exists.
        shadowOf(Looper.getMainLooper()).idle();
        // getSelectDate is static, so the value before any pick is saved to compare against.
        String before = CalendarDialogCommon.getSelectDate();
        Calendar month = Calendar.getInstance();
        // Day 15 is set before the month is shifted, so adding or removing months never rolls over
        // from a day such as 31.
        month.set(Calendar.DAY_OF_MONTH, 15);
        month.add(Calendar.MONTH, 1);
        dayOf(dialog, month, "1").performClick();
        // Appending the counter checks both at once: the 1st of next month is in the future, so
        // the date is unchanged and the listener ran 0 times.
        assertEquals(before + 0, CalendarDialogCommon.getSelectDate() + told[0]);
        month.add(Calendar.MONTH, -2);
        dayOf(dialog, month, "15").performClick();
        // Two months back from next month is last month, whose 15th is in the past, so it becomes
        // the selected date in yyyyMMdd form and the listener runs once.
        assertEquals(new SimpleDateFormat("yyyyMMdd", Locale.US).format(month.getTime()),
                CalendarDialogCommon.getSelectDate());
        assertEquals(1, told[0]);
        // Picking an allowed day also dismisses the dialog.
        assertFalse(dialog.getDialog() != null && dialog.getDialog().isShowing());
        CustomRateXValueFormatter h24 = new CustomRateXValueFormatter(true);
        CustomRateXValueFormatter h12 = new CustomRateXValueFormatter(false);
        // Values are minutes since midnight: 90 is 01:30 and 785 is 13:05.
        assertEquals("01:30 13:05", h24.getFormattedValue(90) + " " + h24.getFormattedValue(785));
        // 1440 is the end of the day on either clock.
        assertEquals("12:00 AM 12:15 PM 1:05 PM 24:00", h12.getFormattedValue(0) + " " + h12.getFormattedValue(735)
                + " " + h12.getFormattedValue(785) + " " + h12.getFormattedValue(1440));
    }

    /** Pages the open calendar to month, then finds the day cell with the given number. */
    private static View dayOf(CalendarDialogCommon dialog, Calendar month, String day) {
        // The month title is the second child of the dialog's first row and shows yyyy-MM.
        TextView title = (TextView) ((ViewGroup) ((ViewGroup) dialog.getView()).getChildAt(0)).getChildAt(1);
        String wanted = new SimpleDateFormat("yyyy-MM", Locale.US).format(month.getTime());
        // yyyy-MM strings sort like dates, so comparing wanted with the title chooses › to move
        // forward or ‹ to move back; 60 clicks limit the paging to five years either way.
        for (int i = 0; i < 60 && !wanted.contentEquals(title.getText()); i++) {
            find(dialog.getView(), wanted.compareTo(title.getText().toString()) > 0 ? "›" : "‹").performClick();
        }
        // Returns null if no cell shows that day number.
        return find(dialog.getView(), day);
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text, or null if none
     * does.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void superEditTextCrossClearsOnlyWhenTapped() {
        SuperEditText edit = new SuperEditText(activity);
        // A fixed 600 by 100 size and a layout pass give the view a real width, which is needed to
        // locate the cross.
        activity.setContentView(edit, new ViewGroup.LayoutParams(600, 100));
        shadowOf(Looper.getMainLooper()).idle();
        edit.setText("abc");
        assertTrue(edit.requestFocus());
        // A tap at x 20 is far from the right edge, so the text stays.
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, 20, 50));
        assertEquals("abc", edit.getText().toString());
        // A tap 5 px into the right padding, where the cross sits, clears the text.
        edit.onTouchEvent(event(MotionEvent.ACTION_UP, edit.getWidth() - edit.getPaddingRight() + 5, 50));
        assertEquals("", edit.getText().toString());
    }
}
