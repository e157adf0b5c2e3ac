package com.fendano.OJASOnline.comman.loaders;

import android.content.Context;
import android.os.Bundle;

/**
 * Background job run by the LoaderTask* loaders: subclasses do their work in executeTask().
 */
public abstract class TaskExecutor {
    /**
     * Subclasses pass their context and arguments; no caller reads them back from here.
     */
    protected TaskExecutor(Context context, Bundle bundle) {
    }

    /**
     * Runs on the loader's background thread.
     */
    protected abstract Object executeTask();
}
