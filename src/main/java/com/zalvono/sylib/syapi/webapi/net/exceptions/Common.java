/*
 * Defines the error codes the web API layer uses, each paired with an Android string resource id
 * for the message shown to the user. Three enums group them: client-side network failures with
 * codes offset from a large base, login errors numbered 400 to 411, and general web API errors
 * from 100 to 160. Each constant exposes its code and string resource id as public fields.
 */
package com.zalvono.sylib.syapi.webapi.net.exceptions;

import com.zalvono.sylib.syapi_common.R;

public class Common {
    /**
     * Base for codes the app assigns itself; network errors sit 10000 above it.
     */
    public static final int INTERNAL_ERR__BASE = 29000000;
    /**
     * Equals 29010000, so NO_NETWORK below is 29010001 and RELAY_OTHERS is 29010006.
     */
    public static final int INTERNAL_NETWORK_ERR__BASE = INTERNAL_ERR__BASE + 10000;

    /**
     * Several constants share one message, such as both relay cases showing the tunnel-disabled
     * text and both QuickConnect cases the not-enabled text.
     */
    public enum INTERNAL_NETWORK_ERROR {
        NO_NETWORK(INTERNAL_NETWORK_ERR__BASE + 1, com.zalvono.sylib.syapi_common.R.string.no_network_connection),
        CONNECT_NOT_SET(INTERNAL_NETWORK_ERR__BASE + 2, com.zalvono.sylib.syapi_common.R.string.error_system),
        RELAY_TUNNEL_DISABLE(INTERNAL_NETWORK_ERR__BASE + 3, com.zalvono.sylib.syapi_common.R.string.error_tunnel_disabled),
        QUICK_CONNECT_ID_NOT_FOUND(INTERNAL_NETWORK_ERR__BASE + 4, com.zalvono.sylib.syapi_common.R.string.error_quick_connect_not_enabled),
        QUICK_CONNECT_NO_SERVER_INFO(INTERNAL_NETWORK_ERR__BASE + 5, com.zalvono.sylib.syapi_common.R.string.error_quick_connect_not_enabled),
        RELAY_OTHERS(INTERNAL_NETWORK_ERR__BASE + 6, com.zalvono.sylib.syapi_common.R.string.error_tunnel_disabled),
        ;

        /**
         * code is the numeric error id; stringResource is an R.string id for the user message.
         */
        public int code, stringResource;

        INTERNAL_NETWORK_ERROR(int code, int stringResource) {
            this.code = code;
            this.stringResource = stringResource;
        }
    }

    /**
     * Login error codes, 400 to 411 in declaration order; the short R form uses the imported
     * resource class, the same one written out in full elsewhere, so both forms name the same
     * strings.
     */
    public enum WEBAPI_AUTH_ERROR {
        INVALID(400, com.zalvono.sylib.syapi_common.R.string.error__login__wrong_account_password__action),
        /**
         * DISABLED and PRIVILEGE show the same no-privilege message, and both expired-password
         * cases share one text.
         */
        DISABLED(401, com.zalvono.sylib.syapi_common.R.string.error__login__no_privilege),
        PRIVILEGE(402, com.zalvono.sylib.syapi_common.R.string.error__login__no_privilege),
        OTP_REQUIRE(403, R.string.error__login__otp_required),
        OTP_INVALID(404, R.string.error__login__otp_incorrect),
        PORTAL_PORT_INVALID(405, R.string.error__login__auth_port_invalid),
        OTP_ENFORCED(406, R.string.error__login__otp_enforced),
        MAX_TRIES(407, R.string.error__login__max_tries),
        PWD_EXPIRED_CANT_CHANGE(408, com.zalvono.sylib.syapi_common.R.string.error_pwd_expired),
        PWD_EXPIRED(409, com.zalvono.sylib.syapi_common.R.string.error_pwd_expired),
        PWD_MUST_CHANGE(410, com.zalvono.sylib.syapi_common.R.string.error_pwd_must_change),
        ACC_LOCKED(411, com.zalvono.sylib.syapi_common.R.string.error_account_locked);
        public int code, stringResource;

        WEBAPI_AUTH_ERROR(int code, int stringResource) {
            this.code = code;
            this.stringResource = stringResource;
        }
    }

    /**
     * General web API error codes; most map to the generic system error message, and only a few
     * get a specific text.
     */
    public enum WEBAPI_ERROR {
        UNKNOWN(100, com.zalvono.sylib.syapi_common.R.string.error_system),
        BAD_REQUEST(101, com.zalvono.sylib.syapi_common.R.string.error_connect_fail),
        NO_SUCH_API(102, com.zalvono.sylib.syapi_common.R.string.error_system),
        NO_SUCH_METHOD(103, com.zalvono.sylib.syapi_common.R.string.error_system),
        NOT_SUPPORTED_VERSION(104, com.zalvono.sylib.syapi_common.R.string.error_system),
        NO_PERMISSION(105, com.zalvono.sylib.syapi_common.R.string.error__login__no_privilege),
        /**
         * A session timeout is shown with the network-not-available message.
         */
        SESSION_TIMEOUT(106, com.zalvono.sylib.syapi_common.R.string.error_network_not_available),
        SESSION_INTERRUPT(107, com.zalvono.sylib.syapi_common.R.string.error_system),
        HANDLE_UPLOAD(108, com.zalvono.sylib.syapi_common.R.string.error_system),
        PROCESS_RELAY(109, com.zalvono.sylib.syapi_common.R.string.error_system),
        PROCESS_ENTRY(110, com.zalvono.sylib.syapi_common.R.string.error_system),
        PROCESS_LIB(111, com.zalvono.sylib.syapi_common.R.string.error_system),
        COMPOUND_STOP(112, com.zalvono.sylib.syapi_common.R.string.error_system),
        COMPOUND_REJECT(113, com.zalvono.sylib.syapi_common.R.string.error_system),
        NO_REQUIRED_PARAM(114, com.zalvono.sylib.syapi_common.R.string.error_invalid),
        NOT_ALLOW_UPLOAD(115, com.zalvono.sylib.syapi_common.R.string.error_invalid),
        NOT_ALLOW_DEMO(116, com.zalvono.sylib.syapi_common.R.string.error_system),
        INTERNAL_ERROR(117, com.zalvono.sylib.syapi_common.R.string.error_system),
        PROCESS_NAME_ERROR(118, com.zalvono.sylib.syapi_common.R.string.error_system),

        /**
         * SID_NOT_FOUND and NO_APPPRIVILEGE share the no-privilege message with NO_PERMISSION.
         */
        SID_NOT_FOUND(119, com.zalvono.sylib.syapi_common.R.string.error__login__no_privilege),
        REQUEST_PARAMETER_INVALID(120, com.zalvono.sylib.syapi_common.R.string.error_system),
        NO_MATCH_LIB_ENTRY(121, com.zalvono.sylib.syapi_common.R.string.error_system),

        SHARING_SID_NOT_FOUND(122, com.zalvono.sylib.syapi_common.R.string.error_system),
        SHARING_ERROR_TOKEN(123, com.zalvono.sylib.syapi_common.R.string.error_system),
        SHARING_INVALID_ENTRY(124, com.zalvono.sylib.syapi_common.R.string.error_system),
        SHARING_TIMEOUT(125, com.zalvono.sylib.syapi_common.R.string.error_system),
        SHARING_NO_PERMISSION(126, com.zalvono.sylib.syapi_common.R.string.error_system),
        SHARING_NO_APP_PERMISSION(127, com.zalvono.sylib.syapi_common.R.string.error_system),
        /**
         * Codes jump from 127 to 150 and then to 160, so the codes are not contiguous and cannot
         * be found by offset from 100.
         */
        IP_NOT_MATCHED(150, com.zalvono.sylib.syapi_common.R.string.error_system),
        NO_APPPRIVILEGE(160, com.zalvono.sylib.syapi_common.R.string.error__login__no_privilege),
        ;

        public int code, stringResource;

        WEBAPI_ERROR(int code, int stringResource) {
            this.code = code;
            this.stringResource = stringResource;
        }
    }
}
