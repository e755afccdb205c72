/*
 * Sends an asynchronous GET whose headers are added by HttpClients.addDeviceHeaders from the
 * device id and identifier, and hands the outcome to HttpCallback with both callbacks. A new
 * client is built for each call, with timeouts taken in seconds from TimeoutConfig.
 */
package com.seltavan.lib

import com.seltavan.lib.data.TimeoutConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpRequester {
    fun sendGet(timeoutConfig: TimeoutConfig, url: String, deviceId: String, identifier: String, success: (String) -> Unit, failed: (Int, String) -> Unit) {
        try {
            Logger.logMessage(url)
            // Because retryOnConnectionFailure is false, a dropped connection is reported as a
            // failure rather than silently retried.
            OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .build()
                .newCall(
                    HttpClients.addDeviceHeaders(
                        Request.Builder(),
                        deviceId,
                        identifier
                    )
                    .get()
                    .url(url)
                    .build())
                .enqueue(HttpCallback(failed, success))
        } catch (e: Exception) {
            // Setup errors, such as an invalid URL, are reported synchronously with code 0.
            Logger.logException("onFailure: ", e)
            failed(0, e.message ?: "Unknown error")
        }
    }
}
