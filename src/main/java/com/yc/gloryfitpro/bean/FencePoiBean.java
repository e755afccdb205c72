/*
 * Parcelable holder for a place: id, name, adderss, street, the isSelec flag, distance and a
 * LatLonPoint. writeToParcel and CREATOR must use the same field order. That order is four
 * strings, then a byte, a float and a nested parcelable. Reordering one side without the other
 * shifts every later value into the wrong field.
 */
package com.yc.gloryfitpro.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class FencePoiBean implements Parcelable {

    private float distance;
    private String poiId;
    private String name;
    private String adderss;
    private String street;
    private boolean isSelec;
    private LatLonPoint latiLongBean;

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getPoiId() {
        return poiId;
    }

    public void setPoiId(String poiId) {
        this.poiId = poiId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAdderss() {
        return adderss;
    }

    public void setAdderss(String adderss) {
        this.adderss = adderss;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public boolean isSelec() {
        return isSelec;
    }

    public void setSelec(boolean selec) {
        isSelec = selec;
    }

    public LatLonPoint getLatiLongBean() {
        return latiLongBean;
    }

    public void setLatiLongBean(LatLonPoint latiLongBean) {
        this.latiLongBean = latiLongBean;
    }

    /**
     * Rebuilds the bean through its setters, reading the fields in exactly the order writeToParcel
     * wrote them.
     */
    public static final Parcelable.Creator<FencePoiBean> CREATOR = new Creator<FencePoiBean>() {
        @Override
        public FencePoiBean createFromParcel(Parcel source) {
            FencePoiBean fencePoiBean = new FencePoiBean();
            fencePoiBean.setPoiId(source.readString());
            fencePoiBean.setName(source.readString());
            fencePoiBean.setAdderss(source.readString());
            fencePoiBean.setStreet(source.readString());
            // Any non-zero byte reads as true. The writer emits 1 for true and 0 for false.
            fencePoiBean.setSelec(source.readByte() != 0);
            fencePoiBean.setDistance(source.readFloat());
            // The LatLonPoint class loader lets the nested parcelable be unmarshalled. A null
            // point written by writeParcelable reads back as null.
            fencePoiBean.setLatiLongBean(source.readParcelable(LatLonPoint.class.getClassLoader()));
            return fencePoiBean;
        }

        @Override
        public FencePoiBean[] newArray(int size) {
            return new FencePoiBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId);
        dest.writeString(name);
        dest.writeString(adderss);
        dest.writeString(street);
        // A boolean has no direct Parcel writer here, so it is stored as byte 1 or 0.
        dest.writeByte((byte) (isSelec ? 1 : 0));
        dest.writeFloat(distance);
        // flags is passed through unchanged to the nested LatLonPoint.
        dest.writeParcelable(latiLongBean, flags);
    }
}
