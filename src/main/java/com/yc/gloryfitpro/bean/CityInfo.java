package com.yc.gloryfitpro.bean;

/**
 * A place the weather is asked for: where the phone was located, or a city picked by hand.
 */
public class CityInfo {
    private String districtZh;
    private String cityZh;
    private double latitude;
    private double longitude;

    public String getDistrictZh() {
        return districtZh;
    }

    public void setDistrictZh(String districtZh) {
        this.districtZh = districtZh;
    }

    public String getCityZh() {
        return cityZh;
    }

    public void setCityZh(String cityZh) {
        this.cityZh = cityZh;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
