package com.yc.gloryfitpro.ui.fragment.device;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the device-function list: type picks the row layout (0 title, 1 first group, 2
 * second group), function is a DeviceFunction id, bgType the corner style in its group and value
 * an optional text shown at the row's end.
 */
public class DeviceFunctionBean implements MultiItemEntity {
    public int type;
    public int function;
    private int bgType;
    private String value;

    public DeviceFunctionBean(int type, int function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public int getItemType() {
        return type;
    }

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
