package com.zalvono.sylibx.passcode;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows the app's activities to tell when the app as a whole goes to the background and comes
 * back, and tells the registered callbacks. skipPassCode marks the next return as one the app
 * caused itself (it opened another app, a picker or a share sheet); the flag is used up by that
 * return.
 */
public class PassCodeObserver implements Application.ActivityLifecycleCallbacks {

    public interface AppCallback {
        default void onForeground() {
        }

        default void onBackground() {
        }
    }

    private static final PassCodeObserver sInstance = new PassCodeObserver();

    private final List<AppCallback> mCallbacks = new CopyOnWriteArrayList<>();

    private boolean mRegistered = false;
    private int mStartedCount = 0;
    private boolean mChangingConfigurations = false;
    private boolean mForeground = false;
    private volatile boolean mSkipPassCode = false;

    private PassCodeObserver() {
    }

    public static PassCodeObserver getInstance() {
        return sInstance;
    }

    /**
     * Starts following the application's activities (once) and adds the callback.
     */
    public static void register(Application application, AppCallback callback) {
        synchronized (sInstance) {
            if (!sInstance.mRegistered) {
                application.registerActivityLifecycleCallbacks(sInstance);
                sInstance.mRegistered = true;
            }
        }
        registerAppCallback(callback);
    }

    public static void registerAppCallback(AppCallback callback) {
        if (callback != null && !sInstance.mCallbacks.contains(callback)) {
            sInstance.mCallbacks.add(callback);
        }
    }

    public static void unregisterAppCallback(AppCallback callback) {
        sInstance.mCallbacks.remove(callback);
    }

    public boolean getSkipPassCode() {
        return mSkipPassCode;
    }

    public void setSkipPassCode(boolean skipPassCode) {
        mSkipPassCode = skipPassCode;
    }

    public boolean isForeground() {
        return mForeground;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        mStartedCount++;
        if (mStartedCount != 1) {
            return;
        }
        // An activity recreated for a configuration change is not a return to the app.
        if (mChangingConfigurations) {
            mChangingConfigurations = false;
            return;
        }
        mForeground = true;
        for (AppCallback callback : mCallbacks) {
            callback.onForeground();
        }
        mSkipPassCode = false;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        mStartedCount = Math.max(0, mStartedCount - 1);
        if (mStartedCount != 0) {
            return;
        }
        if (activity.isChangingConfigurations()) {
            mChangingConfigurations = true;
            return;
        }
        mForeground = false;
        for (AppCallback callback : mCallbacks) {
            callback.onBackground();
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}
