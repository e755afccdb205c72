package com.yc.gloryfitpro.jianyou.result;

import com.yc.gloryfitpro.jianyou.request.AvghrBean;

/**
 * Body of the ECG algorithm calls; the sign header covers the content's JSON.
 */
public class GetAvghrRequest {
    private long timestamp;
    private AvghrBean content;

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public AvghrBean getContent() {
        return content;
    }

    public void setContent(AvghrBean content) {
        this.content = content;
    }
}
