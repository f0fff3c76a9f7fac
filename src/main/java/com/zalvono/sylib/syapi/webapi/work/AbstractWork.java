package com.zalvono.sylib.syapi.webapi.work;

import com.zalvono.sylib.syapi.webapi.work.data.WorkStageEvent;
import com.zalvono.sylib.syapi.webapi.work.environment.WorkEnvironment;
import com.zalvono.sylib.syapi.webapi.work.handler.WorkStatusHandler;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This class is one of the Work pattern component interfaces. It represents the sequential operations
 * in the JAVA implementation. It provides a original life cycle of one operation:
 * Preparation > Doing > Aftermath. The stage changes are published as <code>WorkStageEvent</code>s.
 *
 * @param <Result> The result data type
 */
public abstract class AbstractWork<Result> {
    /**
     * Random per instance; every stage event this work emits carries it, so subscribers can tell
     * works apart.
     */
    private final UUID mID;

    private WorkEnvironment mWorkEnvironment;
    private boolean mIsSuccess;
    private boolean mIsSuccessForPreValidate;
    /**
     * Never reset, so a second doWork reuses the first pre-validation result instead of calling
     * onPreValidate again.
     */
    private boolean mIsPreValidateDone = false;

    private Exception mException;
    /**
     * Atomic so an abort from another thread, such as the UI, is seen by onWork while it runs.
     */
    private AtomicBoolean mIsAborted = new AtomicBoolean();

    /**
     * A BehaviorSubject replays the latest stage event to late subscribers.
     */
    private Subject<WorkStageEvent<Result>> mSubjectStageEvent = BehaviorSubject.create();

    public AbstractWork(WorkEnvironment environment) {
        mWorkEnvironment = environment;
        mID = UUID.randomUUID();
    }

    /**
     * Get the WorkEnvironment instance which is used to pass necessary objects and data to
     * operation process
     * @return WorkEnvironment instance
     */
    protected final WorkEnvironment getWorkEnvironment() {
        return mWorkEnvironment;
    }

    public final UUID getID() {
        return mID;
    }

    /**
     * Runs the pre-validation check of this work and remembers its result. The actual work is only
     * performed when the pre-validation succeeds.
     */
    public void doPreValidate() {
        // Callers may run this before doWork; doWork then skips it, so onPreValidate runs once.
        boolean result = onPreValidate();
        setSuccessForPreValidate(result);
        setPreValidateDone();
    }

    /**
     * Do the actual work tasks
     *
     * @param statusHandler the 3rd party handler to solve the result/exception
     */
    public final void doWork(WorkStatusHandler<Result> statusHandler) {
        if (!isPreValidateDone()) {
            doPreValidate();
        }

        final UUID ID = getID();

        // step 1. Before doing, do initialize
        WorkStageEvent<Result> initStageEvent = WorkStageEvent.generateInstanceForBeforeDoing(ID);
        // Emitted even when pre-validation fails.
        notifyWorkStageEvent(initStageEvent);

        // A failed pre-validation skips onWork and the InDoing event, but the aftermath and result
        // events below still follow.
        if (isSuccessForPreValidate()) {
            {
                // step 2. Do the actual work
                WorkStageEvent<Result> beforeWorkStageEvent = WorkStageEvent.generateInstanceForInDoing(ID);
                notifyWorkStageEvent(beforeWorkStageEvent);

                onWork();
            }
        }

        {
            // step 3. After doing, do the aftermath operations whatever the success status is
            WorkStageEvent<Result> afterWorkStageEvent = WorkStageEvent.generateInstanceForAfterDoing(ID);
            notifyWorkStageEvent(afterWorkStageEvent);
        }

        // Branches on the exception, not on isSuccess: a work that failed without setting an
        // exception still takes the result path.
        if (!isWithException()) {
            // step 4. the result notification and handler setting
            WorkStageEvent<Result> successWorkStageEvent = WorkStageEvent.generateInstanceForResult(ID, getResult());
            notifyWorkStageEvent(successWorkStageEvent);

            // A null handler gets nothing; the outcome is only published as stage events.
            if (statusHandler != null) {
                onSetResult(statusHandler);
            }
        } else {
            // step 5. the exception notification and handler setting
            WorkStageEvent<Result> errorWorkStageEvent = WorkStageEvent.generateInstanceForError(ID, getException());
            notifyWorkStageEvent(errorWorkStageEvent);

            if (statusHandler != null) {
                onSetException(statusHandler);
            }
        }
    }

    public final void doWork() {
        doWork(null);
    }

    protected boolean onPreValidate() {
        return true;
    }

    private final boolean isPreValidateDone() {
        return mIsPreValidateDone;
    }

    private final void setPreValidateDone() {
        mIsPreValidateDone = true;
    }

    private final boolean isSuccessForPreValidate() {
        return mIsSuccessForPreValidate;
    }

    protected final void setSuccessForPreValidate(boolean successForPreValidate) {
        mIsSuccessForPreValidate = successForPreValidate;
    }

    /**
     * Report failures through setException. An exception thrown from here leaves doWork before the
     * aftermath and result events.
     */
    protected abstract void onWork();

    public final boolean isSuccess() {
        return mIsSuccess;
    }

    /**
     * Defaults to false; subclasses that succeed must set it.
     */
    protected final void setSuccess(boolean isSuccess) {
        mIsSuccess = isSuccess;
    }

    public Result getResult() {
        // if this work has result data, override this method and return a result object
        return null;
    }

    public final boolean isAborted() {
        return mIsAborted.get();
    }

    /**
     * The UI component calls this method to make a cancel instruction. Be aware to hanlde and check
     * <code>isAborted</code> in the implemented operations of <code>onWork</code> method.
     */
    public final void abort() {
        // The flag is set before the hook, so onAborted already sees isAborted() as true.
        mIsAborted.set(true);
        onAborted();
    }

    protected void onAborted() {

    }

    protected void onSetResult(WorkStatusHandler<Result> statusHandler) {
        // do nothing
    }

    protected void onSetException(WorkStatusHandler<Result> statusHandler) {
        statusHandler.setException(getException());
    }

    public boolean isWithException() {
        return mException != null;
    }

    public Exception getException() {
        return mException;
    }

    /**
     * Recording an exception also marks the work as failed, even when the exception is null.
     */
    protected void setException(Exception exception) {
        mException = exception;
        setSuccess(false);
    }

    /**
     * Exposes the same subject as an Observer, so outside code can push events into this work's
     * stream.
     */
    public Observer<WorkStageEvent<Result>> getObserverWorkStageEvent() {
        return mSubjectStageEvent;
    }

    public Observable<WorkStageEvent<Result>> getObservableWorkStageEvent() {
        return mSubjectStageEvent;
    }

    protected final void notifyWorkStageEvent(WorkStageEvent event) {
        mSubjectStageEvent.onNext(event);
    }
}
