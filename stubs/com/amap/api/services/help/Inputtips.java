// Stand-in for AMap search's place suggestions (com.amap.api.services), whose results come from
// AMap's servers, which can't be had here: it hands the keyword on to the platform's Geocoder on a
// background thread and answers on the main thread.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Inputtips {

    /**
     * Result code of a search that was answered (AMap's success code).
     */
    private static final int CODE_SUCCESS = 1000;
    /**
     * Result code when the geocoder could not be reached.
     */
    private static final int CODE_IO_ERROR = 1804;

    private static final int MAX_RESULTS = 10;

    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tips, int resultCode);
    }

    private final Context context;
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Tip> tips = new ArrayList<>();
                int code;
                try {
                    List<Address> addresses = new Geocoder(context)
                            .getFromLocationName(query.getKeyword(), MAX_RESULTS);
                    if (addresses != null) {
                        for (Address address : addresses) {
                            if (inCity(address)) {
                                tips.add(toTip(address));
                            }
                        }
                    }
                    code = CODE_SUCCESS;
                } catch (IOException e) {
                    code = CODE_IO_ERROR;
                }
                final int resultCode = code;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onGetInputtips(tips, resultCode);
                        }
                    }
                });
            }
        }, "Inputtips").start();
    }

    /**
     * With the city limit on and a city given, only places in that city (locality) are kept.
     */
    private boolean inCity(Address address) {
        if (!query.getCityLimit() || TextUtils.isEmpty(query.getCity())) {
            return true;
        }
        return query.getCity().equals(address.getLocality());
    }

    private static Tip toTip(Address address) {
        String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
        String name = address.getFeatureName() != null ? address.getFeatureName() : line;
        LatLonPoint point = null;
        String poiId = null;
        if (address.hasLatitude() && address.hasLongitude()) {
            point = new LatLonPoint(address.getLatitude(), address.getLongitude());
            poiId = String.format(Locale.US, "%.6f,%.6f", address.getLatitude(), address.getLongitude());
        }
        return new Tip(poiId, name, line, district(address), point);
    }

    /**
     * Province, city and district run together, each once (e.g. a city that is its own province).
     */
    private static String district(Address address) {
        StringBuilder district = new StringBuilder();
        String previous = null;
        for (String part : new String[]{address.getAdminArea(), address.getLocality(), address.getSubLocality()}) {
            if (part != null && !part.equals(previous)) {
                district.append(part);
                previous = part;
            }
        }
        return district.toString();
    }
}
