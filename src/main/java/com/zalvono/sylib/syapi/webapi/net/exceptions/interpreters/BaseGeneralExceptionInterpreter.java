/*
 * Turns exceptions raised by web API calls into user-facing message strings. interpreteException
 * routes by type: web API errors give their own message or a coded no-permission text, and
 * WorkException wrappers are unwrapped and interpreted again. Every other exception is looked up
 * in a static class-to-string-resource table, with a generic system error as the fallback.
 * getResIdForConnectionException is protected and final, so subclasses share the same table while
 * choosing their own fallback.
 */
package com.zalvono.sylib.syapi.webapi.net.exceptions.interpreters;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;

import com.zalvono.sylib.syapi.webapi.net.exceptions.NoApiException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.WebApiErrorException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.WorkException;
import com.zalvono.sylib.syapi.webapi.request.WebApiError;
import com.zalvono.sylib.syapi_common.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SignatureException;
import java.security.cert.CertificateException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

public class BaseGeneralExceptionInterpreter extends BaseExceptionInterpreter {

	private static final String LOG_TAG = BaseGeneralExceptionInterpreter.class.getSimpleName();

	/**
	 * Keys are matched by exact runtime class, not by inheritance, so each subclass that needs a
	 * mapping must be listed itself; that is why SSLHandshakeException appears beside
	 * SSLException. Most network failures share one message. The map is built once and wrapped
	 * read-only.
	 */
	private static final Map<Class<?>, Integer> exceptionMap = Collections.unmodifiableMap(new HashMap<Class<?>, Integer>() {{
		put(ConnectException.class, R.string.error_network_not_available);
		put(SocketTimeoutException.class, R.string.error_timeout);
		put(SocketException.class, R.string.error_network_not_available);
		put(UnknownHostException.class, R.string.error_network_not_available);
		put(NetworkErrorException.class, R.string.error_network_not_available);
		put(NoApiException.class, R.string.error_network_not_available);
		put(FileNotFoundException.class, R.string.error_file_not_found);
		put(IOException.class, R.string.error_network_not_available);
		// SSL EXCEPTION
		put(CertificateException.class, R.string.error_ssl);
		put(SignatureException.class, R.string.error_ssl);
		put(NoSuchProviderException.class, R.string.error_ssl);
		put(InvalidKeyException.class, R.string.error_ssl);
		put(NoSuchAlgorithmException.class, R.string.error_ssl);
		put(SSLHandshakeException.class, R.string.error_ssl);
		put(SSLException.class, R.string.error_ssl);
	}});

	public BaseGeneralExceptionInterpreter(Context context) {
		super(context);
	}

	@Override
	public String interpreteException(Exception e) {
		if (e instanceof WebApiErrorException) {
			return interpretWebApiErrorException((WebApiErrorException) e);
		} else if (e instanceof WorkException) {
			// Recursion peels nested wrappers one level at a time, so a WorkException holding a
			// SocketTimeoutException yields the timeout text.
			return interpreteException(((WorkException) e).getException());
		} else {
			return getString(getResIdForConnectionException(e, R.string.error_system));
		}
	}

	private String interpretWebApiErrorException(WebApiErrorException e) {
		WebApiError error = e.getWebApiError();
		// A no-permission error becomes a generic message formatted with its numeric code; a null
		// error or any other error falls back to the exception's own message.
		if (error != null && error.isNoPermissionError()) {
			return getString(R.string.error_with_code, error.getErrorCode());
		} else {
			return e.getErrorMessage();
		}
	}

	protected final int getResIdForConnectionException(Exception exception, int defaultResId) {
		Class<?> clazz = exception.getClass();
		// Exact-class lookup: a SocketTimeoutException maps to the timeout text, but an
		// IOException subclass absent from the table gets the default and is logged with its stack
		// trace.
		if (exceptionMap.containsKey(clazz)) {
			return exceptionMap.get(clazz);
		} else {
			Log.e(LOG_TAG, "getErrInfo: ",  exception);
			return defaultResId;
		}
	}
}
