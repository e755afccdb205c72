/*
 * Checks that getNetErrorMessage maps the server flag ERROR_API_NEGATIVE_15 to the please-login
 * text, HTTP 500 to the server-busy text, and an unlisted status such as 404 to the unknown-error
 * text, all read from the app's strings.
 */
package com.yc.gloryfitpro.net.exceptions;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.yc.gloryfitpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetErrorMessageUtilsTest {

    @Test
    public void serverFlagsAndHttpStatusesMapToTheUsersMessage() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.please_login), NetErrorMessageUtils.getNetErrorMessage(BaseException.ERROR_API_NEGATIVE_15));
        assertEquals(app.getString(R.string.server_is_busy), NetErrorMessageUtils.getNetErrorMessage(500));
        assertEquals(app.getString(R.string.net_error_message_code_unknown), NetErrorMessageUtils.getNetErrorMessage(404));
    }
}
