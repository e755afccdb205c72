// Stand-in for the watch SDK bean com.yc.utesdk.bean.SosCallInfo (only used as a type here).
package com.yc.utesdk.bean;

public class SosCallInfo {
}
