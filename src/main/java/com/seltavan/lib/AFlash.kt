package com.seltavan.lib

import android.content.Context
import com.seltavan.lib.data.Agent
import com.seltavan.lib.data.DrawStyle
import com.seltavan.lib.data.ErrorCode
import com.seltavan.lib.data.TimeoutConfig
import com.seltavan.lib.data.WatchInfo
import java.io.File
import org.json.JSONObject

/**
 * Entry point of the lib: each call hands on to one of its clients with the lib's timeouts. wid
 * is the watch id given at init. userId keeps one conversation going across chat calls.
 */
class AFlash private constructor() {
    companion object {
        private val flash by lazy {
            AFlash()
        }

        fun getInstance(): AFlash = flash
    }

    private val timeoutConfig = TimeoutConfig(60, 60, 60)

    fun initialize(context: Context, uid: String, watches: Array<WatchInfo>, onSuccess: (List<WatchInfo>) -> Unit, onFailure: (ErrorCode) -> Unit) {
        InitApi().sendInit(context, uid, watches, onSuccess, onFailure)
    }

    /**
     * onSuccess gets the requestId and the text of the reply.
     */
    fun speechToText(context: Context, requestId: String, wid: String, file: File, fileFormat: String, onSuccess: (String, String) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        FileChatUploader.instance.uploadFile(context, timeoutConfig, requestId, wid, file, fileFormat, onSuccess, onFailure)
    }

    /**
     * onSuccess gets the requestId, the prompt, the saved image, the second image (or null) and
     * the four sizes of the reply.
     */
    fun textDrawingToFile(context: Context, requestId: String, wid: String, content: String, savePath: String?, imgFormat: String, imageType: Int,
                          onSuccess: (String, String, File?, File?, Int, Int, Int, Int) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        ImageTaskClient.submitImageRequestWithPath(context, timeoutConfig, requestId, wid, content, savePath, imgFormat, imageType, onSuccess, onFailure)
    }

    /**
     * The recorded file is sent inline. onSuccess gets the requestId, the text the server heard,
     * the answer, the reply id and the four subscription values.
     */
    fun voiceChat(context: Context, requestId: String, wid: String, file: File, fileFormat: String, userId: String,
                  onSuccess: (String, String, String, String, Int, Int, Int, Int) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        val base64 = Base64Utils.encodeFileToBase64(file)
        if (base64 == null) {
            ErrorDispatcher.dispatchError("1103", "file processing error", onFailure, requestId)
            return
        }
        val params = JSONObject()
        params.put("XeXKNpGeV", "audio")
        params.put("PlLyIXGiV", base64)
        params.put("PlLyIoCUWQN", fileFormat)
        sendChat(context, requestId, wid, "", userId, params, onSuccess, onFailure)
    }

    /**
     * onSuccess as in voiceChat, with the question as sent.
     */
    fun textChat(context: Context, requestId: String, wid: String, question: String, userId: String,
                 onSuccess: (String, String, String, String, Int, Int, Int, Int) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        val params = JSONObject()
        params.put("XeXKNpGeV", "text")
        params.put("RfVJyJB", question)
        sendChat(context, requestId, wid, question, userId, params, onSuccess, onFailure)
    }

    private fun sendChat(context: Context, requestId: String, wid: String, sendContent: String, userId: String, params: JSONObject,
                         onSuccess: (String, String, String, String, Int, Int, Int, Int) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        params.put("jZL", userId)
        ChatRequester.instance.sendChat(context, timeoutConfig, requestId, wid, sendContent, params.toString(),
            { id, sendText, answer, _, _, responseId, _, frequency, state, key, dailyFrequency ->
                onSuccess(id, sendText, answer, responseId, frequency, state, key, dailyFrequency)
            }, onFailure)
    }

    /**
     * Chat with the agent agentId. onSuccess gets the requestId, the question, the conversation
     * (userId), the reply id, the answer, the two regenerate counts, the reply's media URL and the
     * three agent counts. The chat reply carries none of those counts, so they are 0.
     */
    fun chat(context: Context, requestId: String, wid: String, agentId: String, inputType: String, userId: String, content: String, fileUrl: String?, fileFormat: String,
             onSuccess: (String, String, String, String, String, Int, Int, String, Int, Int, Int) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        val params = JSONObject()
        params.put("XeXKNpGeV", inputType)
        params.put("PZaCuNBrfLu", agentId)
        params.put("RfVJyJB", content)
        params.put("RfVJyJBxU", fileUrl ?: "")
        params.put("PlLyIoCUWQN", fileFormat)
        params.put("jZL", userId)
        ChatRequester.instance.sendChat(context, timeoutConfig, requestId, wid, content, params.toString(),
            { id, sendText, answer, responseUrl, _, responseId, _, _, _, _, _ ->
                onSuccess(id, sendText, userId, responseId, answer, 0, 0, responseUrl, 0, 0, 0)
            }, onFailure)
    }

    /**
     * onSuccess gets the requestId, the total, the page and the agents of that page.
     */
    fun fetchAgentList(context: Context, requestId: String, wid: String, language: String, pageSize: Int, page: Int,
                       onSuccess: (String, Int, Int, ArrayList<Agent.Data.AiSmart>) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        SmartAgentApi.fetchAgents(context, timeoutConfig, requestId, wid, language, page, pageSize, onSuccess, onFailure)
    }

    fun fetchDrawStyleList(context: Context, requestId: String, wid: String, language: String, onSuccess: (String, ArrayList<DrawStyle>) -> Unit, onFailure: (String, ErrorCode) -> Unit) {
        DrawStyleFetcher.instance.fetchDrawStyles(context, timeoutConfig, requestId, wid, language, onSuccess, onFailure)
    }
}
