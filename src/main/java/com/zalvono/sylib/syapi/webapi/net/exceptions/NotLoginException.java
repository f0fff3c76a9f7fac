/*
 * Signals a failed login, wrapping a WebApiError and, optionally, the certificate problem behind
 * it. The two-argument constructor accepts only a fingerprint mismatch or an SSL handshake or peer
 * verification failure and stores it in one of two fields; any other exception is refused.
 * isCertificateDiffer checks those fields, and the other query methods ask the wrapped
 * WebApiError, returning false when it is null.
 */
package com.zalvono.sylib.syapi.webapi.net.exceptions;

import com.zalvono.sylib.syapi.webapi.request.WebApiError;
import com.zalvono.sylib.syhttp3.exceptions.CertificateFingerprintException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

public class NotLoginException extends WebApiErrorException {
    @Deprecated
    private CertificateFingerprintException mCertificateFingerprintException;
    /**
     * Holds an SSLHandshakeException or SSLPeerUnverifiedException cause.
     */
    private Exception mCertificateException;

    public NotLoginException(WebApiError error) {
        super(error);
    }

    public NotLoginException(WebApiError error, Exception e) {
        // Sets the error first, then files the cause by its type.
        this(error);
        if (e instanceof CertificateFingerprintException) {
            mCertificateFingerprintException = (CertificateFingerprintException) e;
        } else if (e instanceof SSLHandshakeException ||
                e instanceof SSLPeerUnverifiedException) {
            mCertificateException = e;
        } else {
            // Any other cause, null included since instanceof is false for null, ends construction
            // with IllegalArgumentException.
            throw new IllegalArgumentException(e + " is not certificate exception.");
        }
    }

    @Override
    public WebApiError getWebApiError() {
        return super.getWebApiError();
    }

    /**
     * True when either certificate field was set, which only the two-argument constructor does.
     */
    public boolean isCertificateDiffer() {
        return mCertificateFingerprintException != null || mCertificateException != null;
    }

    public CertificateFingerprintException getCertificateFingerprintException() {
        return mCertificateFingerprintException;
    }

    public Exception getCertificateException() {
        return mCertificateException;
    }

    /**
     * True if any of the four relay or QuickConnect checks below holds.
     */
    public boolean isQuickConnectFailed() {
        return isRelayTunnelDisabled() ||
                isRelayOthers() ||
                isQuickConnectIdNotFound() ||
                isQuickConnectNoServerInfo();
    }

    public boolean isRelayTunnelDisabled() {
        // Each check below follows this pattern: a null error gives false rather than a
        // NullPointerException.
        WebApiError error = getWebApiError();
        return error != null && error.isRelayTunnelDisabled();
    }

    public boolean isRelayOthers() {
        WebApiError error = getWebApiError();
        return error != null && error.isRelayOthers();
    }

    public boolean isQuickConnectIdNotFound() {
        WebApiError error = getWebApiError();
        return error != null && error.isQuickConnectIdNotFound();
    }

    public boolean isQuickConnectNoServerInfo() {
        WebApiError error = getWebApiError();
        return error != null && error.isQuickConnectNoServerInfo();
    }

    public boolean isAuthFail() {
        WebApiError error = getWebApiError();
        return error != null && error.isAuthFail();
    }
    public boolean isAuthDisabled() {
        WebApiError error = getWebApiError();
        return error != null && error.isAuthDisabled();
    }
    public boolean isAuthPrivilegeError() {
        WebApiError error = getWebApiError();
        return error != null && error.isAuthPrivilegeError();
    }
    public boolean isOtpError() {
        WebApiError error = getWebApiError();
        return error != null && error.isOTPError();
    }
    public boolean isOtpRequire() {
        WebApiError error = getWebApiError();
        return error != null && error.isOtpRequire();
    }
    public boolean isOtpInvalid() {
        WebApiError error = getWebApiError();
        return error != null && error.isOtpInvalid();
    }
    public boolean isOtpForced() {
        WebApiError error = getWebApiError();
        return error != null && error.isOtpForced();
    }
    public boolean isInvalidPortalPort() {
        WebApiError error = getWebApiError();
        return error != null && error.isInvalidPortalPort();
    }
    public boolean isMaxTries() {
        WebApiError error = getWebApiError();
        return error != null && error.isMaxTries();
    }
    public boolean isPwdExpiredCantChange() {
        WebApiError error = getWebApiError();
        return error != null && error.isPwdExpiredCantChange();
    }
    public boolean isPwdExpired() {
        WebApiError error = getWebApiError();
        return error != null && error.isPwdExpired();
    }
    public boolean isPwdMustChange() {
        WebApiError error = getWebApiError();
        return error != null && error.isPwdMustChange();
    }
    public boolean isAccLocked() {
        WebApiError error = getWebApiError();
        return error != null && error.isAccLocked();
    }
}
