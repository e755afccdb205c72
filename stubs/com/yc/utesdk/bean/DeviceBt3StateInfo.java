// Stand-in for the watch SDK bean com.yc.utesdk.bean.DeviceBt3StateInfo (only used as a type here).
package com.yc.utesdk.bean;

public class DeviceBt3StateInfo {
}
