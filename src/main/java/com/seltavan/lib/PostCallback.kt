package com.seltavan.lib

import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * Hands a 2xx response itself to onResponse, which reads its headers and body. Failure codes as in
 * TextCallback.
 */
class PostCallback(private val onError: (Int, String) -> Unit, private val onResponse: (Response) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.logException("onFailure: ", e)
        onError(if (e is SocketTimeoutException) 1 else 0, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        response.use {
            if (it.isSuccessful) {
                onResponse(it)
            } else {
                onError(0, "HTTP error code: ${it.code}")
            }
        }
    }
}
