// Stand-in for com.yc.webai.WatchInfo: a watch as the maker's AI service knows it.
package com.yc.webai;

public class WatchInfo {
    private final PaymentModel paymentModel;
    private final LicenseModel licenseModel;
    private final String watchId;
    private final String uid;
    private final String avatarUrl;
    private final String resolution;
    private final String thumbnailResolution;

    public WatchInfo(PaymentModel paymentModel, LicenseModel licenseModel, String watchId, String uid,
                     String avatarUrl, String resolution, String thumbnailResolution) {
        this.paymentModel = paymentModel;
        this.licenseModel = licenseModel;
        this.watchId = watchId;
        this.uid = uid;
        this.avatarUrl = avatarUrl;
        this.resolution = resolution;
        this.thumbnailResolution = thumbnailResolution;
    }
}
