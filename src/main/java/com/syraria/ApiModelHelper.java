/*
 * Static one-call wrappers around platform and library APIs. They cover permission requests and
 * rationale checks on a crop activity and an RxPermissions fragment, and setting a window's
 * display cutout mode. They also build Notification, AudioRecord and ExifInterface objects and
 * java.nio.file exception instances. The class holds no state. Each method makes a single call and
 * returns that call's result unchanged.
 */
package com.syraria;

import android.app.Notification;
import android.content.Context;
import android.media.AudioRecord;
import android.media.ExifInterface;
import android.view.WindowManager;

import com.tbruyelle.rxpermissions.RxPermissionsFragment;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystemException;
import java.nio.file.FileSystemLoopException;
import java.nio.file.NoSuchFileException;

public final class ApiModelHelper {

    public static void placeholder() {

    }

    /**
     * The permission result is delivered to the activity's onRequestPermissionsResult, not
     * returned here.
     */
    public static void requestPermissions(CropImageActivity cropImageActivity, String[] permission, int requestCode) {
        cropImageActivity.requestPermissions(permission, requestCode);
    }

    /**
     * The outcome arrives through the fragment's own permission-result callback.
     */
    public static void requestPermissions(RxPermissionsFragment fragment, String[] permissions, int requestCode) {
        fragment.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(RxPermissionsFragment fragment, String permission) {
        return fragment.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Writes the field directly. value should be one of the LayoutParams cutout-mode constants.
     */
    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int value) {
        params.layoutInDisplayCutoutMode = value;
    }

    /**
     * The channel id selects which notification channel the built notification is posted to.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static void placeholderOne() {}

    public static AudioRecord.Builder newAudioRecordBuilder() {
        return new AudioRecord.Builder();
    }

    /**
     * Reads EXIF data from the stream. An IOException from the read goes straight to the caller.
     */
    public static ExifInterface newExifInterface(InputStream inputStream) throws IOException{
        return new ExifInterface(inputStream);
    }


    /**
     * Returns the exception without throwing it, so the caller decides whether to throw.
     */
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static FileSystemLoopException newFileSystemLoopException(String file) {
        return new FileSystemLoopException(file);
    }

    /**
     * The three strings become the exception's file, other file and reason.
     */
    public static NoSuchFileException newNoSuchFileException(String file, String other, String reason) {
        return new NoSuchFileException(file, other, reason);
    }

    public static void placeholderTwo() {}

}
