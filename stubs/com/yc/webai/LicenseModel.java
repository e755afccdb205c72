// Stand-in for com.yc.webai.LicenseModel: how a watch is licensed for the maker's AI service.
package com.yc.webai;

public enum LicenseModel {
    CONSUMER_DEVICE
}
