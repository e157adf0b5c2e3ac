package com.fendano.OJASOnline.comman.loaders;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

/**
 * androidx loader that runs a TaskExecutor in the background without any progress dialog.
 */
public class LoaderTaskWithoutProgressDialog<T extends TaskExecutor> extends AsyncTaskLoader<T> {
    private final T mTaskExecutor;

    public LoaderTaskWithoutProgressDialog(Context context, T taskExecutor) {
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
