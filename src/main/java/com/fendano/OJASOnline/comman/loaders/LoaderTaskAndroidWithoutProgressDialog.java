package com.fendano.OJASOnline.comman.loaders;

import android.content.Context;

import android.content.AsyncTaskLoader;

/**
 * Framework (android.content) loader that runs a TaskExecutor in the background without any progress dialog.
 */
public class LoaderTaskAndroidWithoutProgressDialog<T extends TaskExecutor> extends AsyncTaskLoader<T> {
    private final T mTaskExecutor;

    public LoaderTaskAndroidWithoutProgressDialog(Context context, T taskExecutor) {
        super(context);
        mTaskExecutor = taskExecutor;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    @Override
    public T loadInBackground() {
        mTaskExecutor.executeTask();
        return mTaskExecutor;
    }
}
