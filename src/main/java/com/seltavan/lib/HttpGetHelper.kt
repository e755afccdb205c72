/*
 * Sends one asynchronous GET with device headers, building a new OkHttp client from TimeoutConfig
 * on every call. GetCallback reports the body text to success, or an integer error type and
 * message to failed.
 */
package com.seltavan.lib

import com.seltavan.lib.data.TimeoutConfig
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

object HttpGetHelper {

    fun sendGetRequest(
        timeoutConfig: TimeoutConfig,
        url: String,
        deviceId: String,
        identifier: String,
        success: (String) -> Unit,
        failed: (Int, String) -> Unit
    ) {
        try {
            Logger.logMessage(url)
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)       // 读取超时时间
                .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)     // 写入超时时间
                .retryOnConnectionFailure(false)    // 关闭重试
                .build()

            val request = HttpClients.addDeviceHeaders(Request.Builder(), deviceId, identifier)
                .get()
                .url(url)
                .build()

            // enqueue returns at once, and success or failed runs later on an OkHttp worker
            // thread.
            client.newCall(request).enqueue(GetCallback(failed, success))
        } catch (e: Exception) {
            Logger.logException("onFailure: ", e)
            // Only failures while building or enqueuing the request reach this point, reported as
            // type 0, which the shown callers map to "1102".
            failed(0, e.message ?: "Unknown error")
        }
    }

}
