/*
 * Serializable holder pairing an EcgInfo record with the isShowDel flag, which starts false.
 */
package com.yc.gloryfitpro.bean;

import com.yc.utesdk.bean.EcgInfo;

import java.io.Serializable;

public class EcgHisInfo implements Serializable {

    /**
     * The field is not transient, so serializing this object also serializes the EcgInfo it holds.
     */
    private  EcgInfo ecgInfo ;

    private boolean isShowDel;

    public EcgInfo getEcgInfo() {
        return ecgInfo;
    }

    public void setEcgInfo(EcgInfo ecgInfo) {
        this.ecgInfo = ecgInfo;
    }

    public boolean isShowDel() {
        return isShowDel;
    }

    public void setShowDel(boolean show) {
        isShowDel = show;
    }
}
