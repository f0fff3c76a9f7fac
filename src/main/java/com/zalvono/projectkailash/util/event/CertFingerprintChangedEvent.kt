/*
 * Carries a CertificateFingerprintException as the payload of an event object.
 */
package com.zalvono.projectkailash.util.event

import com.zalvono.sylibx.syhttp3.exceptions.CertificateFingerprintException

class CertFingerprintChangedEvent(val e: CertificateFingerprintException)
