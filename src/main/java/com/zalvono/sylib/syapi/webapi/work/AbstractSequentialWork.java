/*
 * Runs a sequence of child works one after another, with a subclass choosing each child from its
 * index and the previous child. Each child's stage events are forwarded to this work's observer,
 * rewrapped with the child index and this work's ID. Child exceptions are collected, and the loop
 * stops early when this work is aborted or onDoneRequestWork returns false. The collected list
 * then becomes one WorkException, and aborting this work also aborts the running child.
 */
package com.zalvono.sylib.syapi.webapi.work;

import com.zalvono.sylib.syapi.webapi.net.exceptions.WorkException;
import com.zalvono.sylib.syapi.webapi.work.data.WorkStageEvent;
import com.zalvono.sylib.syapi.webapi.work.environment.WorkEnvironment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public abstract class AbstractSequentialWork<Result> extends AbstractWork<Result> {

	
	private boolean mShouldStopWhenError = true;
	/**
	 * Set when the loop breaks early, whether by abort or by onDoneRequestWork, and passed to the
	 * WorkException.
	 */
	private boolean mDidStopWhenError = false;
	private List<Exception> mExceptionList = new ArrayList<>();
	/**
	 * The running child, read by onAborted; null outside the loop.
	 */
	private AbstractWork mCurrentWork;
	
	public AbstractSequentialWork(WorkEnvironment workEnvironment) {
		super(workEnvironment);
	}
	
	@Override
	protected void onWork() {
		mExceptionList.clear();
		onPrePrepare();
		int workCount = getWorkCount();
		final UUID parentWorkID = getID();
		AbstractWork previousWork = null;
		mCurrentWork = null;
		for (int i=0; i<workCount; ++i) {
			// A null child is skipped but still counts as a step: it is passed to
			// onDoneRequestWork and becomes the next previousWork.
			AbstractWork work = onPrepareRequestWork(i, previousWork);
			mCurrentWork = work;
			if (work != null) {
				final Observer observerWorkStageEvent = getObserverWorkStageEvent();
				final int workIndex = i;
				// Concatenating never keeps the forwarded stream from completing, so a child's
				// items and errors reach the parent observer but its completion does not.
				work.getObservableWorkStageEvent().concatWith(Observable.never())
				.map(new Function<WorkStageEvent, WorkStageEvent>() {
					@Override
					public WorkStageEvent apply(WorkStageEvent workStageEvent) throws Exception {
						return WorkStageEvent.generateInstanceForChild(workIndex, parentWorkID, workStageEvent);
					}
				})
				.subscribe(new Consumer<WorkStageEvent<Result>>() {
					@Override
					public void accept(WorkStageEvent<Result> resultWorkStageEvent) throws Exception {
						observerWorkStageEvent.onNext(resultWorkStageEvent);
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable throwable) throws Exception {
						observerWorkStageEvent.onError(throwable);
					}
				});
				
				work.doWork();
			}
			previousWork = work;
			if (work != null && work.isWithException()) {
				appendException(work.getException());
			}
			boolean resultRequestWork = onDoneRequestWork(i, work);
			// Checked after every child, the last included, so stopping there still marks the run
			// as stopped.
			if (isAborted() || !resultRequestWork) {
				mDidStopWhenError = true;
				break;
			}
		}
		mCurrentWork = null;
		
		// An exception is set only when at least one child failed; otherwise the work's exception
		// is left as it is.
		if (!mExceptionList.isEmpty()) {
			setException(new WorkException(mExceptionList, mDidStopWhenError));
		}
	}
	
	protected void onPrePrepare () {}
	protected boolean onDoneRequestWork (int currentWorkIndex, AbstractWork work) {
		return true;
	}
	protected abstract AbstractWork onPrepareRequestWork (int nextWorkIndex, AbstractWork previousWork);
	protected abstract int getWorkCount();
	
	protected final void appendException (Exception e) {
		mExceptionList.add(e);
	}
	
	@Override
	protected void onAborted() {
		super.onAborted();
		// Read once into a local so that onWork clearing the field between the null check and the
		// abort call cannot lead to a call on null.
		AbstractWork currentWork = mCurrentWork;
		if (currentWork != null) {
			currentWork.abort();
		}
	}
}
