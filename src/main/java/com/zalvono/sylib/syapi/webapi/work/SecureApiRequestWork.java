/*
 * Runs a wrapped API request in two steps so that it is sent with encryption cipher data. Position
 * 0 fetches the cipher data with an EncryptionGetInfoWork, or uses a DummyWork placeholder when
 * the environment already holds valid data, and onDoneRequestWork then takes the cipher data from
 * whichever source applies. Position 1 sends the original request through an
 * EncryptionApiRequestProxyWork carrying that data, and the step's outcome is copied onto this
 * work. Result and exception delivery goes to the proxy when one was created, otherwise to the
 * original work.
 */
package com.zalvono.sylib.syapi.webapi.work;

import com.zalvono.sylib.syapi.webapi.data.EncryptionCipherData;
import com.zalvono.sylib.syapi.webapi.work.environment.WorkEnvironment;
import com.zalvono.sylib.syapi.webapi.work.handler.WorkStatusHandler;

/**
 * This class is a wrapper of <code>AbstractApiRequestWork</code>. Basically, this class helps the
 * API request operations be performed through encrypted protocol. The <code>EncryptionGetInfoWork
 * </code> fetches the cipher data unless the environment already holds a valid one, and the request
 * is then performed through an <code>EncryptionApiRequestProxyWork</code>.
 *
 * @param <Result> The result data type
 */
public class SecureApiRequestWork<Result> extends AbstractSequentialWork<Result> {
    private AbstractApiRequestWork mApiRequestWork;
    private EncryptionCipherData mEncryptionCipherData;
    /**
     * Stays null when position 1 had no cipher data, which sends the onSetResult and
     * onSetException calls to mApiRequestWork instead.
     */
    private EncryptionApiRequestProxyWork mProxyWork = null;

    public SecureApiRequestWork(WorkEnvironment environment, AbstractApiRequestWork apiRequestWork) {
        super(environment);
        mApiRequestWork = apiRequestWork;
    }

    public AbstractApiRequestWork getOriginalWork() {
        return mApiRequestWork;
    }

    @Override
    protected AbstractWork onPrepareRequestWork(int position, AbstractWork lastWork) {
        WorkEnvironment environment = getWorkEnvironment();
        switch (position) {
            case 0:
                if (!environment.hasValidEncryptionCipherData()) {
                    return new EncryptionGetInfoWork<>(environment);
                } else {
                    return new DummyWork<>(environment);
                }

            case 1:
                // Null when step 0 yielded no cipher data; a DummyWork then stands in and the
                // original request is not sent.
                if (mEncryptionCipherData != null) {
                    mProxyWork = new EncryptionApiRequestProxyWork(environment, mApiRequestWork, mEncryptionCipherData);
                    return mProxyWork;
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
                // The instanceof test separates a fetch at position 0 from the DummyWork used when
                // the environment already had valid cipher data.
                if (work instanceof EncryptionGetInfoWork) {
                    EncryptionGetInfoWork encryptionGetInfoWork = (EncryptionGetInfoWork) work;
                    mEncryptionCipherData = encryptionGetInfoWork.getCipherData();
                    result = true;

                    if (encryptionGetInfoWork.isWithException()) {
                        setException(encryptionGetInfoWork.getException());
                        result = false;
                    }

                    // pass the cipher data into the environment
                    WorkEnvironment workEnvironment = getWorkEnvironment();
                    // Stored in the environment so other works sharing it can use the fetched
                    // cipher data.
                    workEnvironment.setEncryptionCipherData(mEncryptionCipherData);

                } else {
                    WorkEnvironment environment = getWorkEnvironment();
                    mEncryptionCipherData = environment.getEncryptionCipherData();
                }
                break;

            case 1:
                // Copies the step's success flag and any exception; the step itself always reports
                // true, so a failed request shows only through this work's own status.
                setSuccess(work.isSuccess());
                if (work.isWithException()) {
                    setException(work.getException());
                }
                result = true;
                break;

            default:
                result = super.onDoneRequestWork(position, work);
                break;
        }

        return result;
    }

    @Override
    protected void onSetResult(WorkStatusHandler<Result> statusHandler) {
        if (mProxyWork != null) {
            mProxyWork.onSetResult(statusHandler);
        } else {
            mApiRequestWork.onSetResult(statusHandler);
        }
    }

    @Override
    protected void onSetException(WorkStatusHandler<Result> statusHandler) {
        if (mProxyWork != null) {
            mProxyWork.onSetException(statusHandler);
        } else {
            mApiRequestWork.onSetException(statusHandler);
        }
    }

    /**
     * Matches the positions handled by onPrepareRequestWork and onDoneRequestWork, 0 and 1.
     */
    @Override
    protected int getWorkCount() {
        return 2;
    }
}
