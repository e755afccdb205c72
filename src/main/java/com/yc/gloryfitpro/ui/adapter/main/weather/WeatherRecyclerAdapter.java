/*
 * Shows forecast days through view binding. updateData fills a private copy of the given list, and
 * each bind formats one DayWeather with its date, weather icon and temperature range, converting
 * from Celsius when the saved unit setting is not 0.
 */
package com.yc.gloryfitpro.ui.adapter.main.weather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.DayWeather;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.WeatherRecyclerItemBinding;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.TempratureUtils;
import com.yc.gloryfitpro.utils.WeatherUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per forecast day: its date, weather and lowest / highest in the unit the user chose
 * (read at each bind, so updateData after a unit change redraws in the new unit).
 */
public class WeatherRecyclerAdapter extends RecyclerView.Adapter<WeatherRecyclerAdapter.Holder> {
    private final Context mContext;
    /**
     * Owned by the adapter, so later changes to the caller's list do not reach it until updateData
     * is called.
     */
    private final List<DayWeather> mList = new ArrayList<>();

    public WeatherRecyclerAdapter(Context context, List<DayWeather> list) {
        mContext = context;
        // Going through updateData lets a null list start the adapter empty.
        updateData(list);
    }

    public void updateData(List<DayWeather> list) {
        mList.clear();
        // A null list clears the rows.
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(WeatherRecyclerItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        DayWeather day = mList.get(position);
        // Forecast values are taken as Celsius and only converted below.
        int lowest = day.getLowest();
        int highest = day.getHighest();
        int unit = R.string.celsius_unit;
        // Any non-zero setting selects Fahrenheit, and both ends go through the same conversion.
        if (SPDao.getInstance().getTemperatureUnitStatus() != 0) {
            lowest = TempratureUtils.getInstance().celsiusToFahrenheit(lowest);
            highest = TempratureUtils.getInstance().celsiusToFahrenheit(highest);
            unit = R.string.fahrenheit_unit;
        }
        holder.binding.tvCalendar.setText(day.getDate());
        holder.binding.ivWeather.setImageResource(WeatherUtil.getInstance().getWeatherBigIconId(day.getPhenomenon()));
        // Builds text such as 12~20 followed by the unit string, lowest first.
        holder.binding.tvTmpMaxMin.setText(lowest + "~" + highest + StringUtil.getInstance().getStringResources(unit));
        // The divider is hidden only under the last row; INVISIBLE keeps its space, so every row
        // keeps the same height.
        holder.binding.viLine.setVisibility(position == mList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final WeatherRecyclerItemBinding binding;

        Holder(WeatherRecyclerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
