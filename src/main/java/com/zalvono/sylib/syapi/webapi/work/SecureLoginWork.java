/*
 * Performs a login with encryption in three steps. Position 0 fetches the Web API data only when
 * the auth API is not yet known to the environment's API manager, position 1 always fetches fresh
 * cipher data, and position 2 runs a LoginWork with that cipher data, or a DummyWork when none was
 * obtained. onDoneRequestWork records each step's outcome, keeping the cipher data for the login
 * step and copying the login's success and exception onto this work.
 */
package com.zalvono.sylib.syapi.webapi.work;

import com.zalvono.sylib.syapi.webapi.data.EncryptionCipherData;
import com.zalvono.sylib.syapi.webapi.data.LoginData;
import com.zalvono.sylib.syapi.webapi.work.environment.WorkEnvironment;

/**
 * This class is a wrapper of <code>LoginWork</code>. Basically, this class helps the login
 * operation be performed through encrypted protocol. The Web API data is fetched if missing, then
 * the <code>EncryptionGetInfoWork</code> fetches the cipher data which the <code>LoginWork</code>
 * uses.
 *
 * @param <Result> The result data type
 */
public class SecureLoginWork<Result> extends AbstractSequentialWork<Result> {
    private String mPackageName;
    private LoginData mLoginData;
    private EncryptionCipherData mEncryptionCipherData;

    public SecureLoginWork(WorkEnvironment environment, String packageName, LoginData loginData) {
        super(environment);
        mPackageName = packageName;
        mLoginData = loginData;
    }

    @Override
    protected AbstractWork onPrepareRequestWork(int position, AbstractWork lastWork) {
        WorkEnvironment environment = getWorkEnvironment();
        switch (position) {
            case 0:
                // get the Web API data if missing
                if (environment.getApiManager().retrieve("SYNO.API.Auth") == null) {
                    return environment.generateFetchWebApiWork();
                } else {
                    return new DummyWork<>(environment);
                }

            case 1:
                return new EncryptionGetInfoWork<>(environment);

            case 2:
                if (mEncryptionCipherData != null) {
                    return new LoginWork<>(getWorkEnvironment(), mPackageName, mEncryptionCipherData, mLoginData);
                } else {
                    return new DummyWork<>(environment);
                }

            default:
                return null;
        }
    }

    @Override
    protected boolean onDoneRequestWork(int position, AbstractWork work) {
        boolean result = true;

        switch (position) {
            case 0:
                if (work instanceof WebApiFetchWork) {
                    WebApiFetchWork webApiFetchWork = (WebApiFetchWork) work;
                    // Only a WebApiFetchWork can fail this step; for the DummyWork the result
                    // stays true.
                    result = webApiFetchWork.isSuccess();
                }
                break;

            case 1:
                // The cast has no instanceof check because position 1 always yields an
                // EncryptionGetInfoWork.
                EncryptionGetInfoWork encryptionGetInfoWork = (EncryptionGetInfoWork) work;
                mEncryptionCipherData = encryptionGetInfoWork.getCipherData();

                if (encryptionGetInfoWork.isWithException()) {
                    // A failed cipher fetch sets this work's exception and reports the step as
                    // failed.
                    setException(encryptionGetInfoWork.getException());
                    result = false;
                } else {
                    result = true;
                }
                break;

            case 2:
                // With a DummyWork at position 2, this work's success flag and exception stay
                // unchanged and the step reports true.
                if (work instanceof LoginWork) {
                    LoginWork loginWork = (LoginWork) work;
                    setSuccess(loginWork.isSuccess());
                    if (loginWork.isWithException()) {
                        setException(loginWork.getException());
                    }
                    result = true;
                }
                break;

            default:
                result = super.onDoneRequestWork(position, work);
                break;
        }

        return result;
    }

    @Override
    protected int getWorkCount() {
        // One step per case in onPrepareRequestWork: Web API data, cipher data, then login.
        return 3;
    }
}
