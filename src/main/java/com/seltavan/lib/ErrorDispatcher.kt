/*
 * Logs each failure with its request id, then passes it to onFailure as an ErrorCode.
 */
package com.seltavan.lib

import com.seltavan.lib.data.ErrorCode

object ErrorDispatcher {
    fun dispatchError(code: String, msg: String, onFailure: (String, ErrorCode) -> Unit, requestId: String) {
        Logger.logMessage("onFailure: $requestId $code $msg")
        onFailure(requestId, ErrorCode(code, msg))
    }
}
