package com.yc.gloryfitpro.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The phone's language, and the watch's language codes (the same codes the AI service's language
 * names are chosen by).
 */
public class LanguageUtils {
    /** Watch code of English, used for a language the watch does not have. */
    private static final int ENGLISH = 2;
    private static final Map<String, Integer> CODES = new LinkedHashMap<>();

    static {
        String[] names = {"zh", "en", "ko", "ja", "de", "es", "fr", "it", "pt", "ar", "hi", "pl", "ru", "nl", "tr",
                "bn", "ur", "in", "id", "pa", "th", "cs", "jv", "jw", "sk", "hu", "ro", "ga", "bg", "fa", "fil", "tl",
                "km", "hr", "da", "ms", "no", "nb", "sv", "sl", "uk", "el", "fi", "vi", "mn"};
        int[] codes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 12, 13, 14, 15, 16,
                17, 18, 19, 19, 20, 21, 22, 24, 24, 25, 26, 27, 33, 38, 40, 41, 41,
                42, 51, 57, 64, 71, 71, 74, 77, 88, 90, 98, 99, 101};
        for (int i = 0; i < names.length; i++) {
            CODES.put(names[i], codes[i]);
        }
    }

    private static LanguageUtils instance;

    private LanguageUtils() {
    }

    public static LanguageUtils getInstance() {
        if (instance == null) {
            instance = new LanguageUtils();
        }
        return instance;
    }

    /** The phone's language as sent to the server: "en", "zh", ... */
    public String getPhoneLanguage() {
        return Locale.getDefault().getLanguage();
    }

    /** The watch code of the phone's language; English when the watch does not have it. */
    public int systemLanguageType() {
        Integer code = CODES.get(Locale.getDefault().getLanguage());
        return code == null ? ENGLISH : code;
    }

    /** Every watch language code, in ascending order, each once. */
    public List<Integer> getRkDeviceLanguageList() {
        List<Integer> list = new ArrayList<>();
        for (Integer code : CODES.values()) {
            if (!list.contains(code)) {
                list.add(code);
            }
        }
        return list;
    }

    /** The name of a watch language code in the phone's language; the code itself when unknown. */
    public String languageName(int code) {
        for (Map.Entry<String, Integer> entry : CODES.entrySet()) {
            if (entry.getValue() == code) {
                return new Locale(entry.getKey()).getDisplayLanguage();
            }
        }
        return String.valueOf(code);
    }

    /** Whether the screen's language is written right to left. */
    public boolean isRtl(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }
}
