/*
 * Static entry point for a privacy-statement agreement flow backed by a GdprPrefs store that is
 * created once and shared by all calls. The init methods record the app type and the usage-data
 * defaults. The setters write agreement and usage-data choices and then push the updated
 * AgreementInfo to observers of getAgreementInfoOnGdrpAgreed. checkAgreement either calls the
 * caller back at once or builds and shows the agreement dialog through the private Builder.
 * Callers are expected to call init before relying on getAppType or getUdcStatus.
 */
package com.zalvono.sylibx.gdprhelper;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvono.sylibx.gdprhelper.internal.GdprPrefs;
import com.zalvono.sylibx.gdprhelper.internal.ImplGdprDialogSupport;

import io.reactivex.Observable;

import kotlin.jvm.functions.Function1;

public class GDPRHelper {

    public static final String TAG = "GDPRHelper";


    /**
     * Keys of the argument Bundle that Builder.build hands to the dialog.
     */
    public static final String ARG_CHANGE_ORIENTATION = "change_orientation";
    public static final String ARG_ORIENTATION = "orientation";
    public static final String ARG_BUNDLE = "bundle";
    public static final String ARG_SHOW_AFTER_UPDATE = "show_after_update";

    public static final int GDPR_PRIVACY_VERSION = 2;

    /**
     * Built from the Context of the first call that needs it; Contexts passed in later calls are
     * not used to rebuild it.
     */
    private static GdprPrefs mPrefs = null;
    private static boolean mShowAfterUpdate= false;

    /**
     * Fallback usage-data value for getUdcStatus when no udcStatus function was given. Every init
     * call overwrites it.
     */
    public static boolean sPreviousAgreeFirebase = false;

    private static com.zalvono.sylibx.gdprhelper.AppType sProductAppType = null;
    /**
     * Both functions stay null until the five-argument init runs, and each null one is skipped.
     */
    private static Function1<Context, Boolean> sUdcStatus = null;
    private static Function1<Boolean, Boolean> sUdcFilter = null;

    public interface Callbacks {
        void onGDPRAgreed(boolean changed, AgreementInfo agreementInfo, Bundle bundle);
    }

    public static boolean isGDPRDialogShowing(FragmentManager fragmentManager) {
        return fragmentManager.findFragmentByTag(TAG) != null;
    }

    private static GdprPrefs getGdprPreferences(Context context) {
        if (mPrefs == null) {
            synchronized (GDPRHelper.class) {
                if (mPrefs == null) {
                    mPrefs = new GdprPrefs(context);
                }
            }
        }
        return mPrefs;
    }

    public static Observable<AgreementInfo> getAgreementInfoOnGdrpAgreed(Context context) {
        return getGdprPreferences(context).getRxAgreementInfo();
    }

    /**
     * Stores the app type in preferences; it is read back through getAppType.
     */
    static public void init(Context context, AppType appType, boolean firebase) {
        sPreviousAgreeFirebase = firebase;
        getGdprPreferences(context).setAppType(appType);
    }

    /**
     * udcStatus gives the app's current usage data setting; udcFilter turns a setting into the one
     * that takes effect (an app that never collects maps every value to false).
     */
    static public void init(Context context, com.zalvono.sylibx.gdprhelper.AppType appType, boolean udc,
                            Function1<Context, Boolean> udcStatus, Function1<Boolean, Boolean> udcFilter) {
        sProductAppType = appType;
        sUdcStatus = udcStatus;
        sUdcFilter = udcFilter;
        // The product type stays in this class, and its getType() result is what the
        // three-argument init writes to preferences.
        init(context, appType.getType(), udc);
    }

    static public com.zalvono.sylibx.gdprhelper.AppType getProductAppType() {
        return sProductAppType;
    }

    /**
     * The usage data setting to offer: the app's current one when it gave a way to read it, else
     * the one given to init.
     */
    static public boolean getUdcStatus(Context context) {
        // A null result from udcStatus counts as false because Boolean.TRUE.equals is used. With
        // no udcStatus function, an init flag of true passes on as true.
        boolean status = sUdcStatus != null ? Boolean.TRUE.equals(sUdcStatus.invoke(context)) : sPreviousAgreeFirebase;
        return filterUdcStatus(status);
    }

    static public boolean filterUdcStatus(boolean status) {
        // With no filter the value passes through unchanged. A filter returning null yields false.
        return sUdcFilter != null ? Boolean.TRUE.equals(sUdcFilter.invoke(status)) : status;
    }

    static public AppType getAppType(Context context) {

        return getGdprPreferences(context).getAppType();
    }

    static public AgreementInfo getAgreementInfo(Context context) {
        return getGdprPreferences(context).getAgreementInfo();
    }

    static public boolean setAgreePrivacyStatement(Context context, boolean agree) {
        GdprPrefs prefs = getGdprPreferences(context);
        // The returned flag comes from updateAppVersion, the last call in the chain, not from the
        // agree call.
        boolean changed = prefs
                .setAgreePrivacyStatement(agree)
                .updateAppVersion(context);
        // Emitted after both writes, so observers see the new agreement and app version together.
        prefs.emitAgreementInfo();
        return changed;
    }

    static public void setFirebaseStatus(Context context, boolean agree) {
        getGdprPreferences(context)
                .setFirebaseStatus(agree)
                .emitAgreementInfo();
    }

    static public void setShowDialogAfterUpdate(boolean show) {
        mShowAfterUpdate = show;
    }

    static public void checkAgreement(Callbacks callback, FragmentManager fragmentManager, Bundle bundle) {
        // Uses the value last given to setShowDialogAfterUpdate, which is false until it is set.
        checkAgreement(callback, fragmentManager, bundle, mShowAfterUpdate, true);
    }

    static public void checkAgreement(Callbacks callback, FragmentManager fragmentManager, Bundle bundle, boolean showDialogAfterUpdate) {
        checkAgreement(callback, fragmentManager, bundle, showDialogAfterUpdate, true);
    }

    static public void checkAgreement(Callbacks callback, FragmentManager fragmentManager, Bundle bundle, boolean showDialogAfterUpdate, boolean updateDialogBundle) {
        // When a dialog with TAG is already attached, no second dialog is shown and no callback
        // runs. The new bundle is only forwarded when updateDialogBundle is set and the fragment
        // implements IDialog.
        if (isGDPRDialogShowing(fragmentManager)) {
            // avoid two dialogs
            Fragment fragment = fragmentManager.findFragmentByTag(TAG);
            if (updateDialogBundle && fragment instanceof IDialog) {
                ((IDialog) fragment).updateBundle(bundle);
            }
            return;
        }

        Context context = null;
        // An Activity callback is its own Context. A Fragment's getContext() is null while it is
        // detached, which leads to the IllegalArgumentException below.
        if (callback instanceof Activity) {
            context = (Activity) callback;
        } else if (callback instanceof Fragment) {
            context = ((Fragment) callback).getContext();
        }
        if (context == null) {
            throw new IllegalArgumentException("Give Fragment/Activity implements Callback as first argument is required");
        }

        AgreementInfo agreementInfo = getAgreementInfo(context);
        // The Context itself must implement Callbacks. For a Fragment callback this means its host
        // must implement it too, even though the callback used is the Fragment.
        if (!(context instanceof Callbacks)) {
            throw new IllegalArgumentException(context.toString() + " must implement GDPRHelper.Callbacks");
        }

        if (!agreementInfo.shouldShowDialog(showDialogAfterUpdate)) {
            // With no dialog needed, the app version is still recorded. The info is then read
            // again so the callback sees the state after that update, with changed reported as
            // false.
            getGdprPreferences(context).updateAppVersion(context);

            callback.onGDPRAgreed(false, getAgreementInfo(context), bundle);
            return;
        }
        Builder builder = new Builder(showDialogAfterUpdate)
                .setBundle(bundle);

        Integer orientation = null;
        // On screens that are not large, the activity's requested orientation is saved and
        // portrait is forced. On large screens, or when the callback is a Fragment with a
        // non-Activity context, orientation stays null and is left alone.
        if (context instanceof Activity) {
            if (!isLargeScreen(context)) {
                Activity activity = (Activity) context;
                orientation = activity.getRequestedOrientation();
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        builder.setOrientation(orientation)
                .setFragmentManger(fragmentManager)
                .build()
                .show();
    }


    /**
     * Collects the dialog settings. build throws unless setFragmentManger was called first.
     */
    private static class Builder {

        private boolean mShowDialogAfterUpdate;
        private Integer mOrientation;
        private Bundle mBundle;
        private FragmentManager mFragmentManager;

        private Builder(boolean showAfterUpdate) {
            mShowDialogAfterUpdate = showAfterUpdate;
        }

        private Builder setOrientation(Integer orientation) {
            mOrientation = orientation;
            return this;
        }

        private Builder setBundle(Bundle bundle) {
            mBundle = bundle;
            return this;
        }

        private Builder setFragmentManger(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
            return this;
        }

        private IDialog build() {
            if (mFragmentManager == null) {
                throw new RuntimeException("need to set FragmentManager before build");
            }

            Bundle dialogArgument = new Bundle();
            dialogArgument.putBoolean(ARG_SHOW_AFTER_UPDATE, mShowDialogAfterUpdate);
            // set orientation
            if (mOrientation == null) {
                dialogArgument.putBoolean(ARG_CHANGE_ORIENTATION, false);
            } else {
                dialogArgument.putBoolean(ARG_CHANGE_ORIENTATION, true);
                dialogArgument.putInt(ARG_ORIENTATION, mOrientation);
            }
            // set bundle
            if (mBundle != null) {
                // The caller's bundle is nested under ARG_BUNDLE only when non-null.
                dialogArgument.putBundle(ARG_BUNDLE, mBundle);
            }

            ImplGdprDialogSupport dialog = new ImplGdprDialogSupport();
            dialog.setFragmentManager(mFragmentManager);
            dialog.setArguments(dialogArgument);
            return dialog;
        }
    }


    private static boolean isLargeScreen(Context context) {
        // Reads the large_screen boolean resource, which may differ between resource
        // configurations.
        return context.getResources().getBoolean(R.bool.large_screen);
    }


    /**
     * Each constant pairs two flags: FIREBASE_UDC and PUSH_SERVICE each set one, and
     * PUSH_SERVICE_FIREBASE_UDC sets both.
     */
    public enum AppType {
        NONE,
        FIREBASE_UDC,
        PUSH_SERVICE,
        PUSH_SERVICE_FIREBASE_UDC;

        public boolean hasFirebase() {
            return this == FIREBASE_UDC || this == PUSH_SERVICE_FIREBASE_UDC;
        }

        public boolean hasPushService() {
            return this == PUSH_SERVICE || this == PUSH_SERVICE_FIREBASE_UDC;
        }

        public static AppType get(String value) {
            try {
                // valueOf throws for null or any name that is not an exact, case-sensitive match.
                // For example, "PUSH_SERVICE" gives PUSH_SERVICE, but "push_service" or null gives
                // NONE.
                return AppType.valueOf(value);
            } catch (Exception ignored) {
                return NONE;
            }
        }
    }


}
