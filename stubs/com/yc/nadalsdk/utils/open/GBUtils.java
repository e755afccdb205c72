// Stands in for the nadalsdk GBUtils (the maker's watch SDK, which can't be had): text from the watch's GBK bytes.
package com.yc.nadalsdk.utils.open;

import java.nio.charset.Charset;

public class GBUtils {
    private static final GBUtils INSTANCE = new GBUtils();

    public static GBUtils getInstance() {
        return INSTANCE;
    }

    public String byteArrayToString(byte[] bytes) {
        return new String(bytes, Charset.forName("GBK"));
    }
}
