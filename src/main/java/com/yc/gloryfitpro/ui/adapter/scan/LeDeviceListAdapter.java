/*
 * Adapts scan results for a ListView. setSortDevice replaces the whole list with the given
 * devices, optionally ordered by signal strength, and getView fills item_le_device with each
 * device's name and address. getDevice returns the device behind a tapped row.
 */
package com.yc.gloryfitpro.ui.adapter.scan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.nadalsdk.scan.UteScanDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * The watches a scan found: name and address per row. A sorted list puts the strongest signal
 * first.
 */
public class LeDeviceListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Owned by the adapter; setSortDevice clears it first, so only the latest list passed in is
     * shown.
     */
    private final List<UteScanDevice> mDevices = new ArrayList<>();

    public LeDeviceListAdapter(Context context) {
        mContext = context;
    }

    public void setSortDevice(boolean sort, ArrayList<UteScanDevice> devices) {
        mDevices.clear();
        mDevices.addAll(devices);
        if (sort) {
            // Higher RSSI comes first: for -40 and -70 the comparator gives -70 - (-40) = -30, so
            // -40 is placed ahead.
            mDevices.sort((a, b) -> b.getRssi() - a.getRssi());
        }
        notifyDataSetChanged();
    }

    public UteScanDevice getDevice(int position) {
        return mDevices.get(position);
    }

    @Override
    public int getCount() {
        return mDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so ids change whenever the list is replaced.
        return position;
    }

    @SuppressLint("MissingPermission")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused when the ListView supplies one, and a new row is inflated only
        // otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_le_device, parent, false);
        }
        UteScanDevice device = mDevices.get(position);
        ((TextView) convertView.findViewById(R.id.tv_device_name)).setText(device.getDevice().getName());
        ((TextView) convertView.findViewById(R.id.tv_device_address)).setText(device.getDevice().getAddress());
        return convertView;
    }
}
