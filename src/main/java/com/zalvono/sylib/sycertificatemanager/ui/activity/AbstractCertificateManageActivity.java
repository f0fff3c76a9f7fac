/*
 * Base activity for viewing certificates. On launch it shows either a single certificate's details
 * or the full list, chosen by a boolean extra. The fields for the single view come from intent
 * extras, each defaulting to an empty string or false when absent. As the list fragment's
 * CallBack, it turns a tapped CertificateItem into the same detail fragment, and subclasses supply
 * the address used to open the list.
 */
package com.zalvono.sylib.sycertificatemanager.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvono.sylib.sycertificatemanager.CertificateItem;
import com.zalvono.sylib.sycertificatemanager.R;
import com.zalvono.sylib.sycertificatemanager.ui.NavigationController;
import com.zalvono.sylib.sycertificatemanager.ui.fragment.AllCertificateFragment;
import com.zalvono.sylib.sycertificatemanager.ui.fragment.CertificateInfoFragment;
import com.zalvono.sylib.sycertificatemanager.util.TimeUtil;

public abstract class AbstractCertificateManageActivity extends AppCompatActivity implements AllCertificateFragment.CallBack{

    public static final String SHOW_SINGLE_CERTIFICATE_INFO = "show_single_certificate_info";

    /**
     * Only read when the SHOW_SINGLE_CERTIFICATE_INFO extra is absent or false.
     */
    protected abstract String getUserInputAddress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so the inflated layout picks up the overlay.
        initTheme();
        setContentView(R.layout.activity_manage_certificate);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBoolean(SHOW_SINGLE_CERTIFICATE_INFO)) {
            String sha256 = bundle.getString(CertificateInfoFragment.ARGS_FINGERPRINT_SHA256, "");
            String sha1 = bundle.getString(CertificateInfoFragment.ARGS_FINGERPRINT_SHA1, "");
            String commonName = bundle.getString(CertificateInfoFragment.ARGS_COMMON_NAME, "");
            String authority = bundle.getString(CertificateInfoFragment.ARGS_AUTHORITHY, "");
            String expireAt = bundle.getString(CertificateInfoFragment.ARGS_EXPIRE_AT, "");
            String userInputAddress = bundle.getString(CertificateInfoFragment.ARGS_USER_INPUT_ADDRESS, "");
            boolean canRemove = bundle.getBoolean(CertificateInfoFragment.ARGS_CAN_REMOVE, false);
            // The final argument is false on this launch path and true when the detail view is
            // opened from the list.
            NavigationController.showCertificateInfoFragment(getSupportFragmentManager(), commonName, authority, expireAt, sha256, sha1, userInputAddress, canRemove, false);
        }
        else {
            NavigationController.showAllCertificateFragment(getSupportFragmentManager(), getUserInputAddress());
        }
    }

    @Override
    public void onShowCertificateInfo(CertificateItem certificateItem, boolean canRemove) {
        // Items without a user input address are ignored, so tapping one shows nothing.
        if (certificateItem == null || TextUtils.isEmpty(certificateItem.getUserInputAddress())) {
            return;
        }

        String commonName = certificateItem.getCommonName();
        String authority = certificateItem.getAuthority();
        String expireAt;

        // A null expiry becomes an empty string rather than a formatted date.
        if (certificateItem.getExpireAt() != null) {
            expireAt = TimeUtil.getExpireDateTime(certificateItem.getExpireAt());
        } else {
            expireAt = "";
        }

        String sha256 = certificateItem.getSha256();
        String sha1 = certificateItem.getSha1();
        String userInputAddress = certificateItem.getUserInputAddress();

        NavigationController.showCertificateInfoFragment(getSupportFragmentManager(), commonName, authority, expireAt, sha256, sha1, userInputAddress, canRemove, true);
    }

    protected void initTheme() {
        TypedValue theme = new TypedValue();

        // If the current theme declares isLightTheme with a nonzero value, the fixed overlay is
        // used. Otherwise, including when the attribute is missing, the DayNight overlay is
        // applied.
        if (getTheme().resolveAttribute(R.attr.isLightTheme, theme, true) && theme.data != 0) {
            setTheme(R.style.ThemeOverlay_SyCertificate);
        } else {
            setTheme(R.style.ThemeOverlay_SyCertificate_DayNight);
        }
    }
}
