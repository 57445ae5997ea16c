/* Stand-in for Dexter (com.karumi.dexter): asks the activity for the permissions it lacks and reports
   to the listener when the activity resumes after the request, or at once when none is missing. */
package com.karumi.dexter;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Dexter, which requests permissions through an activity of its own and may call
 * onPermissionRationaleShouldBeShown, this stub calls requestPermissions on the given activity,
 * takes that activity's next resume after a pause as the user's answer, and never asks for a
 * rationale.
 */
public final class Dexter implements Application.ActivityLifecycleCallbacks {
    public static final int REQUEST_CODE = 42;

    private final Activity activity;
    private String[] permissions = {};
    private MultiplePermissionsListener listener;
    private PermissionRequestErrorListener errorListener;
    private boolean requesting, paused;

    private Dexter(Activity activity) {
        this.activity = activity;
    }

    public static Dexter withActivity(Activity activity) {
        return new Dexter(activity);
    }

    public Dexter withPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public Dexter withListener(MultiplePermissionsListener listener) {
        this.listener = listener;
        return this;
    }

    public Dexter withErrorListener(PermissionRequestErrorListener errorListener) {
        this.errorListener = errorListener;
        return this;
    }

    /** The listener is called on the main thread, which is where check() runs. */
    public Dexter onSameThread() {
        return this;
    }

    public void check() {
        DexterError error = requesting ? DexterError.REQUEST_ONGOING
                : permissions.length == 0 ? DexterError.NO_PERMISSIONS_REQUESTED : null;
        if (error != null) {
            if (errorListener != null) errorListener.onError(error);
            return;
        }
        List<String> missing = denied();
        if (missing.isEmpty()) {
            listener.onPermissionsChecked(new MultiplePermissionsReport(missing));
            return;
        }
        requesting = true;
        paused = false;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
        }
        return denied;
    }

    private void stop() {
        requesting = false;
        activity.getApplication().unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (a == activity) paused = true;
    }

    /** The first resume after the request's pause is the user's answer. */
    @Override
    public void onActivityResumed(Activity a) {
        if (a == activity && paused) {
            stop();
            listener.onPermissionsChecked(new MultiplePermissionsReport(denied()));
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) stop();
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
}
