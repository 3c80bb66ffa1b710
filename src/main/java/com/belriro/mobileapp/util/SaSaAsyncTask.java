package com.belriro.mobileapp.util;

import android.content.Context;
import android.os.AsyncTask;

import com.gt.cl.http.CLConnectionException;
import com.gt.cl.http.CLInvalidNetworkException;
import com.belriro.mobileapp.R;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Background job of a page: doInBackground runs on an AsyncTask worker (the default executor),
 * then doOnSuccess or handleException runs on the UI thread. The loading indicator is shown from
 * execute until one of them runs. After cancel nothing more of the job reaches the page.
 */
public abstract class SaSaAsyncTask<Params, Progress, Result> {

	private Context mContext;
	private AsyncTask<Void, Progress, Result> mTask;
	private boolean isCancelled = false;

	/**
	 * Set on the worker thread when doInBackground throws, read on the UI thread afterwards.
	 */
	private Exception mException;

	public SaSaAsyncTask(Context context) {
		mContext = context;
	}

	/**
	 * Callers pass their input through fields, so params is always null.
	 */
	protected abstract Result doInBackground(Params params)
			throws CLConnectionException, CLInvalidNetworkException,
			XmlPullParserException;

	protected abstract void doOnSuccess(Result result);

	/**
	 * Tells the user what went wrong: the network message for CLInvalidNetworkException, the
	 * server message for anything else. Pages override it to show their failed state first, and
	 * then call this. Returns true once the failure is handled.
	 */
	protected boolean handleException(Exception ex) {
		if (ex instanceof CLInvalidNetworkException) {
			SaSaUtil.showMessageDialog(R.string.sasa_asynctask_network_breakdown, mContext);
		} else {
			SaSaUtil.showMessageDialog(R.string.sasa_asynctask_server, mContext);
		}
		return true;
	}

	public void execute() {
		if (isCancelled || mTask != null) {
			return;
		}
		mTask = new AsyncTask<Void, Progress, Result>() {

			@Override
			protected Result doInBackground(Void... voids) {
				try {
					return SaSaAsyncTask.this.doInBackground(null);
				} catch (Exception e) {
					mException = e;
					return null;
				}
			}

			@Override
			protected void onPostExecute(Result result) {
				SaSaUtil.closeLoading();
				if (mException != null) {
					handleException(mException);
				} else {
					doOnSuccess(result);
				}
			}
		};
		SaSaUtil.showLoading(false, mContext);
		mTask.execute();
	}

	/**
	 * A task that has not finished is stopped (AsyncTask then never calls onPostExecute) and its
	 * loading indicator is closed at once.
	 */
	public void cancel(boolean mayInterruptIfRunning) {
		isCancelled = true;
		if (mTask != null && mTask.cancel(mayInterruptIfRunning)) {
			SaSaUtil.closeLoading();
		}
	}
}
