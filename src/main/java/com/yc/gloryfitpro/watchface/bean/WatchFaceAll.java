package com.yc.gloryfitpro.watchface.bean;

import com.yc.gloryfitpro.net.entity.result.BaseResultBean;

import java.util.List;

/**
 * The server's watch faces: each its id, name, preview picture and file to send to the watch.
 */
public class WatchFaceAll extends BaseResultBean {
    private List<WatchFace> list;

    public List<WatchFace> getList() {
        return list;
    }

    public static class WatchFace {
        private int id;
        private String name;
        private String preview;
        private String file;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPreview() {
            return preview;
        }

        public String getFile() {
            return file;
        }
    }
}
