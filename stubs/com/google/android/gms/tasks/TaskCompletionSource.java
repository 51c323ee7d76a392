// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (play-services-tasks): makes a Task and completes
// it once; each listener, added before or after completion, is posted to the main thread once the Task completes.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TaskCompletionSource<TResult> {

    private final CompletableTask<TResult> task = new CompletableTask<TResult>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        task.complete(result, null);
    }

    /**
     * A null exception is not rejected here: it completes the task as a success with a null
     * result, whereas the Play services class throws when the exception is null.
     */
    public void setException(Exception e) {
        task.complete(null, e);
    }

    private static class CompletableTask<TResult> extends Task<TResult> {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final List<OnSuccessListener<? super TResult>> successListeners =
                new ArrayList<OnSuccessListener<? super TResult>>();
        private final List<OnFailureListener> failureListeners = new ArrayList<OnFailureListener>();
        private boolean complete;
        private TResult result;
        private Exception exception;

        @Override
        public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
            successListeners.add(listener);
            if (complete) {
                deliver();
            }
            return this;
        }

        @Override
        public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
            failureListeners.add(listener);
            if (complete) {
                deliver();
            }
            return this;
        }

        synchronized void complete(TResult result, Exception exception) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            deliver();
        }

        private void deliver() {
            final List<OnSuccessListener<? super TResult>> onSuccess =
                    new ArrayList<OnSuccessListener<? super TResult>>(successListeners);
            final List<OnFailureListener> onFailure = new ArrayList<OnFailureListener>(failureListeners);
            successListeners.clear();
            failureListeners.clear();
            final TResult result = this.result;
            final Exception exception = this.exception;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (exception == null) {
                        for (OnSuccessListener<? super TResult> listener : onSuccess) {
                            listener.onSuccess(result);
                        }
                    } else {
                        for (OnFailureListener listener : onFailure) {
                            listener.onFailure(exception);
                        }
                    }
                }
            });
        }
    }
}
