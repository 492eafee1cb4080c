/*
 * Handle for one request. It holds the running Future and two volatile flags that other threads
 * may read. cancel returns false once setFinished has run; otherwise it sets the cancelled flag
 * and cancels the Future if one was attached. A cancel made before setFuture still sets the flag.
 */
package com.lg.common.libary.http;

import java.util.concurrent.Future;

/**
 * 一次请求的句柄, 取消后不再回调
 */
public class RequestHandle {

    private Future<?> mFuture;
    private volatile boolean mCancelled;
    private volatile boolean mFinished;

    public void setFuture(Future<?> future) {
        mFuture = future;
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        if (mFinished)
            return false;
        mCancelled = true;
        if (mFuture != null)
            mFuture.cancel(mayInterruptIfRunning);
        return true;
    }

    public boolean isFinished() {
        return mFinished;
    }

    public boolean isCancelled() {
        return mCancelled;
    }

    public void setFinished() {
        mFinished = true;
    }
}
