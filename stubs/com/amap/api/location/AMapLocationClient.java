// Stand-in for AMap's location client (com.amap.api.location), whose positions come from AMap's
// servers, which can't be had here: it hands on to the platform's LocationManager (GPS and network
// providers) and Geocoder, and answers on the main thread.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {

    private static final String[] PROVIDERS = {
            LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER
    };

    private final Context context;
    private final LocationManager locationManager;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener platformListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Nothing here reaches AMap, so there is nothing to consent to.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Answers at once with the newest last known position (or an error when there is none or the
     * app may not locate), then with each update the providers send at the option's interval,
     * until stopLocation.
     */
    public void startLocation() {
        if (started) {
            return;
        }
        started = true;
        if (!isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            started = false;
            deliverLater(new AMapLocation(AMapLocation.ERROR_NO_PERMISSION, "no location permission"));
            return;
        }
        List<String> available = locationManager.getAllProviders();
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!available.contains(provider)) {
                continue;
            }
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                newest = last;
            }
            locationManager.requestLocationUpdates(provider, option.getInterval(), 0f,
                    platformListener, Looper.getMainLooper());
        }
        if (newest != null) {
            report(newest);
        } else {
            deliverLater(new AMapLocation(AMapLocation.ERROR_NO_POSITION,
                    "no position from the GPS or network provider yet"));
        }
    }

    public void stopLocation() {
        started = false;
        locationManager.removeUpdates(platformListener);
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * Looks the address up on a background thread when the option asks for it; a position whose
     * address arrives after stopLocation is dropped.
     */
    private void report(Location fix) {
        final AMapLocation location = new AMapLocation(fix);
        if (!option.isNeedAddress()) {
            deliverLater(location);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                fillAddress(location);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            deliver(location);
                        }
                    }
                });
            }
        }, "AMapLocationClient-geocode").start();
    }

    private void fillAddress(AMapLocation location) {
        try {
            List<Address> addresses = new Geocoder(context)
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                if (address.getMaxAddressLineIndex() >= 0) {
                    location.setAddress(address.getAddressLine(0));
                }
                if (address.getLocality() != null) {
                    location.setCity(address.getLocality());
                }
            }
        } catch (IOException e) {
            // The position stands without an address.
        }
    }

    private boolean isGranted(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    private void deliverLater(final AMapLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(location);
            }
        });
    }

    private void deliver(AMapLocation location) {
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
