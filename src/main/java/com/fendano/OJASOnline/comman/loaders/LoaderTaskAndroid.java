/*
 * Runs a TaskExecutor's executeTask on the AsyncTaskLoader background thread and delivers that
 * same executor as the result. A non-cancelable ProgressDialog stays up from the start of loading
 * until delivery or reset.
 */
package com.fendano.OJASOnline.comman.loaders;

import android.app.ProgressDialog;
import android.content.Context;

import android.content.AsyncTaskLoader;

/**
 * Framework (android.content) loader that runs a TaskExecutor in the background and shows a progress dialog meanwhile.
 */
public class LoaderTaskAndroid<T extends TaskExecutor> extends AsyncTaskLoader<T> {
    private final T mTaskExecutor;
    private final ProgressDialog mProgressDialog;

    public LoaderTaskAndroid(Context context, T taskExecutor) {
        super(context);
        mTaskExecutor = taskExecutor;
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setCancelable(false);
    }

    @Override
    protected void onStartLoading() {
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
        // Forced on every start, so a restarted loader reruns executeTask instead of redelivering
        // an earlier result.
        forceLoad();
    }

    @Override
    public T loadInBackground() {
        mTaskExecutor.executeTask();
        return mTaskExecutor;
    }

    @Override
    public void deliverResult(T data) {
        // Dismissed first so the dialog is gone before the result reaches the callbacks.
        dismissProgressDialog();
        super.deliverResult(data);
    }

    @Override
    protected void onReset() {
        super.onReset();
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
