/*
 * Wraps the AFlash SDK for the app's AI features: speech to text, text and voice chat, agent chat,
 * image generation, and agent and draw-style lists, plus a few AiMobile watch-face calls.
 * getInstance creates the singleton on first use. While a device is bound, it also runs initApi
 * whenever no successful initialisation is recorded or the last connected BLE MAC has changed.
 * initApi stores the context and builds a WatchInfo from the stored resolution and language
 * settings, and its callbacks record success and the MAC used. The request methods read that
 * context and the current MAC, send one SDK request, and turn its success or error callback into
 * calls on the app's own listener types, logging each step as JSON.
 */
package com.yc.gloryfitpro.utils.gptapi;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.LanguageUtils;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2ChatListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextBean;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.webai.ADrawCallBack;
import com.yc.webai.AiMobile;
import com.yc.webai.HType;
import com.yc.webai.WaitDoneInfo;
import com.seltavan.lib.AFlash;
import com.seltavan.lib.data.WatchInfo;
import com.seltavan.lib.enums.LicenseModel;
import com.seltavan.lib.enums.MemberModel;
import com.seltavan.lib.enums.PaymentModel;

import java.io.File;
import java.util.List;

public class GptApiAdFlaSdkUtils {
    public static final String TAG = "GptApiAdFlaSdkUtils";
    // 填充的分辨率
    private static String thuResolution = "184*224";

    /**
     * Set by the initialisation callbacks: true after onSuccess, false after onFailure. needInit
     * reads it to decide whether initApi must run again.
     */
    private static boolean initSuccess;

    private static boolean isChinese = true;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to an
     * instance that is not yet fully constructed.
     */
    private static volatile GptApiAdFlaSdkUtils instance = null;

    // 当前连接的设备
    private static String initMacTemp;

    //测试数据
    private static final String macTest = "78:02:b7:eb:f4:01";

    /**
     * Sent as the user id argument of AFlash initialize.
     */
    private static String yourUid = "your_uid12";

    private static String watchId = "your_watch_id_2024101714";

    private static String watchAvatarUrl = "your_watch_avatarUrl1";

    /**
     * Only initApi assigns this, so every AFlash request below depends on getInstance having run
     * initApi at least once while a device was bound. Until then it stays null.
     */
    private static Context mContext;

    /**
     * The initialisation check runs on every call, not only when the instance is created, so a
     * later call picks up a newly bound device or a changed MAC.
     */
    public static GptApiAdFlaSdkUtils getInstance() {
        if (instance == null) {
            synchronized (GptApiAdFlaSdkUtils.class) {
                if (instance == null) {
                    instance = new GptApiAdFlaSdkUtils();
                }
            }
        }

        // For example, if the SDK was initialised for MAC A and the last connected device is now
        // B, needInit returns true and initApi runs again with B.
        if (needInit()) {
            initApi(MyApplication.getContext());
        }

        return instance;
    }

    private GptApiAdFlaSdkUtils() {
    }

    /**
     * Builds a single WatchInfo for the current device and hands it to AFlash. The result only
     * arrives through the two callbacks, which update initSuccess and initMacTemp.
     */
    private static void initApi(Context context) {
        mContext = context;
        String mac = getMac();
        PaymentModel paymentMode = PaymentModel.LICENSE_PAY;  //支付方式
        LicenseModel licenseMode = LicenseModel.CONSUMER_DEVICE; //授权模式
        MemberModel memberMode = MemberModel.FREE; //用户状态
        // The same stored resolution string is passed twice in the WatchInfo constructor below.
        String resolutionWidthHeight = SPDao.getInstance().getResolutionWidthHeight();
        String deviceLanguage = getLanguageForAdFlash();
        String supportedLanguages = supportedLanguages();
        // The "ute" and "" arguments and the four trailing zeros are passed as fixed values.
        WatchInfo watchInfo = new WatchInfo(paymentMode, mac, licenseMode, memberMode, "ute", "", resolutionWidthHeight, resolutionWidthHeight, deviceLanguage, supportedLanguages, 0, 0, 0, 0);
        UteLog.d(TAG, "初始化 watchInfo = " + new Gson().toJson(watchInfo));
        AFlash.Companion.getInstance().initialize(context, yourUid, new WatchInfo[]{watchInfo}, it -> {
            // Records the MAC that was sent in watchInfo for this initialisation.
            initMacTemp = mac;
            initSuccess = true;

            UteLog.d(TAG, "initialize onSuccess watchInfos = " + new Gson().toJson(it));
            return null;
        }, errorCode -> {
            initSuccess = false;//初始化失败
            UteLog.d(TAG, "initialize onFailure = " + new Gson().toJson(errorCode));
            return null;
        });
    }

    /**
     * Reports the last value set by the initialisation callbacks. It is false before any callback
     * has run.
     */
    public boolean isInitSuccess() {
        return initSuccess;
    }

    /**
     * Returns false when no device is bound, so nothing is initialised then. Otherwise it returns
     * true if there is no recorded success or no recorded MAC. If there is, it returns true only
     * when the last connected MAC differs from the one used at initialisation.
     */
    private static boolean needInit() {
        boolean bindStatus = SPDao.getInstance().getBindDeviceStatus() == 1;
        if (!bindStatus) {
            return false;
        }

        if (initSuccess && !TextUtils.isEmpty(initMacTemp)) {
            String mac = getMac();
            return !initMacTemp.equals(mac);
        } else {
            return true;
        }
    }

    /**
     * The MAC of the last connected BLE device is used as the init MAC and as the user or device
     * id in every request.
     */
    private static String getMac() {
        return SPDao.getInstance().getLastConnectBleMac();
    }

    /**
     * 语音转文字
     *
     * @param pcmFile
     */
    public void audio2TextByJson(boolean isFromVoice, File pcmFile, Audio2TextListener listener) {
        // The current time in milliseconds serves as the request id, so two calls in the same
        // millisecond share an id.
        String requestId = String.valueOf(System.currentTimeMillis());
        String userId = getMac();
        AFlash.Companion.getInstance().speechToText(mContext, requestId, userId, pcmFile, "pcm", (requestId2, text) -> {
            UteLog.d(TAG, "speechToText requestId = " + requestId2);
            UteLog.d(TAG, "speechToText text = " + text);

            // An empty transcription is reported as a failure with code 0 and an empty message.
            // isFromVoice is passed back unchanged in both paths.
            if (TextUtils.isEmpty(text)) {
                listener.onFail(isFromVoice, 0, "");
            } else {
                Audio2TextBean result = new Audio2TextBean();
                result.setAudioMessage(text);
                listener.onSuccess(isFromVoice, result);
            }

            return null;
        }, (requestId2, errorCode) -> {
            UteLog.d(TAG, "speechToText error requestId = " + requestId2);
            UteLog.d(TAG, "speechToText error text = " + new Gson().toJson(errorCode));
            listener.onFail(isFromVoice, 0, errorCode.getMessage());
            return null;
        });
    }

    /**
     * AI 生成图片
     *
     * @param requestBody
     * @param callback
     */
    public void aiImageWithBodyV3Overseas(PictureRequestBody requestBody, AIPictureCallback callback) {
        ADrawCallBack callBack = new ADrawCallBack() {
            @Override
            public void success(File file, File file1) {
                callback.onSuccess(file);
            }

            @Override
            public void failed(com.yc.webai.ErrorCode errorCode) {
                UteLog.d(TAG, "ADrawCallBack errorCode = " + new Gson().toJson(errorCode));
                callback.onFail(Integer.parseInt(errorCode.code), errorCode.message);
            }
        };

        // The local ADrawCallBack above is not what receives the result. The two lambdas passed to
        // textDrawingToFile do that.
        String requestId = String.valueOf(System.currentTimeMillis());
        String userId = getMac();
        // The stored watch style must be a numeric string. Otherwise Integer.parseInt throws a
        // NumberFormatException before any request is sent.
        int style = Integer.parseInt(SPDao.getInstance().getCurrentAIWatchStyle());
        AFlash.Companion.getInstance().textDrawingToFile(mContext, requestId, userId, requestBody.getContent(), "", "png", style, (requestId2, sendTextContent, imgFile, imgFile2, value1, value2, value3, value4) -> {
            UteLog.d(TAG, "ADrawCallBack textDrawingToFile sendTextContent = " + sendTextContent);
            UteLog.d(TAG, "ADrawCallBack textDrawingToFile imgFile = " + imgFile);

            // Only the first image file from the SDK is forwarded. The second file and the four
            // extra values are ignored.
            callback.onSuccess(imgFile);
            return null;
        }, (s, errorCode) -> {
            UteLog.d(TAG, "textDrawingToFile errorCode = " + new Gson().toJson(errorCode));
            // The SDK's error code string is parsed to an int for the callback, so a non-numeric
            // code would throw a NumberFormatException inside this callback.
            callback.onFail(Integer.parseInt(errorCode.getCode()), errorCode.getMessage());
            return null;
        });
    }

    /**
     * 与gpt 语音聊天，支持上下文
     *
     * @param newChatId 本次聊天id
     * @param file
     * @param historyList   聊天记录
     * @param listener
     */
    public void chatWithVoice(long newChatId, File file, List<ChatGptDao> historyList, Audio2ChatListener listener) {
        UteLog.d(TAG, "chatWithVoice chatWithBody listC = " + new Gson().toJson(historyList));

        // The chat id becomes the request id, and the result carries the same value back as its
        // qid.
        String requestId2 = String.valueOf(newChatId);
        String mac = getMac();
        // The default is a time-based id for a new conversation. When history exists, the first
        // entry's userId replaces it, so every turn of one history sends the same value.
        String userId2 = String.valueOf(System.currentTimeMillis());

        if (historyList.size() > 0) {
            ChatGptDao bean = historyList.get(0);
            UteLog.d(TAG, "chatWithVoice 上下文    = " + bean.getQuestion());
            UteLog.d(TAG, "chatWithVoice 上下文    = " + bean.getPrompt());

            userId2 = String.valueOf(bean.getUserId());
        }

        AFlash.Companion.getInstance().voiceChat(mContext, requestId2, mac, file, "pcm", userId2,
                (requestId, sendTextContent, answer, contentId2, value1,
                 value2, value3, value4) -> {
            UteLog.d(TAG, "chatWithVoice sendTextContent = " + sendTextContent +
                    ",contentId2 = " + contentId2 + ",answer = " + answer);

            // The transcribed question is delivered before the answer, so the UI can show the
            // user's words first. The fixed ended value of 1 marks the single callback as the
            // complete answer.
            listener.resultQuestion(newChatId, sendTextContent);

            ChatResult result = new ChatResult();
            result.setAnswerMessage(answer);
            result.setQid(String.valueOf(newChatId));
            result.setContentId(contentId2);
            result.setQuestion(sendTextContent);
            result.setEnded(1);

            listener.onSuccess(result);
            return null;
        }, (requestId3, errorCode) -> {
            UteLog.d(TAG, "chatWithBody errorCode = " + new Gson().toJson(errorCode));
            // Errors are always reported with code 0. Only the SDK message is passed on.
            listener.onFail(0, errorCode.getMessage());
            return null;
        });

    }

    /**
     * 与gpt 聊天，先把语音转换成文字，再聊天
     *
     * @param newChatId 本次聊天id
     * @param file
     * @param listC     聊天记录
     * @param listener
     */
    public void chatWithVoice2(long newChatId, File file, List<ChatGptDao> listC, Audio2ChatListener listener) {
        // This is a two-step flow: the audio is transcribed first, and the text is then sent
        // through chatWithBody with the same history. An Audio2ChatListener is accepted where
        // chatWithBody expects a ChatResultListener, so it receives the chat result directly.
        audio2TextByJson(true, file, new Audio2TextListener() {
            @Override
            public void onSuccess(boolean isFromVoice, Audio2TextBean result) {
                UteLog.d(TAG, "onSuccess chatWithVoice result = " + new Gson().toJson(result));
                ChatGptDao mBody = new ChatGptDao();
                mBody.setQid(newChatId);
                mBody.setQuestion(result.getAudioMessage());

                // resultQuestion fires here, before the chat request starts. A failure in the chat
                // step therefore comes after the question has already been shown.
                listener.resultQuestion(newChatId, result.getAudioMessage());

                chatWithBody(mBody, listC, listener);
            }

            @Override
            public void onFail(boolean isFromVoice, int code, String message) {
                UteLog.d(TAG, "onFail chatWithVoice code = " + code + " message = " + message);
                // Transcription failures reach the chat listener with the code from
                // audio2TextByJson, which is always 0.
                listener.onFail(code, message);
            }
        });
    }

    /**
     * 先把语音转换成文字，再与智能体聊天
     *
     * @param newChatId
     * @param file
     * @param agentListC
     * @param aiAgentBean
     * @param listener
     */
    public void chatWithVoice3(long newChatId, File file, List<AIAgentChatDao> agentListC, AIAgentBean aiAgentBean, Audio2ChatListener listener) {
        // Same two-step flow as chatWithVoice2, but the transcribed text goes to chatAgent with
        // the agent history and the selected agent.
        audio2TextByJson(true, file, new Audio2TextListener() {
            @Override
            public void onSuccess(boolean isFromVoice, Audio2TextBean result) {
                UteLog.d(TAG, "onSuccess chatWithVoice3 result = " + new Gson().toJson(result));
                AIAgentChatDao mBody = new AIAgentChatDao();
                mBody.setQid(newChatId);
                mBody.setQuestion(result.getAudioMessage());

                listener.resultQuestion(newChatId, result.getAudioMessage());

                chatAgent(mBody, agentListC, aiAgentBean, listener);
            }

            @Override
            public void onFail(boolean isFromVoice, int code, String message) {
                UteLog.d(TAG, "onFail chatWithVoice3 code = " + code + " message = " + message);
                listener.onFail(code, message);
            }
        });
    }

    /**
     * AI 聊天内容
     *
     * @param historyList   聊天记录
     * @param listener
     */
    public void chatWithBody(ChatGptDao dao, List<ChatGptDao> historyList, ChatResultListener listener) {
        // Sends one text question to AFlash textChat and returns the whole answer in a single
        // ChatResult. The qid of dao is used both as the request id and as the result's qid.
        UteLog.d(TAG, "chatWithBody chatWithBody = " + new Gson().toJson(dao));
        // 聊天记录列表
        UteLog.d(TAG, "chatWithBody chatWithBody listC = " + new Gson().toJson(historyList));

        String requestId2 = String.valueOf(dao.getQid());
        String mac = getMac();
        String needQuestion = dao.getQuestion();
        String userId2 = String.valueOf(System.currentTimeMillis());

        // For example, if the first history entry has userId 42, "42" is sent. With an empty list,
        // the current milliseconds are sent instead.
        if (historyList.size() > 0) {
            ChatGptDao bean = historyList.get(0);
            UteLog.d(TAG, "chatWithBody 上下文    = " + bean.getQuestion());
            UteLog.d(TAG, "chatWithBody 上下文    = " + bean.getPrompt());

            userId2 = String.valueOf(bean.getUserId());
        }

        AFlash.Companion.getInstance().textChat(mContext, requestId2, mac, needQuestion, userId2, (requestId3, question, answer, contentId2, value1, value2, value3, value4) -> {
            UteLog.d(TAG, "chatWithBody sendTextContent = " + question +
                    ",contentId2 = " + contentId2 + ",answer = " + answer);

            ChatResult result = new ChatResult();
            result.setAnswerMessage(answer);
            result.setQid(String.valueOf(dao.getQid()));
            result.setContentId(contentId2);
            result.setQuestion(question);
            result.setEnded(1);

            listener.onSuccess(result);
            return null;
        }, (requestId4, errorCode) -> {
            UteLog.d(TAG, "chatWithBody errorCode = " + new Gson().toJson(errorCode));
            listener.onFail(0, errorCode.getMessage());
            return null;
        });

    }


    /**
     * This and openH5Gpt only write a log line and open nothing.
     */
    public void openH5Draw() {
        UteLog.d("开始打开H5画图了");
    }

    public void openH5Gpt() {
        UteLog.d("开始打开H5 GPT了");
    }


    /**
     * gpt语言环境，固定返回 1-自动识别
     */
    public int getChatGptLanguageEnvironment() {
        return 1;
    }

    private void openH5(HType hType) {
    }

    /**
     * 设置表盘进度
     *
     * @param percent
     */
    public void setImageWatchFaceProgress(int percent) {
        // This and the next two methods use the application context directly rather than mContext,
        // so they work even if initApi never ran.
        AiMobile.setImageWatchFaceProgress(MyApplication.getContext(), percent);
    }

    /**
     * 设置表盘状态
     *
     * @param state
     */
    public void setImageWatchFaceState(int state) {
        AiMobile.setImageWatchFaceState(MyApplication.getContext(), state);
    }

    /**
     * 获取所有未完成任务
     *
     * @return
     */
    public List<WaitDoneInfo> getAllWaitDone() {
        return AiMobile.getAllWaitDone(MyApplication.getContext());
    }

    /**
     * 获取智能体列表
     *
     * @param callBack
     */
    public void fetchAgentList(AISimpleCallback callBack) {
        // The agent list uses the phone language from GptApiUtils, not the device language sent at
        // initialisation.
        String requestId2 = String.valueOf(System.currentTimeMillis());
        String mac = getMac();

        String language = GptApiUtils.getInstance().getPhoneLanguage();
        // Only one request is made, with the fixed arguments 20 and 1. totalPage and currentPage
        // are logged, but no further pages are fetched.
        AFlash.Companion.getInstance().fetchAgentList(mContext, requestId2, mac, language, 20, 1, (requestId, totalPage, currentPage, list) -> {
            UteLog.d(TAG, "fetchAgentList totalPage = " + totalPage + ",currentPage = " + currentPage + ",list = " + new Gson().toJson(list));
            UteLog.d(TAG, "fetchAgentList list size = " + list.size());

            callBack.onSuccess(new Gson().toJson(list));
            return null;
        }, (returnCode, errorCode) -> {
            UteLog.d(TAG, "fetchAgentList errorCode = " + new Gson().toJson(errorCode));
            // Failure is signalled through onSuccess with an empty string. Callers must treat ""
            // as failure, because a successful empty list serialises to "[]".
            callBack.onSuccess("");
            return null;
        });
    }

    /**
     * 与智能体聊天
     *
     * @param chatBody
     * @param listC
     * @param aiAgentBean
     * @param listener
     */
    public void chatAgent(AIAgentChatDao chatBody, List<AIAgentChatDao> listC, AIAgentBean aiAgentBean, ChatResultListener listener) {
        UteLog.d(TAG, "chatAgent dao = " + new Gson().toJson(chatBody));
        UteLog.d(TAG, "chatAgent listC = " + new Gson().toJson(listC));
        UteLog.d(TAG, "chatAgent aiAgentBean = " + new Gson().toJson(aiAgentBean));

        String requestId2 = String.valueOf(chatBody.getQid());
        String mac = getMac();
        String needQuestion = chatBody.getQuestion();
        // The agent's smart code is sent as the agent id. The "text" argument and the null and ""
        // arguments are passed as fixed values.
        String agentId2 = aiAgentBean.getAismartCode();
        String nowTime = String.valueOf(System.currentTimeMillis());

        // This follows the same rule as the chat methods: the first history entry's userId when
        // history exists, otherwise the current time in milliseconds.
        String userId2 = listC.size() > 0 ? String.valueOf(listC.get(0).getUserId()) : nowTime;

        AFlash.Companion.getInstance().chat(mContext, requestId2, mac, agentId2, "text", userId2, needQuestion, null, "", (requestId3, question, chatID, exhibitCode, text, regenerateRemainingCount, reGenerateTotalCount, beautifulTextImgComposes, agentAvailableTimes, agentTotalTimes, agentTalkTimes) -> {
            UteLog.d(TAG, "chatAgent sendTextContent = " + question +
                    ",contentId2 = " + exhibitCode + ",answer = " + text);

            ChatResult result = new ChatResult();
            result.setAnswerMessage(text);
            result.setQid(String.valueOf(chatBody.getQid()));
            // The SDK's exhibitCode is stored as the result's contentId. The regenerate counts,
            // images and agent usage counts from the callback are not forwarded.
            result.setContentId(exhibitCode);
            result.setQuestion(question);
            result.setEnded(1);

            listener.onSuccess(result);
            return null;
        }, (requestId4, errorCode) -> {
            UteLog.d(TAG, "chatWithBody errorCode = " + new Gson().toJson(errorCode));
            listener.onFail(0, errorCode.getMessage());
            return null;
        });
    }

    /**
     * 获取画作风格列表
     *
     * @param callBack
     */
    public void fetchDrawStyleList(AISimpleCallback callBack) {
        // Same request and response handling as fetchAgentList, but with no paging arguments.
        String requestId2 = String.valueOf(System.currentTimeMillis());
        String mac = getMac();
        String language = GptApiUtils.getInstance().getPhoneLanguage();
        AFlash.Companion.getInstance().fetchDrawStyleList(mContext, requestId2, mac, language, (requestId, list) -> {
            UteLog.d(TAG, "fetchDrawStyleList requestId2 = " + requestId + ",list = " + new Gson().toJson(list));
            UteLog.d(TAG, "fetchDrawStyleList list size = " + list.size());

            callBack.onSuccess(new Gson().toJson(list));
            return null;
        }, (requestId, errorCode) -> {
            UteLog.d(TAG, "fetchDrawStyleList errorCode = " + new Gson().toJson(errorCode));
            // As in fetchAgentList, a failure is reported through onSuccess with an empty string.
            callBack.onSuccess("");
            return null;
        });
    }

    /**
     * 将设备语言转换为 Flash 支持的语言简写
     * @return
     */
    private static String getLanguageForAdFlash() {
        // A stored value of 0 means no device language was saved, so the phone's system language
        // type is used instead.
        int sp = SPDao.getInstance().getDeviceLanguageSp();
        if (sp == 0) {
            sp = LanguageUtils.getInstance().systemLanguageType();
        }

        // "en" is the default for any code not listed. For example, 4 gives "ja", 12 gives
        // "hi-IN", and an unlisted 200 gives "en".
        String str = "en";
        if (sp == 1) {
            str = "zh";
        } else if (sp == 4) {
            str = "ja";
        } else if (sp == 3) {
            str = "ko";
        } else if (sp == 14) {
            str = "ru";
        } else if (sp == 38) {
            str = "bg";
        } else if (sp == 19) {
            str = "in";
        } else if (sp == 16) {
            str = "tr";
        } else if (sp == 24) {
            str = "jw";
        } else if (sp == 90) {
            str = "el";
        } else if (sp == 5) {
            str = "de";
        } else if (sp == 8) {
            str = "it";
        } else if (sp == 22) {
            str = "cs";
        } else if (sp == 25) {
            str = "sk";
        } else if (sp == 7) {
            str = "fr";
        } else if (sp == 13) {
            str = "pl";
        } else if (sp == 21) {
            str = "th";
        } else if (sp == 27) {
            str = "ro";
        } else if (sp == 9) {
            str = "pt";
        } else if (sp == 6) {
            str = "es";
        } else if (sp == 99) {
            str = "vi";
        } else if (sp == 10) {
            str = "ar";
        } else if (sp == 40) {
            str = "fa";
        } else if (sp == 26) {
            str = "hu";
        } else if (sp == 15) {
            str = "nl";
        } else if (sp == 18) {
            str = "ur";
        } else if (sp == 17) {
            str = "bn";
        } else if (sp == 64) {
            str = "ms";
        } else if (sp == 12) {
            str = "hi-IN";
        } else if (sp == 88) {
            str = "uk";
        } else if (sp == 71) {
            str = "no";
        } else if (sp == 98) {
            str = "fi";
        } else if (sp == 74) {
            str = "sv";
        } else if (sp == 57) {
            str = "da";
        } else if (sp == 112) {
            str = "en-nz";
        } else if (sp == 42) {
            str = "km";
        } else if (sp == 33) {
            str = "ga";
        } else if (sp == 77) {
            str = "sl";
        } else if (sp == 51) {
            str = "hr";
        } else if (sp == 41) {
            str = "fil";
        } else if (sp == 20) {
            str = "pa";
        } else if (sp == 101) {
            str = "mn";
        }
        return str;
    }

    /**
     * 设备支持的语言，转换为逗号分隔的语言简写，未知语言跳过
     * @return
     */
    private static String supportedLanguages() {
        // This uses the same code table as getLanguageForAdFlash plus 2 mapped to "en". Both
        // tables must change together to stay consistent.
        List<Integer> supportLanguageList = SPDao.getInstance().getDeviceSupportLanguageList();
        StringBuilder sb = new StringBuilder();

        for (Integer supportCode : supportLanguageList) {
            int sp = supportCode.intValue();
            String str = null;
            if (sp == 1) {
                str = "zh";
            } else if (sp == 4) {
                str = "ja";
            } else if (sp == 3) {
                str = "ko";
            } else if (sp == 14) {
                str = "ru";
            } else if (sp == 38) {
                str = "bg";
            } else if (sp == 19) {
                str = "in";
            } else if (sp == 16) {
                str = "tr";
            } else if (sp == 24) {
                str = "jw";
            } else if (sp == 90) {
                str = "el";
            } else if (sp == 5) {
                str = "de";
            } else if (sp == 8) {
                str = "it";
            } else if (sp == 22) {
                str = "cs";
            } else if (sp == 25) {
                str = "sk";
            } else if (sp == 7) {
                str = "fr";
            } else if (sp == 13) {
                str = "pl";
            } else if (sp == 21) {
                str = "th";
            } else if (sp == 27) {
                str = "ro";
            } else if (sp == 9) {
                str = "pt";
            } else if (sp == 6) {
                str = "es";
            } else if (sp == 99) {
                str = "vi";
            } else if (sp == 10) {
                str = "ar";
            } else if (sp == 40) {
                str = "fa";
            } else if (sp == 26) {
                str = "hu";
            } else if (sp == 15) {
                str = "nl";
            } else if (sp == 18) {
                str = "ur";
            } else if (sp == 17) {
                str = "bn";
            } else if (sp == 64) {
                str = "ms";
            } else if (sp == 12) {
                str = "hi-IN";
            } else if (sp == 88) {
                str = "uk";
            } else if (sp == 71) {
                str = "no";
            } else if (sp == 98) {
                str = "fi";
            } else if (sp == 74) {
                str = "sv";
            } else if (sp == 57) {
                str = "da";
            } else if (sp == 112) {
                str = "en-nz";
            } else if (sp == 42) {
                str = "km";
            } else if (sp == 33) {
                str = "ga";
            } else if (sp == 77) {
                str = "sl";
            } else if (sp == 51) {
                str = "hr";
            } else if (sp == 41) {
                str = "fil";
            } else if (sp == 20) {
                str = "pa";
            } else if (sp == 101) {
                str = "mn";
            } else if (sp == 2) {
                str = "en";
            }
            // Unknown codes are skipped, and every kept tag is followed by a comma. For example,
            // [1, 2, 999] gives "zh,en,", and an empty list gives "".
            if (str != null) {
                sb.append(str).append(",");
            }
        }
        return sb.toString();
    }

}
