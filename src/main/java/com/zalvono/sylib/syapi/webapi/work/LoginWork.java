/*
 * Sends the login request for one server address and records its outcome in the shared
 * WorkEnvironment. onWork serializes logins per address through a static map of lock object and
 * last-finish time, and skips the request when another login to the same address finished after
 * this one began. onPrepareRequestCall stores the login data in the environment and builds the
 * request with a caller name and cipher data. onHandleResponse calls the base handling first, then
 * stores the parsed response in the environment.
 */
package com.zalvono.sylib.syapi.webapi.work;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Pair;

import com.zalvono.sylib.syapi.webapi.data.EncryptionCipherData;
import com.zalvono.sylib.syapi.webapi.data.LoginData;
import com.zalvono.sylib.syapi.webapi.data.LoginResponseData;
import com.zalvono.sylib.syapi.webapi.misc.SystemFacade;
import com.zalvono.sylib.syapi.webapi.net.ApiRequestCall;
import com.zalvono.sylib.syapi.webapi.request.ApiAuth;
import com.zalvono.sylib.syapi.webapi.vos.response.LoginResponseVo;
import com.zalvono.sylib.syapi.webapi.work.environment.WorkEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This class is a special <code>AbstractApiRequestWork</code> class which is used only resolving
 * the <code>SYNO.API.Auth</code> API operation.
 *
 * @param <Result> The result data type
 */
public class LoginWork<Result> extends AbstractApiRequestWork<Result, LoginResponseVo> {
    private static final String METADATA__SYNO_APP_NAME = "synoAppName";
    private static final String DEFAULT__SYNO_APP_NAME = "Synology App";

    /**
     * Holds each address's lock and the time in milliseconds its last login finished; entries are
     * created by getLockInfo and never removed, and the time starts at 0, so the first login to an
     * address always proceeds.
     */
    private static final Map<String, Pair<Object, AtomicLong>> sLoginLockMap = new HashMap<>();

    private String mPackageName;
    private EncryptionCipherData mCipherData;
    private LoginData mLoginData;

    private SystemFacade mSystemFacade;

    public LoginWork(WorkEnvironment environment, String packageName, EncryptionCipherData cipherData, LoginData loginData) {
        super(environment);
        mPackageName = packageName;
        mCipherData = cipherData;
        mLoginData = loginData;
    }

    public final void setSystemFacade(SystemFacade systemFacade) {
        mSystemFacade = systemFacade;
    }

    @Override
    protected void onWork() {
        // logins to the same address are serialized; skip this one if another login
        // finished after this work started
        WorkEnvironment workEnvironment = getWorkEnvironment();

        // Read before waiting on the lock, so a login that completes while this one is blocked
        // counts as newer. Example: this work reads 1000, another login to the same address
        // finishes and stores 1500; 1500 >= 1000, so this work returns without a request or
        // exception, and AbstractWork.doWork then takes its result path.
        long initTime = System.currentTimeMillis();
        Pair<Object, AtomicLong> lockInfo = getLockInfo(workEnvironment.getAddress());
        synchronized (lockInfo.first) {
            AtomicLong lastLoginTime = lockInfo.second;
            if (lastLoginTime.get() >= initTime) {
                return;
            }

            super.onWork();
            // Stamped under the lock and only after the base request returns, so any waiting login
            // compares against the finish time.
            lastLoginTime.set(System.currentTimeMillis());
        }
    }

    @Override
    protected ApiRequestCall<LoginResponseVo> onPrepareRequestCall() {
        WorkEnvironment workEnvironment = getWorkEnvironment();
        workEnvironment.updateLoginData(mLoginData);

        ApiAuth auth = new ApiAuth();
        if (mSystemFacade != null) {
            auth.setSystemFacade(mSystemFacade);
        }

        // get the callerName
        Context context = workEnvironment.getContext();
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();
        String callerName;
        try {
            Bundle metaData = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
            // A missing metadata bundle or a missing key both fall back to the context's package
            // name, which can differ from mPackageName, the value passed as the login's own
            // package name.
            callerName = metaData != null ? metaData.getString(METADATA__SYNO_APP_NAME, packageName) : packageName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            callerName = DEFAULT__SYNO_APP_NAME;
        }

        auth.putEncryptionCipher(mCipherData);
        return auth.setAsLogin(mPackageName, callerName, mLoginData);
    }

    @Override
    protected void onHandleResponse(LoginResponseVo response) {
        super.onHandleResponse(response);

        LoginResponseData loginResponseData = new LoginResponseData(response);
        WorkEnvironment workEnvironment = getWorkEnvironment();
        workEnvironment.updateLoginResponseData(loginResponseData);
    }

    @Override
    protected boolean dependsOnLogin() {
        return false;
    }

    /**
     * Static and synchronized so concurrent works always share one lock pair per address, since
     * the HashMap itself does no locking.
     */
    private static synchronized Pair<Object, AtomicLong> getLockInfo(String address) {
        Pair<Object, AtomicLong> entry = sLoginLockMap.get(address);
        if (entry == null) {
            Object lock = new Object();
            AtomicLong tick = new AtomicLong(0);
            entry = new Pair<>(lock, tick);
            sLoginLockMap.put(address, entry);
        }
        return entry;
    }
}
