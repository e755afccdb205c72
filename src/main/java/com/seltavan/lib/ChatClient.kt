/*
 * Sends a chat request as a JSON POST and hands the outcome to two caller callbacks. postChat
 * builds a new OkHttpClient for each call from the caller's TimeoutConfig, reading each value as
 * seconds and turning off retry on connection failure. It lets HttpClients.addDeviceHeaders fill
 * the request builder with the device id and identifier, then enqueues the call, so the answer
 * arrives later through ChatCallback. Exceptions thrown while building or enqueuing are caught
 * here and reported as failed(0, message).
 */
package com.seltavan.lib

import com.seltavan.lib.data.TimeoutConfig
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

abstract class ChatClient {
    companion object {
        fun postChat(
            timeoutConfig: TimeoutConfig,
            deviceId: String,
            identifier: String,
            params: String,
            success: (responseString: String) -> Unit,
            failed: (code: Int, msg: String) -> Unit
        ) {
            // 配置 OkHttpClient
            try {
                // params is posted as-is with the application/json media type and is also logged
                // with the URL; nothing here checks that it is valid JSON.
                val url = "https://api.service.example/api/chat"
                Logger.logMessage(url)
                Logger.logMessage(params)
                val okHttpClient = OkHttpClient.Builder()
                    // 设置连接超时
                    .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                    // 设置读取超时
                    .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                    // 设置写入超时
                    .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build()

                // 创建请求对象
                val request = HttpClients.addDeviceHeaders(
                    Request.Builder(),
                    deviceId,
                    identifier
                )
                    .post(params.toRequestBody("application/json".toMediaTypeOrNull()))
                    .url(url)
                    .build()

                // 发送请求
                okHttpClient.newCall(request).enqueue(
                    ChatCallback(
                        onFailure = failed,
                        onSuccess = success
                    )
                )
            } catch (e: Exception) {
                // Code 0 marks a failure raised locally, before the call was queued; a null
                // exception message becomes "Unknown error".
                Logger.logException("onFailure: ", e)
                failed(0, e.message ?: "Unknown error")
            }
        }
    }
}
