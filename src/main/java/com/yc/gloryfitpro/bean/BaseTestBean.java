/*
 * Mutable holder pairing a nullable Integer with a String, reachable only through plain getters
 * and setters.
 */
package com.yc.gloryfitpro.bean;

public class BaseTestBean {

    private Integer iamge;
    private String ff;

    public Integer getIamge() {
        return iamge;
    }

    public void setIamge(Integer iamge) {
        this.iamge = iamge;
    }

    public String getFf() {
        return ff;
    }

    public void setFf(String ff) {
        this.ff = ff;
    }
}
