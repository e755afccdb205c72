/*
 * Sends a chat POST with a JSON body and turns the server's JSON reply into either a success
 * callback with eleven values or a failure callback with an ErrorCode. sendChat builds a new
 * OkHttp client from the TimeoutConfig, adds device headers and enqueues the call without waiting
 * for it. PostCallback then passes the Response to onChatResponse, or passes an integer error type
 * and message to reportFailure. requestId is carried through every path so callers can match each
 * reply to its request. The lazy companion instance gives one shared object, and the class itself
 * holds no fields.
 */
package com.seltavan.lib

import android.content.Context
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.TimeoutConfig
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject

class ChatRequester() {

    companion object{
        val instance by lazy {
            ChatRequester()
        }
    }

    fun sendChat(context: Context,
                 timeoutConfig: TimeoutConfig,
                 requestId: String,
                 wid: String, // 智能体id
                 sendContent: String,   // 文本内容
                 params: String,    // JSON字符串请求参数
                 onSuccess: (String, String, String, String, String, String, String, Int, Int, Int, Int) -> Unit,
                 onFailure: (String, ErrorCode) -> Unit) {
        val deviceId = DeviceIdProvider.getDeviceId(context)
        // These lambdas capture sendContent, requestId and the caller's callbacks, so PostCallback
        // only has to pass along the Response or the error pair.
        val onResponse: (Response) -> Unit = {
            onChatResponse(sendContent, onSuccess, requestId, onFailure, it)
        }
        val onError: (Int, String) -> Unit = { errorType, msg ->
            reportFailure(onFailure, requestId, errorType, msg)
        }
        val url = "https://api.service.example/lib/chat"
        try {
            Logger.logMessage(url)
            Logger.logMessage(params)
            // Each call builds its own client, so this TimeoutConfig applies only to this request;
            // with retries off, a failed connection is reported once instead of being resent.
            val client = OkHttpClient.Builder()
                .connectTimeout(timeoutConfig.connectTimeout, TimeUnit.SECONDS) // 连接超时时间
                .readTimeout(timeoutConfig.readTimeout, TimeUnit.SECONDS)       // 读取超时时间
                .writeTimeout(timeoutConfig.writeTimeout, TimeUnit.SECONDS)     // 写入超时时间
                .retryOnConnectionFailure(false)    // 关闭重试
                .build()

            val request = HttpClients.addDeviceHeaders(Request.Builder(), deviceId, wid)
                .post(params.toRequestBody("application/json".toMediaTypeOrNull()))
                .url(url)
                .build()

            // enqueue returns at once, and the callbacks run later on an OkHttp worker thread
            // rather than on the caller's thread.
            client.newCall(request).enqueue(PostCallback(onError, onResponse))
        } catch (e: Exception) {
            Logger.logException("onFailure: ", e)
            // Only failures while building or enqueuing the request reach this point; type 0 is
            // mapped to "1102" by reportFailure.
            onError(0, e.message ?: "Unknown error")
        }
    }

    fun onChatResponse(
        sendContent: String,
        onSuccess: (String, String, String, String, String, String, String, Int, Int, Int, Int) -> Unit,
        requestId: String,
        onFailure: (String, ErrorCode) -> Unit,
        response: Response
    ) {
        // sendText keeps the caller's content unless the response carries a non-empty audioText
        // header.
        var sendText = sendContent
        try {
            val contentType = response.headers["Content-Type"]
            val audioText = response.headers["audioText"]
            // 响应头带有audioText时，用其base64解码结果作为发送内容
            if (!audioText.isNullOrEmpty()) {
                // Invalid Base64 in the header throws, and the catch below turns the whole reply
                // into a "1103" failure.
                sendText = Base64Utils.decodeBase64(audioText)
            }
            Logger.logMessage("onResponse: headers audioText:  $audioText")
            // When Content-Type is exactly "text/event-stream", neither callback is called. Any
            // other value, including a missing header or one with a charset suffix, is parsed as a
            // JSON body.
            if (contentType != "text/event-stream") {
                // response: 文本形式返回
                val body = response.body?.string()
                Logger.logMessage("onResponse: $body")
                if (body != null) {
                    val jsonResponse = JSONObject(body)
                    // optInt returns 0 when "RfLu" is absent or not numeric, so a body without it
                    // is treated as success.
                    val errCode: Int = jsonResponse.optInt("RfLu")

                    if (errCode == 0) { // 请求成功
                        // getJSONObject throws if "SRbq" is missing, which becomes a "1103"
                        // failure; the opt reads below fall back to "" or 0 instead.
                        val dataObj: JSONObject = jsonResponse.getJSONObject("SRbq")
                        val responseContent: String = dataObj.optString("dlbFOPbngM")        // 文本回复
                        val sendType: String = dataObj.optString("RfVJyJB")                  // 回复的类型：text/audio/video/image
                        val responseUrl: String = dataObj.optString("RfVJyJBxU")             // 语音链接
                        val responseId: String = dataObj.optString("XdOkLH")                 // 回复的id，用于判断消息是否失效
                        val responseGenAudioText: String = dataObj.optString("iYcCvJiXc")   // 将回复文本转为语音，需要的文本
                        val subscriptionFrequency: Int = dataObj.optInt("gVUqCJqcXlqS")      // 订阅的总数限制
                        val subscriptionState: Int = dataObj.optInt("UiMuhQu")               // 是否已经订阅
                        val subscriptionKey: Int = dataObj.optInt("gVOKFwzClU")              //是否需要订阅
                        val dailySubscriptionFrequency: Int = dataObj.optInt("eiMCCQuClU")   // 日订阅次数限制

                        onSuccess(requestId, sendText, responseContent, responseUrl, sendType, responseId, responseGenAudioText, subscriptionFrequency, subscriptionState, subscriptionKey, dailySubscriptionFrequency)
                    } else {  // 请求失败
                        val errMsg: String = jsonResponse.optString("bVaIuCm")
                        // The server's numeric code becomes the ErrorCode string, so 42 becomes
                        // "42", and the message is read from "bVaIuCm".
                        onFailure(requestId, ErrorCode(errCode.toString(), errMsg))
                    }
                } else {
                    onFailure(requestId, ErrorCode("1103", "response body is null"))
                }
            }
        } catch (e: Exception) {
            // Parse errors, Base64 errors and body read failures all end here as "1103".
            onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
        }
    }

    /**
     * Maps PostCallback's error type to a code: 1 gives "1101", 2 gives "1103", and 0 or any other
     * value gives "1102". ErrorDispatcher delivers the code along with requestId.
     */
    fun reportFailure(onFailure: (String, ErrorCode) -> Unit, requestId: String, errorType: Int, msg: String) {
        when (errorType) {
            1 -> ErrorDispatcher.dispatchError("1101", msg, onFailure, requestId)
            2 -> ErrorDispatcher.dispatchError("1103", msg, onFailure, requestId)
            else -> ErrorDispatcher.dispatchError("1102", msg, onFailure, requestId)
        }
    }
}
