/*
 * OkHttp callbacks that log a 2xx response body and pass it on as text. The named subclasses only
 * forward their two lambdas, so each behaves exactly as TextCallback.
 */
package com.seltavan.lib

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * OkHttp callback that hands a 2xx body on as text. Failure codes, as in FileDownloadCallback: 1
 * for a socket timeout, 0 for other network errors and a non-2xx status, 2 for a missing body.
 */
open class TextCallback(private val failed: (Int, String) -> Unit, private val success: (String) -> Unit) : Callback {
    /**
     * A null exception message is reported as "Unknown error".
     */
    override fun onFailure(call: Call, e: IOException) {
        Logger.logException("onFailure: ", e)
        failed(if (e is SocketTimeoutException) 1 else 0, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        // The body is read inside use, which closes the response. A non-2xx status calls failed
        // and returns out of onResponse, so success never runs for it.
        val body = response.use {
            if (!it.isSuccessful) {
                failed(0, "HTTP error code: ${it.code}")
                return
            }
            it.body?.string()
        }
        // Only a missing body counts as failure 2. An empty string still goes to success.
        if (body == null) {
            failed(2, "response body is null")
        } else {
            Logger.logMessage("onResponse: $body")
            success(body)
        }
    }
}

/**
 * Like the other subclasses here, this adds nothing to TextCallback; the choice of subclass does
 * not change the failure codes or the text that is passed on.
 */
class ChatCallback(onFailure: (Int, String) -> Unit, onSuccess: (String) -> Unit) : TextCallback(onFailure, onSuccess)

class ChatCallback3(onFailed: (Int, String) -> Unit, onSuccess: (String) -> Unit) : TextCallback(onFailed, onSuccess)

class HealthCallback(onFailure: (Int, String) -> Unit, onSuccess: (String) -> Unit) : TextCallback(onFailure, onSuccess)

class InitCallback2(onFailed: (Int, String) -> Unit, onSuccess: (String) -> Unit) : TextCallback(onFailed, onSuccess)

class GetCallback(failed: (Int, String) -> Unit, success: (String) -> Unit) : TextCallback(failed, success)

class HttpCallback(failed: (Int, String) -> Unit, success: (String) -> Unit) : TextCallback(failed, success)
