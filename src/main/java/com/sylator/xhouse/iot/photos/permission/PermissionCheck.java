/*
 * Static helpers that ask AndPermission for one or more runtime permissions and report the outcome
 * as a boolean. Every method uses the same pattern: a one-element boolean array starts false, an
 * onGranted action sets it true, an onDenied action sets it false, start() launches the request,
 * and the method returns whatever the array holds once start() has returned. The flag lives in a
 * final array because an anonymous Action can only capture effectively final locals; the array
 * reference stays final while its single element can change. The nested listener interface
 * declares separate callbacks for granted and denied permission lists.
 */
package com.sylator.xhouse.iot.photos.permission;

import android.Manifest;
import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class PermissionCheck {
    /**
     * Requests camera, external-storage read and coarse location together as one request. The flag
     * becomes true only through the onGranted action, so false covers both a denial and any case
     * where neither action ran before start() returned.
     */
    public static boolean checkPermission(Context context) {
        // One-element array so the anonymous actions below can write to it; its starting false is
        // also the value returned when neither action has run.
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The permissions list is ignored; only the fact that the grant path ran
                        // is recorded.
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Denial writes false explicitly, which matches the starting value, so the
                        // outcome is the same as if no action had run.
                        isdGranted[0] = false;
                    }
                })
                .start();
        // Returns the primitive value as it stands right after start(); a later write to the array
        // cannot change what this call already returned.
        return isdGranted[0];
    }
    /**
     * Same flag pattern, for the camera permission alone.
     */
    public static boolean checkCameraPermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {

                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }

    /**
     * Same flag pattern, for coarse location alone.
     */
    public static boolean checkLocationPermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }


    /**
     * Same flag pattern, for CALL_PHONE.
     */
    public static boolean checkPhonePermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.CALL_PHONE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }


    /**
     * Same flag pattern, for READ_CALENDAR.
     */
    public static boolean checkCalendarPermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.READ_CALENDAR)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }

    /**
     * Same flag pattern, for READ_CONTACTS.
     */
    public static boolean checkContactsPermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.READ_CONTACTS)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }



    /**
     * Same flag pattern, for RECORD_AUDIO.
     */
    public static boolean checkAudioPermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.RECORD_AUDIO)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }


    /**
     * Same flag pattern, for BODY_SENSORS.
     */
    public static boolean checkSensorsPermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.BODY_SENSORS)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }


    /**
     * Listener with one callback receiving the denied permission names and another receiving the
     * granted ones.
     */
    public  interface OnPermissionListener {
        void onDeniedListener(List<String> permissions);
        void onGrantedListener(List<String> permission);
    }

    /**
     * Same flag pattern, for SEND_SMS.
     */
    public static boolean checkSMSPermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.SEND_SMS)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }


    /**
     * Same flag pattern, for READ_EXTERNAL_STORAGE alone, without the camera and location requests
     * that checkPermission adds.
     */
    public static boolean checkStoragePermission(Context context) {
        final boolean[] isdGranted = {false};
        AndPermission.with(context)
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Storage permission are allowed.
                        isdGranted[0] = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        isdGranted[0] = false;
                    }
                })
                .start();
        return isdGranted[0];
    }

}
