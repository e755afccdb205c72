/*
 * An OkHttp callback that saves a successful response body to savePath and passes the written File
 * to successCallback. Failures go to failureCallback as a numeric code and a message: 1 for a
 * socket timeout, 0 for other transport errors or a non-2xx status, and 2 for a null body or a
 * read/write IOException. Each response path closes the response before it calls back.
 */
package com.seltavan.lib

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class FileDownloadCallback(private val failureCallback: (Int, String) -> Unit, private val savePath: String, private val successCallback: (File) -> Unit) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        Logger.logException("onFailure: ", e)
        val code = if (e is SocketTimeoutException)
            1
        else
            0
        failureCallback(code, e.message ?: "Unknown error")
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.isSuccessful) {
            val responseBody = response.body
            responseBody?.let { it ->
                val destFile = File(savePath)
                try {
                    // The whole body is buffered in memory before the file is opened, so a read
                    // failure happens before the destination is created or truncated.
                    val bytes = it.bytes()
                    FileOutputStream(destFile).use { fos ->
                        fos.write(bytes)
                        fos.flush()
                    }
                    response.close()
                    successCallback(destFile)
                } catch (e: IOException) {
                    response.close()
                    // toString on a null message yields the text "null" instead of a fallback
                    // message.
                    failureCallback(2, e.message.toString())
                }
            } ?: run {
                response.close()
                failureCallback(2, "response body is null")
            }
        } else {
            response.close()
            failureCallback(0, "HTTP error code: ${response.code}")
        }
    }
}
