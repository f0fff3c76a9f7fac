package com.zalvono.sylib.sycertificatemanager.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.zalvono.sylib.sycertificatemanager.CertificateItem;
import com.zalvono.sylib.sycertificatemanager.ui.activity.AbstractCertificateManageActivity;
import com.zalvono.sylib.sycertificatemanager.ui.fragment.CertificateInfoFragment;

/**
 * It's a subclass of {@link ClickableSpan}.  Once a text is
 * styled with this span, on click it'll start an
 * {@link AbstractCertificateManageActivity} to display the given
 * {@link com.zalvono.sylib.sycertificatemanager.CertificateItem}
 * information.
 */
public class CertificateSpan extends ClickableSpan {

    private Activity mActivity;
    private Class<? extends AbstractCertificateManageActivity> mCertificateManageActivityClass;
    private CertificateItem mCertificateItem;

    /**
     *
     * @param activity The caller Activity
     * @param certificateManageActivityClass A sub-class of {@link AbstractCertificateManageActivity}.
     *                                       This activity is used to display the certificate information.
     * @param certificateItem The certificate to be displayed.
     */
    public CertificateSpan(Activity activity,
                           Class<? extends AbstractCertificateManageActivity> certificateManageActivityClass,
                           CertificateItem certificateItem) {
        super();
        mActivity = activity;
        mCertificateManageActivityClass = certificateManageActivityClass;
        mCertificateItem = certificateItem;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // This comes after the super call so it overrides the link color set there; the alpha byte
        // 0xFF makes it fully opaque.
        ds.setColor(0xFF0087FF);// set text color
        ds.setUnderlineText(false); // set to false to remove underline
    }

    @Override
    public void onClick(View widget) {
        // The span can outlive its activity, so a click after finish or destroy, or with a null
        // class or item, does nothing.
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()
                || mCertificateManageActivityClass == null || mCertificateItem == null) {
            return;
        }
        Intent intent = new Intent(mActivity, mCertificateManageActivityClass);
        // The key is a bare string, so the receiving activity must read exactly this literal.
        intent.putExtra("show_single_certificate_info", true);
        intent.putExtra(CertificateInfoFragment.ARGS_COMMON_NAME, mCertificateItem.getCommonName());
        intent.putExtra(CertificateInfoFragment.ARGS_AUTHORITHY, mCertificateItem.getAuthority());
        // The expiry extra is left out when there is no expiry date, so the receiver must handle
        // the key being absent.
        if (mCertificateItem.getExpireAt() != null) {
            intent.putExtra(CertificateInfoFragment.ARGS_EXPIRE_AT,
                    TimeUtil.getExpireDateTime(mCertificateItem.getExpireAt()));
        }
        intent.putExtra(CertificateInfoFragment.ARGS_FINGERPRINT_SHA256, mCertificateItem.getSha256());
        intent.putExtra(CertificateInfoFragment.ARGS_FINGERPRINT_SHA1, mCertificateItem.getSha1());
        intent.putExtra(CertificateInfoFragment.ARGS_USER_INPUT_ADDRESS, mCertificateItem.getUserInputAddress());
        // Removal is always disabled when a certificate is opened from this span.
        intent.putExtra(CertificateInfoFragment.ARGS_CAN_REMOVE, false);
        mActivity.startActivity(intent);
    }
}
