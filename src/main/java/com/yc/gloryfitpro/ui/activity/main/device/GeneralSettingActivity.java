package com.yc.gloryfitpro.ui.activity.main.device;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.ui.activity.base.TitleActivity;
import com.yc.gloryfitpro.ui.fragment.device.DeviceDataAdapter;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunction;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionBean;
import com.yc.gloryfitpro.ui.fragment.device.DeviceFunctionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The watch's own settings: its language, and the device functions the Mine tab has no row for
 * (the world clocks, and the AI agents and AI watch face on a watch with the AI assistant), shown
 * through the device-function list.
 */
public class GeneralSettingActivity extends TitleActivity {
    public GeneralSettingActivity() {
        super(R.string.device_setting);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addRow(R.id.rl_device_language, R.string.device_language, DeviceLanguageActivity.class);
        List<DeviceFunctionBean> data = new ArrayList<>();
        DeviceFunctionUtils.addFunction(data, DeviceFunction.worldClock);
        if (RkSupportUtils.isSupChatGpt() || RkSupportUtils.isSupJxAIWatch()) {
            DeviceFunctionUtils.addFunction(data, DeviceFunction.aiAgent);
            DeviceFunctionUtils.addFunction(data, DeviceFunction.aiWatch);
        }
        DeviceDataAdapter adapter = new DeviceDataAdapter(this, data);
        adapter.setOnItemClickListener((a, view, position) -> {
            if (data.get(position).function == DeviceFunction.worldClock) {
                startActivity(new Intent(this, WorldClockActivity.class));
            } else if (data.get(position).function == DeviceFunction.aiAgent) {
                startActivity(new Intent(this, AIAgentActivity.class));
            } else if (data.get(position).function == DeviceFunction.aiWatch) {
                startActivity(new Intent(this, AIWatchActivity.class));
            }
        });
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        content.addView(list);
    }
}
