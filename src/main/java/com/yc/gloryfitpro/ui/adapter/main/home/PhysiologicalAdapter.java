/*
 * Binds one PhysioloBean to each item_physiological_day cell. The text comes from the bean's label
 * or its date, and the background colour comes from its state.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.PhysioloBean;

import java.util.List;

/**
 * The days of the month on the menstrual-cycle card: each cell shows its label ("today") or its
 * day of the month, coloured by its state (1 safe period, 2 menstruation, 3 ovulation).
 */
public class PhysiologicalAdapter extends RecyclerView.Adapter<PhysiologicalAdapter.DayHolder> {
    private final Context mContext;
    private final List<PhysioloBean> mList;

    public PhysiologicalAdapter(Context context, List<PhysioloBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(mContext).inflate(R.layout.item_physiological_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        PhysioloBean bean = mList.get(position);
        // With an empty label, an 8-character date shows its last two characters parsed as a
        // number, so a date ending in 07 shows 7; a date of any other length is shown unchanged.
        String date = bean.getDateTime();
        // Dates are yyyyMMdd; the cell shows the day without a leading zero.
        holder.tv_day.setText(!TextUtils.isEmpty(bean.getDateString()) ? bean.getDateString()
                : date.length() == 8 ? String.valueOf(Integer.parseInt(date.substring(6))) : date);
        // Holds a colour resource id, which ContextCompat turns into a colour value after the
        // switch.
        int color;
        switch (bean.getState()) {
            case 2:
                color = android.R.color.holo_red_light;
                break;
            case 3:
                color = android.R.color.holo_purple;
                break;
            // Any state other than 2 or 3, including 1 and unknown values, gets green.
            default:
                color = android.R.color.holo_green_light;
                break;
        }
        // The background is set on every bind, so a recycled cell never keeps the previous cell's
        // colour.
        holder.tv_day.setBackgroundColor(ContextCompat.getColor(mContext, color));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero cells.
        return mList == null ? 0 : mList.size();
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        private final TextView tv_day;

        DayHolder(@NonNull View itemView) {
            super(itemView);
            tv_day = itemView.findViewById(R.id.tv_day);
        }
    }
}
