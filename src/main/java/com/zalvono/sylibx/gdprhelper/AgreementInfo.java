/*
 * An immutable snapshot that GdprPrefs.getAgreementInfo rebuilds on each read. Every answer comes
 * from the four fields, and both the udc and the dialog checks go through isAgreed.
 */
package com.zalvono.sylibx.gdprhelper;

/**
 * The stored consent: the privacy statement (and which version of it) and usage data collection.
 */
public class AgreementInfo {

    private final boolean mAgreePrivacyStatement;
    /**
     * The version last agreed to. GdprPrefs reads 0 when none was ever stored.
     */
    private final int mPrivacyVersion;
    private final boolean mAgreeUdc;
    private final boolean mAppUpdated;

    public AgreementInfo(boolean agreePrivacyStatement, int privacyVersion, boolean agreeUdc, boolean appUpdated) {
        mAgreePrivacyStatement = agreePrivacyStatement;
        mPrivacyVersion = privacyVersion;
        mAgreeUdc = agreeUdc;
        mAppUpdated = appUpdated;
    }

    /**
     * True once the current version of the privacy statement was agreed to; an older version does
     * not count.
     */
    public boolean isAgreed() {
        // Example: if version 2 was agreed and GDPR_PRIVACY_VERSION is 3, this gives false, so
        // shouldShowDialog asks again.
        return mAgreePrivacyStatement && mPrivacyVersion >= GDPRHelper.GDPR_PRIVACY_VERSION;
    }

    /**
     * Usage data collection counts only with the privacy statement agreed.
     */
    public boolean isAgreeUdc() {
        return isAgreed() && mAgreeUdc;
    }

    public int getPrivacyVersion() {
        return mPrivacyVersion;
    }

    /**
     * True when the app version differs from the one recorded at the last agreement check.
     */
    public boolean isAppUpdated() {
        return mAppUpdated;
    }

    /**
     * Asked again when not agreed, or after an app update when showDialogAfterUpdate is set.
     */
    public boolean shouldShowDialog(boolean showDialogAfterUpdate) {
        // With showDialogAfterUpdate false, an update alone never asks an agreed user again.
        return !isAgreed() || (showDialogAfterUpdate && mAppUpdated);
    }
}
