package com.yc.gloryfitpro.net.entity.result;

import java.util.List;

/**
 * The language packs the server holds for the watch's model that fit the watch's room, one a
 * watch language code.
 */
public class LanguageFileJlInfoResult extends BaseResultBean {
    private List<LanguageFile> data;

    public List<LanguageFile> getData() {
        return data;
    }

    /** The pack of a watch language code, or null when there is none. */
    public LanguageFile getFile(int language) {
        if (data != null) {
            for (LanguageFile file : data) {
                if (file.language == language) {
                    return file;
                }
            }
        }
        return null;
    }

    /** Whether a file of the watch is one of these packs. */
    public boolean isLanguagePack(String name) {
        if (data != null) {
            for (LanguageFile file : data) {
                if (file.name.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class LanguageFile {
        private int language;
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
