package com.yc.gloryfitpro.net.exceptions;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.utils.StringUtil;

/**
 * Turns an error code (a server flag or an HTTP status) into the message shown to the user.
 */
public class NetErrorMessageUtils {

    public static String getNetErrorMessage(int code) {
        int resId;
        if (code == BaseException.ERROR_API_NEGATIVE_3 || code == BaseException.ERROR_API_NEGATIVE_15) {
            // the login is no longer valid (MainPresenter logs out on these two flags)
            resId = R.string.please_login;
        } else if (code >= 500 && code < 600) {
            resId = R.string.server_is_busy;
        } else {
            resId = R.string.net_error_message_code_unknown;
        }
        return StringUtil.getInstance().getStringResources(resId);
    }
}
