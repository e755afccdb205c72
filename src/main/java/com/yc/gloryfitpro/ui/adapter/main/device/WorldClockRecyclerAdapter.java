/*
 * Shows one row per WorldClockInfo with the city name and its current local time. The time is
 * computed during each bind from the system clock and the clock's time-zone offset, so a row shows
 * the time of its last bind.
 */
package com.yc.gloryfitpro.ui.adapter.main.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;
import com.yc.nadalsdk.bean.WorldClockInfo;

import java.util.List;

/**
 * One row per world clock: the city and its time now, worked out from the clock's time zone.
 */
public class WorldClockRecyclerAdapter extends RecyclerView.Adapter<WorldClockRecyclerAdapter.Holder> {
    private final Context mContext;
    /**
     * Held as given; the caller's changes to it only appear after the adapter is notified.
     */
    private final List<WorldClockInfo> mList;

    public WorldClockRecyclerAdapter(Context context, List<WorldClockInfo> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_world_clock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WorldClockInfo info = mList.get(position);
        // Whole minutes since the epoch, in UTC.
        long utcMinutes = System.currentTimeMillis() / 60000;
        // The offset in hours becomes minutes and the sum is reduced to a minute of the day; e.g.
        // at 10:30 UTC (day remainder 630) an offset of 5.5 adds 330, giving 960, shown as 16:00.
        int minute = (int) ((utcMinutes + Math.round(info.getTimeZone() * 60)) % (24 * 60));
        holder.name.setText(info.getCityName());
        // The 12- or 24-hour style is read again on every bind.
        holder.time.setText(TimeFormatUtils.minuteToTimeString(minute, CalendarUtil.is24HourFormat()));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_city_name);
            time = itemView.findViewById(R.id.tv_city_time);
        }
    }
}
