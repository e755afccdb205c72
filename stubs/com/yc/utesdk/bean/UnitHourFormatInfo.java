// Stand-in for the watch SDK bean com.yc.utesdk.bean.UnitHourFormatInfo (only used as a type here).
package com.yc.utesdk.bean;

public class UnitHourFormatInfo {
}
