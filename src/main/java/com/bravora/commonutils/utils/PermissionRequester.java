/*
 * Requests a runtime permission and passes the granted or denied answer to a Callback. request
 * answers at once when the permission is already held. Otherwise it adds a view-less
 * RequestFragment to a FragmentActivity. The fragment asks in onCreate, and in
 * onRequestPermissionsResult it removes itself and then reports. The permission and callback sit
 * in plain fields, so a fragment the system recreates arrives with both null.
 */
package com.bravora.commonutils.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for a runtime permission and reports the answer to a callback.
 */
public class PermissionRequester {

    public interface Callback {
        void onResult(boolean granted);
    }

    public static void requestCameraPermission(Activity activity, Callback callback) {
        request(activity, Manifest.permission.CAMERA, callback);
    }

    /**
     * Answers at once when the permission is held; otherwise a headless fragment asks and answers
     * with the user's choice (false when the activity cannot host it).
     */
    static void request(Activity activity, String permission, Callback callback) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true);
            return;
        }
        if (!(activity instanceof FragmentActivity)) {
            callback.onResult(false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // The fields are set before the add transaction, so they are in place when onCreate runs.
        fragment.permission = permission;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, RequestFragment.class.getName()).commitAllowingStateLoss();
    }

    public static class RequestFragment extends Fragment {
        String permission;
        Callback callback;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A recreated fragment has no permission, so it removes itself without asking, and no
            // callback is reached.
            if (permission == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            // Request code 1 is local to this fragment; the answer comes back to its own
            // onRequestPermissionsResult.
            requestPermissions(new String[]{permission}, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // An empty result array, as when the request is interrupted, counts as denied.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            // The fragment is removed whatever the answer, so each fragment serves a single
            // request.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback != null) {
                callback.onResult(granted);
            }
        }
    }
}
