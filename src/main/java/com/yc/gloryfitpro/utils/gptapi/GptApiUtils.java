/*
 * Routes each AI feature to one of two provider helpers, chosen by the AI provider type stored in
 * SPDao. Type 0 goes to GptApiBaiDuUtils, type 1 to GptApiAdFlaSdkUtils, and any other value makes
 * the dispatch methods return without calling a helper. Each getInstance call runs initSdk, which
 * rereads the provider type into the static mAIProviderType and, when chat or AI watch is
 * supported, creates the matching helper, so dispatch follows the latest stored setting. Several
 * features exist for only one provider; for the other provider the call returns without touching
 * the listener. The class also turns the phone locale and a watch language index into short
 * language codes.
 */
package com.yc.gloryfitpro.utils.gptapi;

import com.yc.gloryfitpro.bean.aiwatch.AIAgentBean;
import com.yc.gloryfitpro.config.RkSupportUtils;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.dao.bean.AIAgentChatDao;
import com.yc.gloryfitpro.dao.bean.AITranslateDao;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.gptapi.chat.AIPictureCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AISimpleCallback;
import com.yc.gloryfitpro.utils.gptapi.chat.AIText2AudioListener;
import com.yc.gloryfitpro.utils.gptapi.chat.AITranslateListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2ChatListener;
import com.yc.gloryfitpro.utils.gptapi.chat.Audio2TextListener;
import com.yc.gloryfitpro.utils.gptapi.chat.ChatResultListener;
import com.yc.webai.WaitDoneInfo;

import java.io.File;
import java.util.List;
import java.util.Locale;

public class GptApiUtils {
    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private volatile static GptApiUtils instance = null;
    /**
     * Cached provider type read by the dispatch methods and refreshed only in initSdk. As a static
     * int it is 0 until the first getInstance, so before that the static setImageWatchFaceProgress
     * does nothing.
     */
    private static int mAIProviderType ;
    public static final String TAG = "GptApiUtils";
    public static final int H5_START_SYNC = 1;
    public static final int H5_SYNC_SUCCESS = 2;
    public static final int H5_SYNC_CANCEL = 3;
    public static final int H5_SYNC_CRC_FAIL = 4;
    public static final int H5_SYNC_TOO_BIG = 5;
    public static final int H5_SYNC_UPPER_LIMIT = 6;
    public static final int H5_SYNC_BLUETOOTH_DISCONNECT = 7;
    /**
     * initSdk runs on every call, not only at creation, so a provider change saved in SPDao takes
     * effect the next time getInstance is called.
     */
    public static GptApiUtils getInstance() {
        if (instance == null) {
            synchronized (GptApiUtils.class) {
                if (instance == null) {
                    instance = new GptApiUtils();
                }
            }
        }
        initSdk();
        return instance;
    }

    private GptApiUtils() {

    }

    /**
     * Read straight from SPDao each time, without going through the cached field.
     */
    public static int getAIProviderType(){
        return SPDao.getInstance().getDeviceAIProvider();
    }

    private static void initSdk(){
        // Cached before the support check, so the type stays current even when the early return
        // skips helper creation.
        mAIProviderType = getAIProviderType();
        // With neither chat nor AI watch supported, no helper is created here, though each
        // dispatch method still calls the helper's getInstance itself.
        if (!RkSupportUtils.isSupChatGpt() && !RkSupportUtils.isSupJxAIWatch()){
            UteLog.d( TAG,"不支持GPT 以及 AIWatch 不进行初始化 ");
            return;
        }
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance();
        }else if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance();
        }
    }

    /**
     * 初始化是否成功
     * @return
     */
    public boolean isInitSuccess(){
        // Any provider type other than 0 or 1 reports false.
        if (mAIProviderType == 0){
            return GptApiBaiDuUtils.getInstance().isInitSuccess();
        }else if (mAIProviderType == 1){
            return GptApiAdFlaSdkUtils.getInstance().isInitSuccess();
        }
        return false;
    }

    public int getChatGptLanguageEnvironment(){
        // Returns 0 for an unknown provider type.
        if (mAIProviderType == 0){
            return GptApiBaiDuUtils.getInstance().getChatGptLanguageEnvironment();
        }else if (mAIProviderType == 1){
            return GptApiAdFlaSdkUtils.getInstance().getChatGptLanguageEnvironment();
        }
        return 0;
    }

    /**
     * 语音转文字
     * @param isDevice
     * @param inputVoiceFile
     * @param listener
     */
    public void audio2TextByJson(boolean isDevice, File inputVoiceFile, Audio2TextListener listener) {
        UteLog.e("语音转文字  mAIProviderType = " + mAIProviderType);
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().audio2TextByJson(isDevice,inputVoiceFile,listener);
        }else if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().audio2TextByJson(isDevice,inputVoiceFile,listener);
        }
    }

    /**
     * 语音转文字
     * @param isDevice
     * @param language
     * @param inputVoiceFile
     * @param listener
     */
    public void audio2TextByJson(boolean isDevice, String language, File inputVoiceFile, Audio2TextListener listener) {
        UteLog.e("语音转文字  mAIProviderType = " + mAIProviderType);
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().audio2TextByJson(isDevice,language,inputVoiceFile,listener);
        }else if (mAIProviderType == 1){
            // Provider 1 takes no language, so the language argument is dropped and this behaves
            // like the three-argument overload.
            GptApiAdFlaSdkUtils.getInstance().audio2TextByJson(isDevice,inputVoiceFile,listener);
        }
    }

    /**
     * chatgpt对话
     * @param chatGptDao
     * @param list
     * @param listener
     */
    public void chatWithBody(ChatGptDao chatGptDao, List<ChatGptDao> list, ChatResultListener listener) {
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().chatWithBody(chatGptDao,list,listener);
        }else if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().chatWithBody(chatGptDao,list,listener);
        }
    }

    public void chatWithVoice(long aiSelectMode,File inputVoiceFile, List<ChatGptDao> list, Audio2ChatListener listener){
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().chatWithVoice(aiSelectMode,inputVoiceFile,list,listener);
        }else if (mAIProviderType == 1){
            // Provider 1 is served by the helper's chatWithVoice2, a different method name from
            // provider 0.
            GptApiAdFlaSdkUtils.getInstance().chatWithVoice2(aiSelectMode,inputVoiceFile,list,listener);
        }
    }

    public void chatWithVoice2(long aiSelectMode,File inputVoiceFile, List<AIAgentChatDao> list,AIAgentBean aiAgentBean, Audio2ChatListener listener){
        // No provider check here: this always goes to GptApiAdFlaSdkUtils, whatever
        // mAIProviderType holds.
        GptApiAdFlaSdkUtils.getInstance().chatWithVoice3(aiSelectMode,inputVoiceFile,list,aiAgentBean,listener);
    }

    /**
     * AI绘画
     * @param body
     * @param callback
     */
    public void aiImageWithBodyV3Overseas(PictureRequestBody body, AIPictureCallback callback) {
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().aiImageWithBodyV3Overseas(body,callback);
        }else if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().aiImageWithBodyV3Overseas(body,callback);
        }
    }

    /**
     * 获取表盘风格
     * @param resolution
     * @param callback
     */
    public void getAIWatchStyleOverseas(int resolution, AISimpleCallback callback) {
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().getAIWatchStyleOverseas(resolution,callback);
        }else if (mAIProviderType == 1){
            // Provider 1 ignores resolution and fetches its draw style list instead.
            GptApiAdFlaSdkUtils.getInstance().fetchDrawStyleList(callback);
        }
    }

    //AI翻译
    public void aiTranslate(AITranslateDao trs, AITranslateListener listener) {
        // Translation exists only for provider 0; for any other type the listener is never called.
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().translate(trs,listener);
        }
    }

    //文字转声音
    public void aiText2Audio(boolean isDevice,String phoneLanguage,String content, AIText2AudioListener listener) {
        // Text-to-audio exists only for provider 0; for any other type the listener is never
        // called.
        if (mAIProviderType == 0){
            GptApiBaiDuUtils.getInstance().text2Audio(isDevice,phoneLanguage,content,listener);
        }
    }

    public void openH5Draw(){
        // The H5 pages, watch-face progress and state, wait-done list and agent features below
        // dispatch only for provider 1 and do nothing otherwise.
        if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().openH5Draw();
        }
    }

    public void openH5Gpt(){
        if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().openH5Gpt();
        }
    }

    public static void setImageWatchFaceProgress(int progress){
        // Static, so it relies on whatever mAIProviderType was last cached by getInstance rather
        // than refreshing it.
        if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().setImageWatchFaceProgress(progress);
        }
    }

    public void setImageWatchFaceState(int state){
        if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().setImageWatchFaceState(state);
        }
    }

    public List<WaitDoneInfo> getAllWaitDone(){
        if (mAIProviderType == 1){
            return GptApiAdFlaSdkUtils.getInstance().getAllWaitDone();
        }
        // Returns null, not an empty list, for providers other than 1, so callers must check for
        // null.
        return null;
    }


    /**
     * 获取手机语言
     *
     * @return 手机系统语言对应的语言标识，中文统一返回zh，无匹配时返回en
     */
    public String getPhoneLanguage() {
        String myrtis_language;
        String language;
        // stripExtensions drops any locale extensions, leaving strings such as zh_CN_#Hans or
        // en_US. The checks below are case-sensitive substring tests on that string, taken in
        // order with the first match winning.
        language = Locale.getDefault().stripExtensions().toString();

        // Every Chinese variant, simplified, traditional or other, returns zh; the branches differ
        // only in which tags they test.
        if (language.contains("zh")){
            if (language.contains("zh_CN") || language.contains("Hans")){
                myrtis_language = "zh";
            }else if (language.contains("zh_TW") || language.contains("zh_MO") || language.contains("zh_HK") || language.contains("Hant")){
                myrtis_language = "zh";
            }
            else {
                myrtis_language = "zh";
            }
        } else if (language.contains("ar")) {
            myrtis_language = "ar";
        } else if (language.contains("bg")) {
            myrtis_language = "bg";
        } else if (language.contains("bn")) {
            myrtis_language = "bn";
        } else if (language.contains("cs")) {
            myrtis_language = "cs";
        } else if (language.contains("da")) {
            myrtis_language = "da";
        } else if (language.contains("de")) {
            myrtis_language = "de";
        } else if (language.contains("el")) {
            myrtis_language = "el";
        } else if (language.contains("es")) {
            myrtis_language = "es";
        } else if (language.contains("fa")) {
            myrtis_language = "fa";
        } else if (language.contains("fil")) {
            // Reached before the fi test, so fil_PH yields fil; if the order were reversed, fi
            // would match it first.
            myrtis_language = "fil";
        } else if (language.contains("fi")) {
            myrtis_language = "fi";
        } else if (language.contains("fr")) {
            myrtis_language = "fr";
        } else if (language.contains("ga")) {
            myrtis_language = "ga";
        } else if (language.contains("hi")) {
            myrtis_language = "hi";
        } else if (language.contains("hr")) {
            myrtis_language = "hr";
        } else if (language.contains("hu")) {
            myrtis_language = "hu";
        } else if (language.contains("in")) {
            // Java's legacy Indonesian code in is sent on as id, while the legacy code iw below is
            // passed through unchanged.
            myrtis_language = "id";
        } else if (language.contains("it")) {
            myrtis_language = "it";
        } else if (language.contains("iw")) {
            myrtis_language = "iw";
        } else if (language.contains("ja")) {
            myrtis_language = "ja";
        } else if (language.contains("km")) {
            myrtis_language = "km";
        } else if (language.contains("ko")) {
            myrtis_language = "ko";
        } else if (language.contains("mi")) {
            myrtis_language = "mi";
        } else if (language.contains("mn")) {
            myrtis_language = "mn";
        } else if (language.contains("ms")) {
            myrtis_language = "ms";
        } else if (language.contains("nb")) {
            myrtis_language = "nb";
        } else if (language.contains("nl")) {
            myrtis_language = "nl";
        } else if (language.contains("pa")) {
            myrtis_language = "pa";
        } else if (language.contains("pl")) {
            myrtis_language = "pl";
        } else if (language.contains("pt")) {
            myrtis_language = "pt";
        } else if (language.contains("ro")) {
            myrtis_language = "ro";
        } else if (language.contains("ru")) {
            myrtis_language = "ru";
        } else if (language.contains("sk")) {
            myrtis_language = "sk";
        } else if (language.contains("sl")) {
            myrtis_language = "sl";
        } else if (language.contains("sv")) {
            myrtis_language = "sv";
        } else if (language.contains("th")) {
            myrtis_language = "th";
        } else if (language.contains("tr")) {
            myrtis_language = "tr";
        } else if (language.contains("uk")) {
            myrtis_language = "uk";
        } else if (language.contains("ur")) {
            myrtis_language = "ur";
        } else if (language.contains("vi")) {
            myrtis_language = "vi";
        } else {
            // A locale matching none of the codes, such as sr_RS, falls back to en.
            myrtis_language = "en";
        }

        UteLog.i(TAG,"language=" + myrtis_language);
        return myrtis_language;
    }


    //AI智能体
    public void fetchAgentList(AISimpleCallback callback) {
        if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().fetchAgentList(callback);
        }
    }

    public void chatAgent(AIAgentChatDao aiAgentChatDao, List<AIAgentChatDao> listC,AIAgentBean aiAgentBean,ChatResultListener listener) {
        if (mAIProviderType == 1){
            GptApiAdFlaSdkUtils.getInstance().chatAgent(aiAgentChatDao,listC,aiAgentBean,listener);
        }
    }

    /**
     * 将手表内对应下标的语言转换成AdFlash SDK能识别的标识
     * @param language 手表机内的语言枚举下标值
     * @return
     */
    public String getLanguageForAdFlash(int language) {
        // Default for any index not listed below, e.g. 0 or 2.
        String lanCode = "en";
        // These codes do not always match getPhoneLanguage: index 19 gives in where the phone path
        // gives id, 71 gives no rather than nb, and some carry a region, such as 12 giving hi-IN
        // and 112 giving en-nz.
        if (language == 1){
            lanCode = "zh";
        }else if (language == 4){
            lanCode = "ja";
        }else if (language == 3){
            lanCode = "ko";
        }else if (language == 14){
            lanCode = "ru";
        }else if (language == 38){
            lanCode = "bg";
        }else if (language == 19){
            lanCode = "in";
        }else if (language == 16){
            lanCode = "tr";
        }else if (language == 24){
            lanCode = "jw";
        }else if (language == 90){
            lanCode = "el";
        }else if (language == 5){
            lanCode = "de";
        }else if (language == 8){
            lanCode = "it";
        }else if (language == 22){
            lanCode = "cs";
        }else if (language == 25){
            lanCode = "sk";
        }else if (language == 7){
            lanCode = "fr";
        }else if (language == 13){
            lanCode = "pl";
        }else if (language == 21){
            lanCode = "th";
        }else if (language == 27){
            lanCode = "ro";
        }else if (language == 9){
            lanCode = "pt";
        }else if (language == 6){
            lanCode = "es";
        }else if (language == 99){
            lanCode = "vi";
        }else if (language == 10){
            lanCode = "ar";
        }else if (language == 40){
            lanCode = "fa";
        }else if (language == 26){
            lanCode = "hu";
        }else if (language == 15){
            lanCode = "nl";
        }else if (language == 18){
            lanCode = "ur";
        }else if (language == 17){
            lanCode = "bn";
        }else if (language == 64){
            lanCode = "ms";
        }else if (language == 12){
            lanCode = "hi-IN";
        }else if (language == 88){
            lanCode = "uk";
        }else if (language == 71){
            lanCode = "no";
        }else if (language == 98){
            lanCode = "fi";
        }else if (language == 74){
            lanCode = "sv";
        }else if (language == 57){
            lanCode = "da";
        }else if (language == 112){
            lanCode = "en-nz";
        }else if (language == 42){
            lanCode = "km";
        }else if (language == 33){
            lanCode = "ga";
        }else if (language == 77){
            lanCode = "sl";
        }else if (language == 51){
            lanCode = "hr";
        }else if (language == 41){
            lanCode = "fil";
        }else if (language == 20){
            lanCode = "pa";
        }else if (language == 101){
            lanCode = "mn";
        }
        return lanCode;
    }
}
