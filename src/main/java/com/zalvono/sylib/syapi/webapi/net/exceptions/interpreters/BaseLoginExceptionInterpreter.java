/*
 * Produces login-specific error texts for exceptions thrown during sign-in, replacing the parent's
 * general interpretation. The constructors record an optional package name for package-not-found
 * messages and a relogin flag that switches wording between asking for the password only and
 * asking for account and password. Two further methods read the status flags of a
 * NotLoginException: the short form gives a brief status line, and the long form gives an
 * actionable explanation. In both, checks run in a fixed order and the first matching flag decides
 * the text.
 */
package com.zalvono.sylib.syapi.webapi.net.exceptions.interpreters;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.NoPackageException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.NotLoginException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.WebApiErrorException;
import com.zalvono.sylib.syapi_http3.R;

public class BaseLoginExceptionInterpreter extends BaseGeneralExceptionInterpreter implements LoginExceptionInterpreter {

	private boolean mIsRelogin;
	private String mPackageName;

	protected BaseLoginExceptionInterpreter(Context context, boolean isRelogin) {
		this(context, null, isRelogin);
	}

	protected BaseLoginExceptionInterpreter(Context context, int packageNameResId, boolean isRelogin) {
		// A resource id of 0 means no package name, leaving it null so the generic related-package
		// message is used.
		this(context, packageNameResId != 0 ? context.getString(packageNameResId) : null, isRelogin);
	}

	protected BaseLoginExceptionInterpreter(Context context, String packageName, boolean isRelogin) {
		super(context);
		this.mIsRelogin = isRelogin;
		this.mPackageName = packageName;
	}

	/**
	 * For a first sign-in: auth failures mention both account and password, and a no-permission
	 * error in the long form reports missing privilege.
	 */
	public static BaseLoginExceptionInterpreter generateInstanceForLogin(Context context, int packageNameResId) {
		return new BaseLoginExceptionInterpreter(context, packageNameResId, false);
	}

	/**
	 * For signing in again: auth failures mention only the password, and a no-permission error in
	 * the long form reads as a session timeout.
	 */
	public static BaseLoginExceptionInterpreter generateInstanceForReLogin(Context context, int packageNameResId) {
		return new BaseLoginExceptionInterpreter(context, packageNameResId, true);
	}

	protected String getErrorMessagePackageNotFound() {
		Context context = getContext();
		// TextUtils.isEmpty treats null and empty alike, so both pick the unnamed variant;
		// otherwise the name is formatted into the message.
		if (TextUtils.isEmpty(mPackageName)) {
			return context.getString(R.string.error_dsm_related_package_not_found);
		} else {
			return context.getString(R.string.error_dsm_package_not_found, mPackageName);
		}
	}

	@Override
	public String interpreteException(Exception exception) {
		Context context = getContext();
		if (exception instanceof WebApiErrorException) {
			return ((WebApiErrorException) exception).getErrorMessage();
		} else if (exception instanceof JsonSyntaxException) {
			return context.getString(R.string.error_network_not_available);
		} else if (exception instanceof NoPackageException) {
			return getErrorMessagePackageNotFound();
		} else {
			return context.getString(getResIdForConnectionException(exception, R.string.error_network_not_available));
		}
	}

	@Override
	public String interpreteNotLoginExceptionForShort(NotLoginException exception) {
		// The parameter is already typed NotLoginException, so this check fails only for null,
		// which yields an empty string.
		if (!(exception instanceof NotLoginException)) {
			return "";
		} else {
			Context context = getContext();

			// Order matters when several flags hold; for example, a quick-connect failure wins
			// over an auth failure here.
			if (exception.isQuickConnectFailed()) {
				return context.getString(R.string.error_network_unavailable);
			} else if (exception.isCertificateDiffer()) {
				return context.getString(R.string.error_certificate_is_replaced);
			} else if (exception.isAuthFail()) {
				if (mIsRelogin) {
					return context.getString(R.string.error__login__wrong_password);
				} else {
					return context.getString(R.string.error__login__wrong_account_password);
				}
			} else if (exception.isNoPermissionError()) {
				return context.getString(R.string.error__login__session_timeout);
			} else if (exception.isOtpRequire()) {
				return context.getString(R.string.error__login__otp_required);
			} else if (exception.isOtpInvalid()) {
				return context.getString(R.string.error__login__otp_incorrect);
			} else if(exception.isInvalidPortalPort()) {
				return context.getString(R.string.error__login__auth_port_invalid);
			} else if (exception.isOtpForced()) {
				return context.getString(R.string.error__login__otp_enforced);
			} else if (exception.isMaxTries()) {
                return context.getString(R.string.error__login__max_tries);
			} else if (exception.isPwdExpiredCantChange()) {
				return context.getString(R.string.status_error_pwd_expired);
			} else if (exception.isPwdExpired()) {
				return context.getString(R.string.status_error_pwd_expired);
			} else if (exception.isPwdMustChange()) {
				return context.getString(R.string.status_error_pwd_must_change);
			} else if(exception.isAccLocked()) {
				return context.getString(R.string.status_error_account_locked);
			} else {
				return context.getString(R.string.error);
			}
		}
	}

	@Override
	public String interpreteNotLoginExceptionForLong(NotLoginException exception) {
		if (!(exception instanceof NotLoginException)) {
			return "";
		} else {
			Context context = getContext();

			// The long form checks connectivity problems (tunnel disabled, quick connect not set
			// up) before credential problems.
			if (exception.isRelayTunnelDisabled()) {
				return context.getString(R.string.error_tunnel_disabled);
			} else if (exception.isQuickConnectIdNotFound() || exception.isQuickConnectNoServerInfo()) {
				return context.getString(R.string.error_quick_connect_not_enabled);
			} else if(exception.isCertificateDiffer()) {
				// The received certificate fingerprint is formatted into a prompt asking whether
				// to accept the replaced certificate.
				Object[] param = new Object[] {exception.getCertificateFingerprintException().getReceivedFingerprint()};
				return context.getString(R.string.replace_certificate_confirm, param);
			} else if (exception.isAuthFail()) {
				if (mIsRelogin) {
					return context.getString(R.string.error__login__wrong_password__action);
				} else {
					return context.getString(R.string.error__login__wrong_account_password__action);
				}
			} else if (exception.isNoPermissionError()) {
				if (mIsRelogin) {
					return context.getString(R.string.error__login__session_timeout__action);
				} else {
					return context.getString(R.string.error__login__no_privilege__action);
				}
			} else if(exception.isAuthDisabled()) {
				return context.getString(R.string.error_account_disabled);
			} else if (exception.isOtpRequire()) {
				return context.getString(R.string.error__login__otp_required__action);
			} else if (exception.isOtpInvalid()) {
				return context.getString(R.string.error__login__otp_incorrect__action);
			} else if(exception.isInvalidPortalPort()) {
				return context.getString(R.string.error__login__auth_port_invalid__action);
			} else if (exception.isOtpForced()) {
				return context.getString(R.string.error__login__otp_enforced__action);
			} else if (exception.isMaxTries()) {
                return context.getString(R.string.error__login__max_tries__action);
			} else if (exception.isPwdExpiredCantChange()) {
				return context.getString(R.string.error_pwd_expired);
			} else if (exception.isPwdExpired()) {
				return context.getString(R.string.error_pwd_expired);
			} else if (exception.isPwdMustChange()) {
				return context.getString(R.string.error_pwd_must_change);
			} else if(exception.isAccLocked()) {
				return context.getString(R.string.error_account_locked);
			} else if(exception.isRelayOthers()) {
				return context.getString(R.string.error_tunnel_disabled);
			} else {
				return context.getString(R.string.error);
			}
		}
	}
}
