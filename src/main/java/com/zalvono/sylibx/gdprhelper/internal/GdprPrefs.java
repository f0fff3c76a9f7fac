/*
 * Reads and writes consent in a private preferences file and rebuilds an AgreementInfo on every
 * read. Writes use apply, so they reach memory at once and disk later. Setters do not emit, so
 * callers must call emitAgreementInfo afterwards for observers to see a change. The
 * BehaviorSubject replays the last emitted state to late subscribers, but has nothing to give
 * before the first emit.
 */
package com.zalvono.sylibx.gdprhelper.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.zalvono.sylibx.gdprhelper.AgreementInfo;
import com.zalvono.sylibx.gdprhelper.GDPRHelper;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The consent, kept in the app's preferences. Every emitAgreementInfo sends the stored state to
 * the observers of getRxAgreementInfo.
 */
public class GdprPrefs {

    private static final String PREFERENCE_NAME = "sylibx_gdprhelper";
    private static final String KEY_AGREE_PRIVACY_STATEMENT = "agree_privacy_statement";
    private static final String KEY_PRIVACY_VERSION = "privacy_version";
    private static final String KEY_FIREBASE = "firebase";
    private static final String KEY_APP_VERSION = "app_version";
    private static final String KEY_APP_TYPE = "app_type";

    private final Context mContext;
    private final SharedPreferences mPreferences;
    private final BehaviorSubject<AgreementInfo> mAgreementInfoSubject = BehaviorSubject.create();

    public GdprPrefs(Context context) {
        Context appContext = context.getApplicationContext();
        // Keeps the application context rather than a possibly short-lived activity, falling back
        // to the given context when none is returned.
        mContext = appContext != null ? appContext : context;
        mPreferences = mContext.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public Observable<AgreementInfo> getRxAgreementInfo() {
        return mAgreementInfoSubject;
    }

    public void emitAgreementInfo() {
        mAgreementInfoSubject.onNext(getAgreementInfo());
    }

    public void setAppType(GDPRHelper.AppType appType) {
        // Stores the enum name. A null type makes putString remove the key, so getAppType then
        // passes null to AppType.get.
        mPreferences.edit().putString(KEY_APP_TYPE, appType == null ? null : appType.name()).apply();
    }

    public GDPRHelper.AppType getAppType() {
        return GDPRHelper.AppType.get(mPreferences.getString(KEY_APP_TYPE, null));
    }

    public AgreementInfo getAgreementInfo() {
        // The stored app version is compared with the running one. It reads -1 when never
        // recorded, so appUpdated stays true until updateAppVersion records a version.
        return new AgreementInfo(
                mPreferences.getBoolean(KEY_AGREE_PRIVACY_STATEMENT, false),
                mPreferences.getInt(KEY_PRIVACY_VERSION, 0),
                mPreferences.getBoolean(KEY_FIREBASE, false),
                mPreferences.getLong(KEY_APP_VERSION, -1) != getCurrentAppVersion(mContext));
    }

    /**
     * Agreeing records the current privacy statement version with it.
     */
    public GdprPrefs setAgreePrivacyStatement(boolean agree) {
        SharedPreferences.Editor editor = mPreferences.edit().putBoolean(KEY_AGREE_PRIVACY_STATEMENT, agree);
        if (agree) {
            // A refusal leaves the old version stored, but isAgreed also needs the flag, so the
            // stale version is ignored.
            editor.putInt(KEY_PRIVACY_VERSION, GDPRHelper.GDPR_PRIVACY_VERSION);
        }
        editor.apply();
        return this;
    }

    public GdprPrefs setFirebaseStatus(boolean agree) {
        mPreferences.edit().putBoolean(KEY_FIREBASE, agree).apply();
        return this;
    }

    /**
     * Records the running app version; true when it differs from the one recorded before.
     */
    public boolean updateAppVersion(Context context) {
        long current = getCurrentAppVersion(context);
        long stored = mPreferences.getLong(KEY_APP_VERSION, -1);
        // Example: with 41 stored and 42 running, this stores 42 and returns true, and the next
        // call returns false. With nothing stored, the comparison is against -1.
        if (stored == current) {
            return false;
        }
        mPreferences.edit().putLong(KEY_APP_VERSION, current).apply();
        return true;
    }

    private static long getCurrentAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package cannot be found. Against a stored real version, that also counts
            // as an update.
            return 0;
        }
    }
}
