package com.zalvono.sylib.syapi.webapi.work;

import com.zalvono.sylib.syapi.webapi.data.EncryptionCipherData;
import com.zalvono.sylib.syapi.webapi.net.ApiRequestCall;
import com.zalvono.sylib.syapi.webapi.work.data.WorkStageEvent;
import com.zalvono.sylib.syapi.webapi.work.environment.WorkEnvironment;
import com.zalvono.sylib.syapi.webapi.work.handler.WorkStatusHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * This class is a proxy class of <code>AbstractApiRequestWork</code>. This class helps the API
 * request operations be performed through encrypted protocol: the given cipher data is put into
 * the request of the original work. The encryption handling will wrap around the request operation
 * and the operation result won't be affected.
 *
 * @param <Result> The result data type
 */
public class EncryptionApiRequestProxyWork<Result> extends AbstractApiRequestProxyWork<Result> {
    private AbstractApiRequestWork mAbstractApiRequestWork;
    private EncryptionCipherData mEncryptionCipherData;

    public EncryptionApiRequestProxyWork(WorkEnvironment environment, AbstractApiRequestWork apiRequestWork, EncryptionCipherData encryptionCipherData) {
        super(environment);
        mAbstractApiRequestWork = apiRequestWork;
        mEncryptionCipherData = encryptionCipherData;
    }

    @Override
    public Observable<WorkStageEvent<Result>> getObservableWorkStageEvent() {
        // Subscribers of the proxy get the wrapped work's event stream.
        return getBaseWork().getObservableWorkStageEvent();
    }

    @Override
    public Observer<WorkStageEvent<Result>> getObserverWorkStageEvent() {
        return getBaseWork().getObserverWorkStageEvent();
    }

    @Override
    protected Observable<Long> getObservableProgress() {
        // Progress also comes from the wrapped work.
        return getBaseWork().getObservableProgress();
    }

    @Override
    protected AbstractApiRequestWork getBaseWork() {
        return mAbstractApiRequestWork;
    }

    @Override
    protected ApiRequestCall onPrepareRequestCall() {
        // The cipher is added to the request built by the superclass, so the request keeps its
        // content and only gains the cipher.
        ApiRequestCall superCall = super.onPrepareRequestCall();
        superCall.getRequest().putEncryptionCipher(mEncryptionCipherData);
        // The base work is given the same call that carries the cipher.
        getBaseWork().setRequestCall(superCall);

        return superCall;
    }

    @Override
    protected void onSetResult(WorkStatusHandler<Result> statusHandler) {
        // The result belongs to the wrapped work.
        getBaseWork().onSetResult(statusHandler);
    }

    @Override
    protected void onSetException(WorkStatusHandler<Result> statusHandler) {
        // An exception recorded on the proxy takes precedence over one from the wrapped work.
        if (isWithException()) {
            // The exception from this/proxy work
            statusHandler.setException(getException());
        } else {
            // The exception from the original work
            getBaseWork().onSetException(statusHandler);
        }
    }
}
