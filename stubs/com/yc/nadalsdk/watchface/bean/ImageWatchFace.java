// Stands in for the nadalsdk watch-face bean ImageWatchFace (the maker's watch SDK, which can't be had); the app uses it only as a type.
package com.yc.nadalsdk.watchface.bean;

public class ImageWatchFace {
}
