package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the permission library (AndPermission): asks the platform for runtime permissions
 * and tells the granted or the denied action. From a screen that can host a fragment the user is
 * asked; elsewhere permissions not yet held count as denied.
 */
public class AndPermission {

    public static Request with(Context context) {
        return new Request(context);
    }

    /**
     * One request for a set of permissions.
     */
    public static class Request {

        private final Context context;
        private String[] permissions = new String[0];
        private Action granted;
        private Action denied;

        Request(Context context) {
            this.context = context;
        }

        public Request permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Request onGranted(Action granted) {
            this.granted = granted;
            return this;
        }

        public Request onDenied(Action denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            List<String> missing = missing();
            if (missing.isEmpty()) {
                deliver();
            } else if (context instanceof FragmentActivity && Build.VERSION.SDK_INT >= 23) {
                PermissionFragment fragment = new PermissionFragment();
                fragment.request = this;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                        .add(fragment, "AndPermission").commitAllowingStateLoss();
            } else {
                deliver();
            }
        }

        private List<String> missing() {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            return missing;
        }

        /**
         * Tells the granted action when every permission is held now, else the denied one with
         * those still missing.
         */
        void deliver() {
            List<String> missing = missing();
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }

    /**
     * A fragment without a view that asks the user and hands the answer back.
     */
    public static class PermissionFragment extends Fragment {

        Request request;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (request == null) {
                remove();
                return;
            }
            requestPermissions(request.missing().toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Request answered = request;
            remove();
            if (answered != null) {
                answered.deliver();
            }
        }

        private void remove() {
            Activity activity = getActivity();
            if (activity != null && isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
