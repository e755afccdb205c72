/*
 * Holds the runtime permission lists that Bluetooth, location and camera screens request, and
 * checks them against what the app has been granted. Which list a method returns depends on the
 * Android version at run time, so one set of screens works before and after Android 12. Each check
 * method builds its list with the matching getter and passes it to hasAll. The class keeps no
 * state, so calls can come in any order.
 */
package com.yc.gloryfitpro.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The runtime permission sets the screens ask for, and whether the platform holds them. From
 * Android 12 scanning and connecting to the watch need the Bluetooth permissions; before it they
 * are granted at install, and scanning needs location.
 */
public class UtePermissionsUtils {
    /**
     * Created on first getInstance and never replaced. It holds nothing, so every caller shares
     * the same behaviour.
     */
    private static UtePermissionsUtils instance;

    private UtePermissionsUtils() {
    }

    public static UtePermissionsUtils getInstance() {
        if (instance == null) {
            instance = new UtePermissionsUtils();
        }
        return instance;
    }

    /**
     * Coarse and fine location, in that order.
     */
    public String[] locationPermissionsForeground() {
        return new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Before Android 12 this is an empty array, so checkBluethoothConnectPermissions returns true
     * there without asking the system.
     */
    public String[] bluethoothConnectPermissions() {
        return isAndroid12() ? new String[]{Manifest.permission.BLUETOOTH_CONNECT} : new String[0];
    }

    /**
     * Below Android 12 only the two location permissions are returned. From Android 12 scan and
     * connect come first, then the same two location permissions.
     */
    public String[] bluethoothScanConnectLocationPermissions() {
        if (!isAndroid12()) {
            return locationPermissionsForeground();
        }
        return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    }

    /**
     * Copies the base list and appends CAMERA last. That gives 3 entries before Android 12 and 5
     * from it.
     */
    public String[] bluethoothScanConnectLocationCameraPermissions() {
        String[] base = bluethoothScanConnectLocationPermissions();
        String[] all = new String[base.length + 1];
        System.arraycopy(base, 0, all, 0, base.length);
        all[base.length] = Manifest.permission.CAMERA;
        return all;
    }

    public boolean checkPermissionLocationForeground(Context context) {
        return hasAll(context, locationPermissionsForeground());
    }

    /** Background location is a permission of its own from Android 10; before it the foreground grant covers it. */
    public boolean checkPermissionLocationBackground(Context context) {
        // Q is Android 10, the first version where ACCESS_BACKGROUND_LOCATION exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return checkPermissionLocationForeground(context);
        }
        return hasAll(context, new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION});
    }

    public boolean checkPermissionCamera(Context context) {
        return hasAll(context, new String[]{Manifest.permission.CAMERA});
    }

    public boolean checkBluethoothConnectPermissions(Context context) {
        return hasAll(context, bluethoothConnectPermissions());
    }

    public boolean checkBluethoothScanConnectLocationPermissions(Context context) {
        return hasAll(context, bluethoothScanConnectLocationPermissions());
    }

    public boolean checkBluethoothScanConnectLocationCameraPermissions(Context context) {
        return hasAll(context, bluethoothScanConnectLocationCameraPermissions());
    }

    /**
     * S is Android 12.
     */
    private static boolean isAndroid12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Stops at the first permission not granted. An empty array passes the loop untouched and
     * gives true.
     */
    private static boolean hasAll(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
