/*
 * Runs one web API call as a work. A subclass supplies the ApiRequestCall, and onWork registers
 * the work with the ConnectionManager, prepares and tags the request, sends it through the
 * WorkEnvironment, then checks and handles the response. doRequest may make a second attempt when
 * a WebApiErrorException asks for connection recovery, and logs in again first when the work
 * depends on login. Failures are stored as the work's exception rather than thrown, and not-login
 * errors are recorded on the shared ConnectionManager. Cancelling marks the request canceled and
 * cancels HTTP calls tagged with this work on a separate thread, while progress and content length
 * are exposed as observables filtered from the stage events.
 */
package com.zalvono.sylib.syapi.webapi.work;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.zalvono.sylib.syapi.webapi.net.ApiRequestCall;
import com.zalvono.sylib.syapi.webapi.net.ConnectionManager;
import com.zalvono.sylib.syapi.webapi.net.exceptions.Common;
import com.zalvono.sylib.syapi.webapi.net.exceptions.NoApiException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.NotLoginException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.WebApiErrorException;
import com.zalvono.sylib.syapi.webapi.net.exceptions.interpreters.WebApiErrorInterpreter;
import com.zalvono.sylib.syapi.webapi.request.ApiRequest;
import com.zalvono.sylib.syapi.webapi.vos.response.BasicResponseVo;
import com.zalvono.sylib.syapi.webapi.work.data.ProgressObserverWrapper;
import com.zalvono.sylib.syapi.webapi.work.data.WorkStageEvent;
import com.zalvono.sylib.syapi.webapi.work.data.WorkStageType;
import com.zalvono.sylib.syapi.webapi.work.environment.WorkEnvironment;
import com.zalvono.sylib.syhttp3.exceptions.CertificateFingerprintException;
import com.zalvono.sylib.syhttp3.relay.RelayException;
import com.zalvono.sylib.util.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.IOException;

public abstract class AbstractApiRequestWork<Result, ResponseType extends BasicResponseVo> extends AbstractWork<Result> {

	private final static String LOG_TAG = AbstractApiRequestWork.class.getSimpleName();
	/**
	 * Message of the IOException that okhttp raises for a canceled call; doRequest ignores that
	 * exception only when this work was aborted.
	 */
	private static final String OKHTTP_CANCEL_EXCEPTION_MESSAGE = "Canceled";
	
	private ApiRequestCall<ResponseType> mApiRequestCall;
	private ResponseType mResponseVo;
	protected Gson mGson = new Gson();
	/**
	 * Attached to the request in doRequest and passed to the HTTP client by cancelConnection to
	 * cancel matching calls; the tag is this work itself.
	 */
	private Object mRequestTag = this;
	/**
	 * Created lazily by getWebApiErrorInterpreter and rebuilt in onPrepareRequest once the request
	 * call exists.
	 */
	private WebApiErrorInterpreter mWebApiErrorInterpreter;
	
	public AbstractApiRequestWork(WorkEnvironment workEnvironment) {
		super(workEnvironment);
	}
	
	private ConnectionManager getConnectionManager () {
		return getWorkEnvironment().getConnectionManager();
	}
	
	protected WebApiErrorInterpreter generateWebApiErrorInterpreter () {
		return getWorkEnvironment().generateWebApiErrorInterpreter(getApiRequest());
	}
	
	private WebApiErrorInterpreter getWebApiErrorInterpreter () {
		if (mWebApiErrorInterpreter == null) {
			mWebApiErrorInterpreter = generateWebApiErrorInterpreter();
		}
		return mWebApiErrorInterpreter;
	}
	
	/**
	 * Defaults to dependsOnLogin, so works that need login also log in again before a retry;
	 * override this to suppress that.
	 */
	protected boolean shouldAutoLoginOnError () {
		return dependsOnLogin();
	}
	
	protected void clearResponse () {
		mResponseVo = null;
	}
	
	protected void clearException () {
		setException(null);
	}
	
	/**
	 * Success is set only when every step finished without a cancel; a thrown WebApiErrorException
	 * leaves success unchanged and reaches doRequest's catch.
	 */
	protected final boolean entirelyHandledResponse (ResponseType responseVo) throws WebApiErrorException {
		boolean entirelyHandledResponse = internalEntirelyHandledResponse(responseVo);
		if (entirelyHandledResponse) {
			setSuccess(true);
		}
		return entirelyHandledResponse;
	}
	
	/**
	 * The response is saved first because checkResponse and handleResponse read it through
	 * getResponseVo. A cancel only turns the result false; the later steps still run. When
	 * checkResponse throws on an error code, handleResponse is skipped.
	 */
	protected boolean internalEntirelyHandledResponse (ResponseType responseVo) throws WebApiErrorException {
		saveResponse(responseVo);
		boolean entirelyHandledResponse = true;
		
		if (isCanceled()) {
			Log.i(LOG_TAG, "The work, " + this + ", is cancelled before checkResponse()");
			entirelyHandledResponse = false;
		}
		checkResponse();
		
		if (isCanceled()) {
			Log.i(LOG_TAG, "The work, " + this + ", is cancelled before handleResponse()");
			entirelyHandledResponse = false;
		}
		handleResponse();
		
		if (isCanceled()) {
			Log.i(LOG_TAG, "The work, " + this + ", is cancelled before setSuccess(true)");
			entirelyHandledResponse = false;
		}
				
		return entirelyHandledResponse;
	}
	
	protected void saveResponse (ResponseType responseVo) {
		mResponseVo = responseVo;
	}
	
	protected final ResponseType getResponseVo () {
		return mResponseVo;
	}
	
	@Override
	protected void onWork () {
		// The ConnectionManager lists this work as working only while doRequest runs.
		ConnectionManager connectionManager = getConnectionManager();
		connectionManager.addWorkingWork(this);
		doRequest();
		connectionManager.removeWorkingWork(this);
	}
	
	/**
	 * Prepares the call once, then loops over attempts. Each attempt checks the network, makes
	 * sure of the URL, handles login, clears the old response and exception, then sends and
	 * handles the request; any exception is stored through handleException instead of escaping.
	 * Only a WebApiErrorException sets toTryRecoverConnection and isNetworkError, so any other
	 * failure on the first attempt ends the loop.
	 */
	private final void doRequest () {
		onPrepareRequest();
		// The tag lets cancelConnection find this call on the HTTP client.
		getApiRequest().tag(mRequestTag);

		ConnectionManager connectionManager = getConnectionManager();
		boolean toTryRecoverConnection = false, isNetworkError = false;
		int tryCount = 0;
		do {
			try {
				checkNetwork();
				WorkEnvironment workEnvironment = getWorkEnvironment();
				connectionManager.makeSureURL(workEnvironment);
				if (dependsOnLogin()) {
					if (connectionManager.isWithNonQCLoginException()) {
						// To skip trying recover when getting non-QC login error
						throw connectionManager.getLoginException();
					} else if (toTryRecoverConnection && shouldAutoLoginOnError()) {
						// On a retry after a recoverable error, a login work built from the
						// environment's re-login data runs before the request is sent again; a
						// null login work skips this.
						AbstractWork reLoginWork = workEnvironment.generateLoginWork(workEnvironment.generateReLoginData());
						if (reLoginWork != null) {
							reLoginWork.doWork();
						}
					}
				}
				
				// Clearing here keeps a retry from carrying over the previous attempt's response
				// or exception.
				clearResponse();
				clearException();
				if (isCanceled()) {
					Log.i(LOG_TAG, "The work, " + this + ", is cancelled before sendApiRequest()");
					break;
				}
				ResponseType responseVo = sendApiRequest();

				if (isCanceled()) {
					Log.i(LOG_TAG, "The work, " + this + ", is cancelled before saveResponse()");
					break;
				}
				entirelyHandledResponse(responseVo);	
			} catch (WebApiErrorException e) {
				handleException(e);
				isNetworkError = e.isNetworkError();
				toTryRecoverConnection = e.isToTryRecoverConnection();
			} catch (RelayException e) {
				// Quick connect error happens.
				handleException(generateWebApiErrorException(e));
			} catch (CertificateFingerprintException e) {
				handleException(e);
			} catch (JsonSyntaxException e) {
				handleException(e);
			} catch (IOException e) {
                // ignore Canceled exception from Okhttp
                if(!isAborted() || !OKHTTP_CANCEL_EXCEPTION_MESSAGE.equals(e.getMessage())) {
                    // Skipped only when the work is aborted and okhttp reports the canceled call,
                    // so a cancel is not stored as a failure; any other IOException is stored.
                    handleException(e);
                }
			} catch (Exception e) {
				handleException(e);
			}
			// Loop trace: a first failure with the recover flag set and no network error leaves
			// tryCount at 1, so one more attempt runs; after it tryCount is 2 and the loop stops,
			// so there are at most two attempts.
			++tryCount;
		} while (!isSuccess() && !isNetworkError && toTryRecoverConnection && tryCount<=1);
		
		// A cancel at any point overrides a success set during the attempts.
		if (isCanceled()) {
			Log.i(LOG_TAG, "Set success to be false due to the work, " + this + ", is cancelled");
			setSuccess(false);
		}
	}
	
	protected abstract ApiRequestCall<ResponseType> onPrepareRequestCall ();
	protected boolean dependsOnLogin () { return true; }
	
	/**
	 * An Error stage event rethrows its exception inside doOnNext, so subscribers receive onError;
	 * other events pass only if they are GetContentLength, and each is mapped to its length.
	 */
	protected Observable<Long> getObservableContentLength () {
		return getObservableWorkStageEvent()
		.doOnNext(new Consumer<WorkStageEvent<Result>>() {
			@Override
			public void accept(WorkStageEvent<Result> resultWorkStageEvent) throws Exception {
				if (resultWorkStageEvent.getWorkStageType()==WorkStageType.Error) {
					throw resultWorkStageEvent.getException();
				}
			}
		})
		.filter(new Predicate<WorkStageEvent>() {
			@Override
			public boolean test(WorkStageEvent workStageEvent) throws Exception {
				return (workStageEvent.getWorkStageType() == WorkStageType.GetContentLength);
			}
		})
		.map(new Function<WorkStageEvent, Long>() {
			@Override
			public Long apply(WorkStageEvent workStageEvent) throws Exception {
				return workStageEvent.getContentLength();
			}
		});
	}
	
	/**
	 * Same pattern as getObservableContentLength, but it emits the values of Progress events.
	 */
	protected Observable<Long> getObservableProgress () {
		return getObservableWorkStageEvent()
		.doOnNext(new Consumer<WorkStageEvent<Result>>() {
			@Override
			public void accept(WorkStageEvent<Result> resultWorkStageEvent) throws Exception {
				if (resultWorkStageEvent.getWorkStageType()==WorkStageType.Error) {
					throw resultWorkStageEvent.getException();
				}
			}
		})
		.filter(new Predicate<WorkStageEvent>() {
			@Override
			public boolean test(WorkStageEvent workStageEvent) throws Exception {
				return (workStageEvent.getWorkStageType() == WorkStageType.Progress);
			}
		})
		.map(new Function<WorkStageEvent, Long>() {
			@Override
			public Long apply(WorkStageEvent workStageEvent) throws Exception {
				return workStageEvent.getProgress();
			}
		});
	}
	
	/**
	 * Uses a fresh WebApiErrorInterpreter built from the context and request, not the cached one.
	 * It is wrapped with the stage-event observer and this work's ID so the environment can report
	 * progress and errors while it does the request.
	 */
	protected final ResponseType sendApiRequest() throws NoApiException, IOException {
		WorkEnvironment workEnvironment = getWorkEnvironment();
		Context context = workEnvironment.getContext();
		ApiRequestCall<ResponseType> apiRequestCall = getRequestCall();
		WebApiErrorInterpreter errorInterpreter = new WebApiErrorInterpreter(context, apiRequestCall.getRequest());
		ProgressObserverWrapper<Result> progressObserverWrapper = new ProgressObserverWrapper<>(errorInterpreter, getObserverWorkStageEvent(), getID());
		return workEnvironment.doRequest(apiRequestCall, progressObserverWrapper);
	}
	
	/**
	 * Converts the JSON tree into the call's declared return type with Gson, logging the request
	 * and response when the call is marked debug.
	 */
	protected ResponseType parseResponse (JsonElement jsonElement) {
		if (getRequestCall().isTypeDebug()) {
			Log.i(LOG_TAG, "request: " + getApiRequest() + ", response: " + jsonElement);
		}
		Class<ResponseType> responseType = getResponseType();
		ResponseType responseVo = mGson.fromJson(jsonElement, responseType);
		return responseVo;
	}
	
	/**
	 * Needs a saved response; a non-null error object is turned into an exception by its code
	 * through the cached interpreter.
	 */
	protected void checkResponse () throws WebApiErrorException {
		BasicResponseVo.ErrorCodeVo errorCodeVo = getResponseVo().getError();
		if (errorCodeVo != null) {
			throwWebApiErrorException(errorCodeVo.getCode());
		}
	}
	
	/**
	 * Connectivity is checked before connect data, so a missing network reports NO_NETWORK even
	 * when connect data is also missing.
	 */
	protected void checkNetwork() throws WebApiErrorException {
		if (!NetworkUtils.isNetworkConnected(getWorkEnvironment().getContext())) {
			throwWebApiErrorException(Common.INTERNAL_NETWORK_ERROR.NO_NETWORK.code);
		}
		
		if (!getConnectionManager().isWithConnectData()) {
			throwWebApiErrorException(Common.INTERNAL_NETWORK_ERROR.CONNECT_NOT_SET.code);
		}
	}
	
	protected void throwWebApiErrorException (int errorCode) throws WebApiErrorException {
		throw generateWebApiErrorException(errorCode);
	}
	
	/**
	 * Maps the listed relay errno values to internal network error codes; any errno not listed
	 * becomes RELAY_OTHERS.
	 */
	private WebApiErrorException generateWebApiErrorException(RelayException relayException) {
		if (relayException.getErrno() == 19) {
			return generateWebApiErrorException(Common.INTERNAL_NETWORK_ERROR.RELAY_TUNNEL_DISABLE.code);
		} else if (relayException.getErrno() == 4) {
			return generateWebApiErrorException(Common.INTERNAL_NETWORK_ERROR.QUICK_CONNECT_ID_NOT_FOUND.code);
		} else if (relayException.getErrno() == 100) {
			return generateWebApiErrorException(Common.INTERNAL_NETWORK_ERROR.QUICK_CONNECT_NO_SERVER_INFO.code);
		} else {
			return generateWebApiErrorException(Common.INTERNAL_NETWORK_ERROR.RELAY_OTHERS.code);
		}
	}
	
	protected WebApiErrorException generateWebApiErrorException (int errorCode) {
		return getWebApiErrorInterpreter().interpreteAsWebApiErrorException(errorCode);
	}
	
	protected void onHandleResponse (ResponseType responseVo) {}
	/**
	 * After the subclass hook, a login exception stored on the ConnectionManager is cleared only
	 * by a LoginWork, or by a DesktopTimeoutCheckWork when that exception reports a disabled relay
	 * tunnel; other works leave it in place.
	 */
	protected final void handleResponse () {
		onHandleResponse(getResponseVo());
		ConnectionManager connectionManager = getConnectionManager();
		NotLoginException notLoginException = connectionManager.getLoginException();
		if (notLoginException != null) {
			if (notLoginException.isRelayTunnelDisabled() && this instanceof DesktopTimeoutCheckWork) {
				connectionManager.clearLoginException();
			} else if (this instanceof LoginWork) {
				connectionManager.clearLoginException();
			}
		}
	}
	
	/**
	 * Stores the exception first so the work reports it. A NotLoginException is recorded on the
	 * ConnectionManager through onHandleNotLoginError. A certificate failure that the interpreter
	 * recognizes is replaced by its WebApiErrorException when one is produced, with the same
	 * not-login handling.
	 */
	protected final void handleException (Exception e) {
		setException(e);	
		e.printStackTrace();
		if (e instanceof WebApiErrorException) {
			WebApiErrorException webApiException = (WebApiErrorException) e;
			if (webApiException instanceof NotLoginException) {
				onHandleNotLoginError((NotLoginException) webApiException);
			}
		} else if (getWebApiErrorInterpreter().isCertificateException(e)) {
			WebApiErrorException webApiException = getWebApiErrorInterpreter().interpreteAsWebApiErrorException(e);
			if (webApiException != null) {
				setException(webApiException);
				if (webApiException instanceof NotLoginException) {
					onHandleNotLoginError((NotLoginException) webApiException);
				}
			}
		} else if (e instanceof NoApiException) {
		} else if (e instanceof IOException) {
		}
	}
	
	/**
	 * Recorded on the shared ConnectionManager, where handleResponse of a LoginWork later clears
	 * it.
	 */
	protected void onHandleNotLoginError (NotLoginException notLoginException) {
		getConnectionManager().setLoginException(notLoginException);
	}
	
	/**
	 * Records an error by its code as the work's exception, without throwing.
	 */
	protected final void notifyWebApiError (int errorCode) {
		setException(getWebApiErrorInterpreter().interpreteAsWebApiErrorException(errorCode));
	}
	
	protected final void setRequestCall(ApiRequestCall<ResponseType> apiRequestCall) {
		mApiRequestCall = apiRequestCall;
	}
	
	protected final ApiRequestCall<ResponseType> getRequestCall (){
		return mApiRequestCall;
	}
	
	/**
	 * Returns null until onPrepareRequest has set the request call.
	 */
	protected final ApiRequest getApiRequest () {
		ApiRequestCall<ResponseType> apiRequestCall = getRequestCall();
		return apiRequestCall == null ? null : apiRequestCall.getRequest();
	}
	
	protected final Class<ResponseType> getResponseType () {
		ApiRequestCall<ResponseType> apiRequestCall = getRequestCall();
		return apiRequestCall == null ? null : apiRequestCall.getReturnType();
	}
	
	protected final void onBeforePrepareRequest(){}
	
	protected void onAfterPrepareRequest(){
		getWorkEnvironment().onAfterPrepareRequest(getRequestCall());
	}
	
	/**
	 * The interpreter is generated after setRequestCall because generateWebApiErrorInterpreter
	 * reads getApiRequest, which returns null while there is no call.
	 */
	protected final void onPrepareRequest () {
		onBeforePrepareRequest();
		setRequestCall(onPrepareRequestCall());
		onAfterPrepareRequest();
		mWebApiErrorInterpreter = generateWebApiErrorInterpreter();
	}
	
	public boolean isCanceled () {
		return isAborted();
	}
	
	public final void cancel() {
		abort();
	}
	
	@Override
	protected void onAborted() {
		super.onAborted();
		ApiRequest apiRequest = getApiRequest();
		if (apiRequest != null) {
			apiRequest.setCanceled();
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				cancelConnection();
			}
		}).start();
	}
	
	/**
	 * <p>This function must be called in a background thread. 
	 */
	private void cancelConnection () {
		getConnectionManager().getHttpClient().cancel(mRequestTag); 
	}
}
