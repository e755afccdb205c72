// Stand-in for the watch SDK bean com.yc.utesdk.bean.ActivityTimeInfo (only used as a type here).
package com.yc.utesdk.bean;

public class ActivityTimeInfo {
}
