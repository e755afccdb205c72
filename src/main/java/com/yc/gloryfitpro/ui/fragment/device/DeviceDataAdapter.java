/*
 * Binds the device-function list to a RecyclerView through the BaseMultiItemQuickAdapter library.
 * Each DeviceFunctionBean's type picks one of three row layouts: 0 for a group title, 1 for a
 * plain function row, and 2 for a grouped row. The function id is turned into a localized label by
 * getDataString and into an icon by getDataDrawable. For type 2 rows, the bgType prepared
 * elsewhere decides the rounded background and the divider. A shared-preferences flag decides
 * whether the firmware row shows its new-version badge.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.List;

/**
 * Implementing DraggableModule opts this adapter into the library's drag module. The list order
 * shown is whatever order the backing list holds.
 */
public class DeviceDataAdapter extends BaseMultiItemQuickAdapter<DeviceFunctionBean, BaseViewHolder> implements DraggableModule {

    private final String TAG = "DeviceDataAdapter";
    /**
     * Kept from the constructor so convert can resolve label strings while binding.
     */
    private Context context;

    public DeviceDataAdapter(Context context, List<DeviceFunctionBean> data) {
        super(data);
        // The view type numbers registered here must match the values convert branches on. A bean
        // whose type is not 0, 1 or 2 has no layout registered and gets nothing bound in convert.
        addItemType(0, R.layout.item_device_function_title);
        addItemType(1, R.layout.item_device_function1);
        addItemType(2, R.layout.item_device_function2);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceFunctionBean item) {
        // The three branches mirror the types registered in the constructor. Type 0 rows only
        // carry a title, so they ignore the bean's icon, value and bgType.
        if (item.type == 0) {
            helper.setText(R.id.tv_device_function_title, getDataString(context, item.function));
        } else if (item.type == 1) {
            helper.setText(R.id.tv_device_function_title, getDataString(context, item.function));
            helper.setImageResource(R.id.iv_device_function_icon, getDataDrawable(context, item.function));
            // Holders are recycled between rows, so both outcomes set the value view's visibility
            // explicitly. An empty or null value hides the view with GONE, which removes its
            // space. Otherwise a stale visibility from a previous row would leak into this one.
            if (TextUtils.isEmpty(item.getValue())) {
                helper.setGone(R.id.tv_device_function_value, true);
            } else {
                helper.setVisible(R.id.tv_device_function_value, true);
                helper.setText(R.id.tv_device_function_value, item.getValue());
            }
        } else if (item.type == 2) {
            helper.setText(R.id.tv_device_function_title, getDataString(context, item.function));
            helper.setImageResource(R.id.iv_device_function_icon, getDataDrawable(context, item.function));
            // The badge is shown only on the firmware upgrade row and only while the stored
            // new-version flag is true. In every other case it is set not visible, so reused
            // holders never keep an old badge.
            helper.setVisible(R.id.iv_has_new_version_ble, item.function == DeviceFunction.firmwareUpgrade && SPDao.getInstance().getIsBleHadNewVersion());
            // bgType 1 marks the first row of a group: rounded top corners with a divider below.
            // bgType 2 marks the last row: rounded bottom corners and no divider.
            if (item.getBgType() == 1) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_top_r16);
                helper.setVisible(R.id.v_line, true);
            } else if (item.getBgType() == 2) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_bottom_r16);
                helper.setGone(R.id.v_line, true);
            } else {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_normal_r0);
                helper.setVisible(R.id.v_line, true);
            }
            // bgType 3 marks a group holding a single row. It overrides the square background set
            // just above with one rounded on all corners and hides the divider. For example, a
            // bean with bgType 3 first gets but_selector_normal_r0 with the line visible, then
            // ends with but_selector_normal_r16 and the line gone.
            if (item.getBgType() == 3) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_normal_r16);
                helper.setGone(R.id.v_line, true);
            }
        }
    }

    /**
     * Maps a DeviceFunction id to its localized label. Any id without a case, such as 28, returns
     * the empty string, so the row shows a blank title rather than failing.
     */
    private String getDataString(Context context, int type) {
        String valueStr = "";
        // Each case resolves a string resource through the given context. For example,
        // DeviceFunction.sms (1) yields the text of R.string.sms_reminder.
        switch (type) {
            case DeviceFunction.aiWatch:
                valueStr = context.getString(R.string.ai_watch_title_text);
                break;
            case DeviceFunction.aiAgent:
                valueStr = context.getString(R.string.ai_agent);
                break;
            case DeviceFunction.firmwareUpgrade:
                valueStr = context.getString(R.string.firmware_update);
                break;
            case DeviceFunction.oneMeasurement:
                valueStr = context.getString(R.string.one_button_measurement);
                break;
            case DeviceFunction.sos:
                valueStr = context.getString(R.string.sos_call);
                break;
            case DeviceFunction.sms:
                valueStr = context.getString(R.string.sms_reminder);
                break;
            case DeviceFunction.appRemind:
                valueStr = context.getString(R.string.app_reminder);
                break;
            case DeviceFunction.clock:
                valueStr = context.getString(R.string.smart_alarm_clock);
                break;
            case DeviceFunction.callRemind:
                valueStr = context.getString(R.string.call_reminder);
                break;
            case DeviceFunction.event:
                valueStr = context.getString(R.string.event_remind);
                break;
            case DeviceFunction.health:
                valueStr = context.getString(R.string.health_monitoring);
                break;
            case DeviceFunction.card:
                valueStr = context.getString(R.string.txt_calling_card);
                break;
            case DeviceFunction.payment:
                valueStr = context.getString(R.string.txt_receipt_and_payment);
                break;
            case DeviceFunction.worldClock:
                valueStr = context.getString(R.string.world_clock);
                break;
            case DeviceFunction.camera:
                valueStr = context.getString(R.string.txt_camera);
                break;
            case DeviceFunction.findDevice:
                valueStr = context.getString(R.string.find_bracelet);
                break;
            case DeviceFunction.other:
                valueStr = context.getString(R.string.txt_other);
                break;
            case DeviceFunction.contacts:
                valueStr = context.getResources().getString(R.string.contacts_person);
                break;
            case DeviceFunction.smsReply:
                valueStr = context.getResources().getString(R.string.sms_quick_reply);
                break;
            case DeviceFunction.blePhone:
                valueStr = context.getResources().getString(R.string.bt_call);
                break;
            case DeviceFunction.settingDevice:
                valueStr = context.getResources().getString(R.string.device_setting);
                break;
            case DeviceFunction.reset:
                valueStr = context.getResources().getString(R.string.clear_data);
                break;
            case DeviceFunction.offLineVoice:
                valueStr = context.getResources().getString(R.string.off_line_voice);
                break;
            case DeviceFunction.aiTranslation:
                valueStr = context.getResources().getString(R.string.ai_translation);
                break;

        }
        return valueStr;
    }

    /**
     * Maps a DeviceFunction id to an icon resource. It starts from icon_sms_remind, so any id
     * without a case falls back to the SMS icon instead of an invalid resource id.
     */
    private int getDataDrawable(Context context, int type) {
        int valueRes = R.drawable.icon_sms_remind;
        switch (type) {
            case DeviceFunction.aiWatch:
                valueRes = R.drawable.ai_watch_enter_icon;
                break;
            case DeviceFunction.aiAgent:
                valueRes = R.drawable.ai_agent_icon;
                break;
            case DeviceFunction.firmwareUpgrade:
                valueRes = R.drawable.icon_firmware_upgrade;
                break;
            case DeviceFunction.oneMeasurement:
                valueRes = R.drawable.icon_one_measure;
                break;
            case DeviceFunction.sos:
                valueRes = R.drawable.icon_app_sos;
                break;
            case DeviceFunction.sms:
                valueRes = R.drawable.icon_sms_remind;
                break;
            case DeviceFunction.appRemind:
                valueRes = R.drawable.icon_app_remind;
                break;
            case DeviceFunction.clock:
                valueRes = R.drawable.icon_alarm;
                break;
            case DeviceFunction.callRemind:
                valueRes = R.drawable.icon_call_remind;
                break;
            case DeviceFunction.event:
                valueRes = R.drawable.icon_event_reminder;
                break;
            case DeviceFunction.health:
                valueRes = R.drawable.icon_health_monitoring;
                break;
            case DeviceFunction.card:
                valueRes = R.drawable.icon_business_card;
                break;
            case DeviceFunction.payment:
                valueRes = R.drawable.icon_payment_wallet;
                break;
            // worldClock reuses the business card icon that the card case also returns.
            case DeviceFunction.worldClock:
                valueRes = R.drawable.icon_business_card;
                break;
            case DeviceFunction.camera:
                valueRes = R.drawable.icon_take_picture_camera;
                break;
            case DeviceFunction.findDevice:
                valueRes = R.drawable.icon_lookup_band;
                break;
            case DeviceFunction.other:
                valueRes = R.drawable.icon_sms_remind;
                break;
            case DeviceFunction.blePhone:
                valueRes = R.drawable.icon_enable_bluetooth_call;
                break;
            case DeviceFunction.contacts:
                valueRes = R.drawable.icon_app_contacts;
                break;
            case DeviceFunction.reset:
                valueRes = R.drawable.icon_app_reset;
                break;
            case DeviceFunction.settingDevice:
                valueRes = R.drawable.icon_app_settingdevice;
                break;
            case DeviceFunction.smsReply:
                valueRes = R.drawable.icon_app_smsreply;
                break;
            case DeviceFunction.offLineVoice:
                valueRes = R.drawable.icon_off_line_voice;
                break;
            case DeviceFunction.aiTranslation:
                valueRes = R.drawable.icon_ai_translation;
                break;

        }
        return valueRes;
    }
}
