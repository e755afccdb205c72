/*
 * Sends a health-check request and turns its outcome into either a result string with a MemberInfo
 * or an ErrorCode, both tagged with the caller's requestId. requestHealth checks wid, builds a
 * per-call OkHttpClient and a POST request with device headers, and enqueues a HealthCallback.
 * That callback gets two adapters that capture requestId: handleError routes integer codes through
 * mapHealthError, and handleSuccess passes the raw body to onHealthResponse. Setup exceptions go
 * through the same handleError.
 */
package com.seltavan.lib

import android.content.Context
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.MemberInfo
import com.seltavan.lib.data.TimeoutConfig
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 健康检测类
 */
class HealthClient {
    companion object {
        /**
         * Turns a numeric callback code into a string code for ErrorDispatcher: 1 becomes "1101",
         * 2 becomes "1103", and every other value, including the local 0, becomes "1102".
         */
        fun mapHealthError(
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            requestId: String,
            code: Int,
            msg: String
        ) {
            when (code) {
                1 -> ErrorDispatcher.dispatchError("1101", msg, onFailure, requestId)
                2 -> ErrorDispatcher.dispatchError("1103", msg, onFailure, requestId)
                else -> ErrorDispatcher.dispatchError("1102", msg, onFailure, requestId)
            }
        }

        fun onHealthResponse(
            onSuccess: (requestId: String, result: String, memberInfo: MemberInfo) -> Unit,
            requestId: String,
            onFailure: (requestId: String, error: ErrorCode) -> Unit,
            responseString: String
        ) {
            try {
                val jsonResponse = JSONObject(responseString)
                // optInt returns 0 when "RfLu" is missing or not numeric, so a body without it
                // takes the success branch.
                val code = jsonResponse.optInt("RfLu")

                if (code == 0) {
                    // getJSONObject throws if "SRbq" is missing, and the catch below reports that
                    // as "1103". The opt reads after it fall back to "" and 0.
                    val dataJson = jsonResponse.getJSONObject("SRbq")
                    val result = dataJson.optString("RfVJyJB")
                    val memberInfo = MemberInfo(
                        dataJson.optInt("lRbsBpGeV"),
                        dataJson.optInt("lRbsBjCb"),
                        dataJson.optInt("gVUqCJqcXlqS")
                    )
                    onSuccess(requestId, result, memberInfo)
                } else {
                    val message = jsonResponse.optString("bVaIuCm")
                    // A nonzero server code goes straight to onFailure as its decimal string,
                    // bypassing ErrorDispatcher; for example, 5 becomes ErrorCode("5", message).
                    onFailure(requestId, ErrorCode(code.toString(), message))
                }
            } catch (e: Exception) {
                // Catches parse errors and also anything thrown by onSuccess, so a throwing
                // success callback is followed by an onFailure with "1103".
                onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
            }
        }

        fun requestHealth(
            context: Context,
            timeoutConfig: TimeoutConfig,
            requestId: String,
            wid: String,
            jsonData: JSONObject,
            onSuccess: (requestId: String, result: String, memberInfo: MemberInfo) -> Unit,
            onFailure: (requestId: String, error: ErrorCode) -> Unit
        ) {
            // Throws IllegalArgumentException to the caller before any work, instead of reporting
            // through onFailure.
            require(wid.isNotEmpty()) { "wid cannot be null or empty" }

            // Runs outside the try below, so anything it throws reaches the caller rather than
            // onFailure.
            val DeviceIdentifier = DeviceIdProvider.getDeviceId(context)

            val handleError: (code: Int, msg: String) -> Unit = { code, msg ->
                mapHealthError(onFailure, requestId, code, msg)
            }

            val handleSuccess: (responseString: String) -> Unit = { responseString ->
                onHealthResponse(onSuccess, requestId, onFailure, responseString)
            }

            try {
                val url = "https://api.service.example/api/health"
                Logger.logMessage(url)
                Logger.logMessage(jsonData.toString())
                val okHttpClient = OkHttpClient.Builder()
                    .connectTimeout(timeoutConfig.connectTimeout.toLong(), TimeUnit.SECONDS)
                    .readTimeout(timeoutConfig.readTimeout.toLong(), TimeUnit.SECONDS)
                    .writeTimeout(timeoutConfig.writeTimeout.toLong(), TimeUnit.SECONDS)
                    .retryOnConnectionFailure(false)
                    .build()

                val request = HttpClients.addDeviceHeaders(
                    Request.Builder(),
                    DeviceIdentifier,
                    wid
                )
                    .post(
                        jsonData.toString().toRequestBody("application/json".toMediaTypeOrNull())
                    )
                    .url(url)
                    .build()

                okHttpClient.newCall(request).enqueue(
                    HealthCallback(
                        onFailure = handleError,
                        onSuccess = handleSuccess
                    )
                )
            } catch (e: Exception) {
                Logger.logException("onFailure: ", e)
                // Code 0 falls into mapHealthError's else branch, so setup failures arrive as
                // "1102".
                handleError(0, e.message ?: "Unknown error")
            }
        }

        /**
         * Built once, on first access, under Kotlin's default synchronized lazy mode.
         */
        val instance by lazy {
            createInstance()
        }

        private fun createInstance(): HealthClient {
            return HealthClient()
        }
    }
}
