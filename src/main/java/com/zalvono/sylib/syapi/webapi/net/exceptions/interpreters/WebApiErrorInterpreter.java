/*
 * Converts web API failures into typed exceptions for a given request. A numeric error code is
 * resolved to a WebApiError through the request. That error is then wrapped either as a
 * NotLoginException, for sign-in, relay and quick-connect problems, or as a plain
 * WebApiErrorException. Low-level exceptions are checked for certificate failures, which also
 * become NotLoginException; anything else yields null, so callers need their own handling for that
 * case.
 */
package com.zalvono.sylib.syapi.webapi.net.exceptions.interpreters;

import android.content.Context;

import com.zalvono.sylib.syapi.webapi.net.exceptions.Common;
import com.zalvono.sylib.syapi.webapi.net.exceptions.NotLoginException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.WebApiErrorException;
import com.zalvono.sylib.syapi.webapi.request.ApiAuth;
import com.zalvono.sylib.syapi.webapi.request.ApiRequest;
import com.zalvono.sylib.syapi.webapi.request.WebApiError;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

public class WebApiErrorInterpreter {

	private Context mContext;
	private ApiRequest mApiRequest;

	public WebApiErrorInterpreter(Context context, ApiRequest apiRequest) {
		mContext = context;
		mApiRequest = apiRequest;
	}

	protected final Context getContext() {
		return mContext;
	}

	protected final ApiRequest getApiRequest() {
		return mApiRequest;
	}

	public WebApiErrorException interpreteAsWebApiErrorException(int errorCode) {
		Context context = getContext();
		// The error object is built before classification, so both exception kinds carry the same
		// details.
		WebApiError error = getApiRequest().getError(context, errorCode);

		// Relay and quick-connect codes force NotLoginException for any request, while auth codes
		// do so only through isAuthNotLoginError.
		if (isAuthNotLoginError(errorCode)
				|| errorCode == Common.INTERNAL_NETWORK_ERROR.RELAY_TUNNEL_DISABLE.code
				|| errorCode == Common.INTERNAL_NETWORK_ERROR.QUICK_CONNECT_ID_NOT_FOUND.code
				|| errorCode == Common.INTERNAL_NETWORK_ERROR.QUICK_CONNECT_NO_SERVER_INFO.code
				|| errorCode == Common.INTERNAL_NETWORK_ERROR.RELAY_OTHERS.code
				) {
			return new NotLoginException(error);
		} else {
			return new WebApiErrorException(error);
		}
	}

	private boolean isAuthNotLoginError(int errorCode) {
		// Auth codes count only when the request is an ApiAuth call; the same code from another
		// API becomes an ordinary WebApiErrorException.
		return getApiRequest() instanceof ApiAuth
				&& (errorCode == Common.WEBAPI_AUTH_ERROR.INVALID.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.DISABLED.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.PRIVILEGE.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.OTP_REQUIRE.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.OTP_INVALID.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.PORTAL_PORT_INVALID.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.OTP_ENFORCED.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.MAX_TRIES.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.PWD_EXPIRED_CANT_CHANGE.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.PWD_EXPIRED.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.PWD_MUST_CHANGE.code
				|| errorCode == Common.WEBAPI_AUTH_ERROR.ACC_LOCKED.code);
	}

	public boolean isCertificateException(Exception exception) {
		// instanceof also accepts subclasses of either SSL exception.
		if (exception instanceof SSLHandshakeException || exception instanceof SSLPeerUnverifiedException) {
			return true;
		}
		return false;
	}

	public WebApiErrorException interpreteAsWebApiErrorException(Exception exception) {
		Context context = mContext;
		if(isCertificateException(exception)) {
			// internal error code for a certificate failure
			WebApiError webApiError = mApiRequest.getError(context, 29020401);
			return new NotLoginException(webApiError, exception);
		}
		// Non-certificate failures are not translated; the caller receives null.
		return null;
	}

}
