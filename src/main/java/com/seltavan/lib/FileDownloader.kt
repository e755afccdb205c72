/*
 * Downloads a URL to a file path over OkHttp, either asynchronously through FileDownloadCallback
 * or synchronously by returning the File. Both forms build a fresh client for each call, with
 * connect, read and write timeouts taken in seconds from TimeoutConfig. The async form reports
 * failures through failed(code, message) using the callback's codes. The sync form reports nothing
 * to the caller and returns null on any failure.
 */
package com.seltavan.lib

import com.seltavan.lib.data.TimeoutConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object FileDownloader {
    fun downloadAsync(timeoutConfig: TimeoutConfig, imageUrl: String, filePath: String, success: (File) -> Unit, failed: (Int, String) -> Unit) {
        try {
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)
                .build()
            val request = Request.Builder().url(imageUrl).build()
            // The lambda forwards the saved File to success, and request errors reach failed
            // through the callback.
            client.newCall(request).enqueue(FileDownloadCallback(failed, filePath) { file ->
                success(file)
            })
        } catch (e: Exception) {
            // Exceptions caught here come from building the client or request, such as a URL that
            // Request.Builder.url rejects. They are reported as code 0 on the calling thread,
            // before any network work starts.
            Logger.logException("onFailure: ", e)
            failed(0, e.message ?: "Unknown error")
        }
    }

    fun downloadSync(timeoutConfig: TimeoutConfig, imageUrl: String, filePath: String): File? {
        val client = OkHttpClient.Builder()
            .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)
            .build()
        val request = Request.Builder().url(imageUrl).build()
        try {
            // execute blocks the calling thread until the response arrives or a configured timeout
            // fires.
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                response.body?.let {
                    val bytes = it.bytes()
                    val destFile = File(filePath)
                    try {
                        FileOutputStream(destFile).use { fos ->
                            fos.write(bytes)
                            fos.flush()
                        }
                        response.close()
                        // Success is the only path that returns a File; every other branch falls
                        // through to return null.
                        return destFile
                    } catch (e: IOException) {
                        e.printStackTrace()
                        response.close()
                    }
                } ?: run {
                    response.close()
                }
            } else {
                response.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
