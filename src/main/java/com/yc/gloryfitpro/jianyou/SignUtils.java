package com.yc.gloryfitpro.jianyou;

import com.yc.gloryfitpro.net.entity.utils.MD5Sig;

/**
 * Signs the calls to the 4G platform (and, with SignEcgUtils.KEY, the ECG algorithm calls).
 */
public class SignUtils {
    public static final String KEY = "YOUR_JIAN_YOU_KEY";

    /**
     * Lower-case hex md5(content + key), where content is the JSON of the request's content.
     */
    public static String getSign(String content, String key) {
        return MD5Sig.md5(content + key);
    }
}
