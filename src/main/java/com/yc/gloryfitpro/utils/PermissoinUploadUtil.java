package com.yc.gloryfitpro.utils;

import android.app.Activity;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.log.UteLog;

/**
 * Asks for a set of runtime permissions and reports whether all were granted. The type names the
 * kinds asked for, comma separated (1 camera, 2 location), for the log.
 */
public class PermissoinUploadUtil {
    private static PermissoinUploadUtil instance;

    private PermissoinUploadUtil() {
    }

    public static PermissoinUploadUtil getInstance() {
        if (instance == null) {
            instance = new PermissoinUploadUtil();
        }
        return instance;
    }

    public void requestPermission(String type, Activity activity, String[] permissions, PermissionCallback callback) {
        UteLog.i("requestPermission type = " + type);
        new RxPermissions(activity).request(permissions).subscribe(granted -> {
            UteLog.i("requestPermission type = " + type + ", granted = " + granted);
            callback.OnPermissionCallback(granted);
        });
    }

    public abstract static class PermissionCallback {
        public abstract void OnPermissionCallback(boolean granted);
    }
}
