/*
 * Fetches the drawing styles for a language with an HTTP GET and turns the JSON reply into a list
 * of DrawStyle objects. fetchDrawStyles passes the URL to HttpGetHelper. The response text goes to
 * onDrawStylesResponse, while integer error types go to reportFailure, and each of those ends in
 * one of the caller's callbacks tagged with requestId.
 */
package com.seltavan.lib

import android.content.Context
import com.seltavan.lib.data.DrawStyle
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.TimeoutConfig
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class DrawStyleFetcher() {
    companion object {
        val instance by lazy {
            DrawStyleFetcher()
        }
    }

    fun fetchDrawStyles(context: Context, timeoutConfig: TimeoutConfig, requestId: String, wid: String, language: String, onSuccess: (String, ArrayList<DrawStyle>) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        // language is inserted without URL encoding, so it must already be safe to use in a query
        // string.
        val queryParams = "aRVwOwoT=${language}"

        val deviceId = DeviceIdProvider.getDeviceId(context)
        HttpGetHelper.sendGetRequest(timeoutConfig, "https://api.service.example/lib/drawStyle?${queryParams}", deviceId, wid, success = {
            onDrawStylesResponse(onSuccess, requestId, onFailure, it)
        }, { errorType, msg ->
            reportFailure(onFailure, requestId, errorType, msg)
        })
    }

    /**
     * Uses the same mapping as the chat requester: 1 gives "1101", 2 gives "1103", and anything
     * else gives "1102".
     */
    fun reportFailure(onFailure: (String, ErrorCode) -> Unit, requestId: String, errorType: Int, msg: String) {
        when (errorType) {
            1 -> ErrorDispatcher.dispatchError("1101", msg, onFailure, requestId)
            2 -> ErrorDispatcher.dispatchError("1103", msg, onFailure, requestId)
            else -> ErrorDispatcher.dispatchError("1102", msg, onFailure, requestId)
        }
    }

    fun onDrawStylesResponse(
        onSuccess: (String, ArrayList<DrawStyle>) -> Unit,
        requestId: String,
        onFailure: (String, ErrorCode) -> Unit,
        response: String
    ) {
        try {
            // response: 文本形式返回
            val jsonResponse = JSONObject(response)
            // A reply without "RfLu" reads as 0 and is treated as success.
            val errCode: Int = jsonResponse.optInt("RfLu")

            if (errCode == 0){ // 请求成功
                val drawStyleList = ArrayList<DrawStyle>()
                val dataObj: JSONObject = jsonResponse.getJSONObject("SRbq")
                // 解析数组返回
                val drawStyleArr: JSONArray = dataObj.getJSONArray("SiIMmPGaVtyMP")
                // An empty array skips the loop, and onSuccess still receives an empty list.
                if (drawStyleArr.length() > 0) {
                    for (index in 0..< drawStyleArr.length()) {
                        // A non-object element throws and loses the whole list, while missing
                        // fields inside an element default to "" or 0.
                        val eleObj = drawStyleArr.getJSONObject(index)
                        val coverUrl: String = eleObj.optString("cRUu")
                        val drawStyleName: String = eleObj.optString("PmIJuNcgc")
                        val drawStyleValue: Int = eleObj.optInt("SiIMmPGaVDqFQm")
                        val drawStyle = DrawStyle(drawStyleName, drawStyleValue, coverUrl)
                        drawStyleList.add(drawStyle)
                    }
                }
                onSuccess(requestId, drawStyleList)
            } else {  // 请求失败
                val errMsg: String = jsonResponse.optString("bVaIuCm")
                onFailure(requestId, ErrorCode(errCode.toString(), errMsg))
            }
        } catch (e: Exception) {
            Logger.logException(e = e)
            onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
        }
    }

}
