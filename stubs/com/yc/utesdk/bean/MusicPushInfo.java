// Stand-in for the watch SDK bean com.yc.utesdk.bean.MusicPushInfo (only used as a type here).
package com.yc.utesdk.bean;

public class MusicPushInfo {
}
