/*
 * Fetches a page of agent entries from a fixed HTTPS endpoint and turns the JSON reply into
 * Agent.Data.AiSmart objects. fetchAgents checks its arguments, builds the query from page, page
 * size and language, and sends it through HttpRequester with the device id and wid. Transport
 * failures go through reportError, which maps the numeric failure code to a string code for
 * ErrorDispatcher. Replies go to parseAgents, which calls onSuccess with the request id, total and
 * page, or onFailure with the server's code or a local one.
 */
package com.seltavan.lib

import android.content.Context
import com.seltavan.lib.data.Agent
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.TimeoutConfig
import org.json.JSONObject

object SmartAgentApi {
    // Maps the request failure type to a business error code
    private fun reportError(onFailure: (String, ErrorCode) -> Unit, requestId: String, code: Int, message: String) {
        // For example, a timeout (code 1) becomes "1101", and a body or write failure (code 2)
        // becomes "1103". Anything else, including code 0, becomes "1102".
        when(code) {
            1 -> ErrorDispatcher.dispatchError("1101", message, onFailure, requestId)
            2 -> ErrorDispatcher.dispatchError("1103", message, onFailure, requestId)
            else -> ErrorDispatcher.dispatchError("1102", message, onFailure, requestId)
        }
    }

    fun fetchAgents(context: Context, timeoutConfig: TimeoutConfig, requestId: String, wid: String, language: String, page: Int, pageSize: Int, onSuccess: (String, Int, Int, ArrayList<Agent.Data.AiSmart>) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        // An empty argument throws at the caller before any request is sent, instead of being
        // reported through onFailure.
        wid.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("wid cannot be null or empty")
        language.takeIf { it.isNotEmpty() } ?: throw IllegalArgumentException("language cannot be empty")
        // Page and page size are inserted as decimal text after their keys, and language is
        // appended last exactly as given; for example, page 2 and pageSize 20 become "2" and "20".
        val queryString = "RRbuAKzn=all&eROumEHT=" + page + "&eROuhQu=" + pageSize + "&aRVwOwoT=" + language
        val deviceId = DeviceIdProvider.getDeviceId(context)
        HttpRequester.sendGet(timeoutConfig, "https://api.service.example/smart?$queryString", deviceId, wid, {
            parseAgents(onSuccess, requestId, onFailure, it)
        }, { code, message ->
            reportError(onFailure, requestId, code, message)
        })
    }

    fun parseAgents(onSuccess: (String, Int, Int, ArrayList<Agent.Data.AiSmart>) -> Unit, requestId: String, onFailure: (String, ErrorCode) -> Unit, response: String) {
        try {
            val responseJson = JSONObject(response)
            // optInt yields 0 when the status field is missing, so a reply without it is treated
            // as success.
            val errCode = responseJson.optInt("RfLu")
            if (errCode == 0) {
                val aiSmartList = ArrayList<Agent.Data.AiSmart>()
                // getJSONObject and getJSONArray throw when the data object or the list is absent,
                // and the catch below reports that as 1103.
                val responseDataJson = responseJson.getJSONObject("SRbq")
                val agentTotal = responseDataJson.optInt("ifbqFliVV")
                val agentPage = responseDataJson.optInt("RlZHyJBEROu")
                val aiSmartJsonArray = responseDataJson.getJSONArray("PZaCuNBAZaJ")
                if (aiSmartJsonArray.length() > 0) {
                    for (index in 0 until aiSmartJsonArray.length()) {
                        val aiSmartJson = aiSmartJsonArray.getJSONObject(index)
                        // Each entry must carry a description array; a missing one aborts the
                        // whole parse rather than skipping that entry.
                        val descJsonArray = aiSmartJson.getJSONArray("eiMIyPYjZh")
                        val tempDescList = ArrayList<String>()
                        for (i in 0 until descJsonArray.length()) {
                            val descItem = descJsonArray.getString(i)
                            tempDescList.add(descItem)
                        }
                        // Missing scalar fields default to an empty string or 0 through optString
                        // and optInt. The arguments are positional, so their order must match the
                        // AiSmart constructor.
                        val aiSmart = Agent.Data.AiSmart(
                            aiSmartJson.optString("cRUu"),
                            aiSmartJson.optString("PZaCuNBrfLu"),
                            aiSmartJson.optInt("PjBOJA"),
                            aiSmartJson.optInt("PlbxINqoVLkMAz"),
                            aiSmartJson.optString("PmIJuNcgc"),
                            aiSmartJson.optString("RiMqNKz"),
                            aiSmartJson.optString("UZTumEHT"),
                            aiSmartJson.optString("UZTunUxT"),
                            aiSmartJson.optInt("XeXKNbqaV"),
                            aiSmartJson.optInt("XeXKNeuV"),
                            aiSmartJson.optInt("XeXKNpmmk"),
                            aiSmartJson.optString("eiMIyPOgVMJ"),
                            tempDescList,
                            aiSmartJson.optString("gfTu"),
                            aiSmartJson.optInt("jjIwyYwjeb"),
                            aiSmartJson.optInt("WfUuJwoT"),
                            aiSmartJson.optString("XdOiCVm"),
                            aiSmartJson.optString("XdOjSLm"))
                        aiSmartList.add(aiSmart)
                    }
                }
                // An empty list is still reported as a success, together with the total and page
                // from the reply.
                onSuccess(requestId, agentTotal, agentPage, aiSmartList)
            } else {
                val errMsg = responseJson.optString("bVaIuCm")
                // The server's numeric status becomes the string code, and its message becomes
                // empty text when the field is absent.
                onFailure(requestId, ErrorCode(errCode.toString(), errMsg))
            }
        } catch (e: Exception) {
            Logger.logException(e = e)
            // Any parse error, including invalid JSON, is reported as 1103, the same code
            // reportError uses for transport code 2.
            onFailure(requestId, ErrorCode("1103", e.message ?: "Unknown error"))
        }
    }
}
