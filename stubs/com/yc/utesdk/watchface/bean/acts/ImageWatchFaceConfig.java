// Stand-in for the watch SDK bean com.yc.utesdk.watchface.bean.acts.ImageWatchFaceConfig (only used as a type here).
package com.yc.utesdk.watchface.bean.acts;

public class ImageWatchFaceConfig {
}
