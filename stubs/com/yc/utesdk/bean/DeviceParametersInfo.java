// Stand-in for the watch SDK bean com.yc.utesdk.bean.DeviceParametersInfo: the wearer's body data.
package com.yc.utesdk.bean;

public class DeviceParametersInfo {
    private int bodyGender;
    private int bodyAge;
    private float bodyHeight;
    private float bodyWeight;

    public void setBodyGender(int bodyGender) {
        this.bodyGender = bodyGender;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBodyHeight(float bodyHeight) {
        this.bodyHeight = bodyHeight;
    }

    public void setBodyWeight(float bodyWeight) {
        this.bodyWeight = bodyWeight;
    }
}
