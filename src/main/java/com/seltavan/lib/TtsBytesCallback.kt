package com.seltavan.lib

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands the audio body on as bytes. As in DownloadCallback, a JSON reply is an error body and goes
 * to onFailure with code 10; 1 is a timeout, 0 another network error or a non-2xx status, 2 an
 * empty body.
 */
class TtsBytesCallback(private val onFailure: (Int, String) -> Unit, private val onSuccess: (ByteArray) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.logException("onFailure: ", e)
        onFailure(if (e is SocketTimeoutException) 1 else 0, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (!it.isSuccessful) {
                onFailure(0, "HTTP error code: ${it.code}")
            } else if (it.headers["Content-Type"]?.startsWith("application/json", ignoreCase = true) == true) {
                onFailure(10, it.body?.string() ?: "")
            } else {
                val bytes = it.body?.bytes()
                if (bytes == null || bytes.isEmpty()) onFailure(2, "") else onSuccess(bytes)
            }
        }
    }
}
