/*
 * Carries the fingerprint a server presented when it no longer matches the one trusted earlier.
 * Because it is an SSLException, code catching IOException also catches it.
 */
package com.zalvono.sylibx.syhttp3.exceptions;

import javax.net.ssl.SSLException;

/**
 * The server presented a certificate whose fingerprint differs from the one trusted before. The
 * received fingerprint is kept so the user can be asked to trust it.
 */
public class CertificateFingerprintException extends SSLException {
    private final String mReceivedFingerprint;

    public CertificateFingerprintException(String receivedFingerprint) {
        // The fingerprint also goes into the message, so it shows wherever the exception is
        // logged.
        super("Certificate fingerprint changed: " + receivedFingerprint);
        mReceivedFingerprint = receivedFingerprint;
    }

    public String getReceivedFingerprint() {
        return mReceivedFingerprint;
    }
}
