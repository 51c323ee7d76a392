// Stand-in for com.google.android.gms.tasks.Task (play-services-tasks, served only by Google's repository):
// the result of an asynchronous Play services call; listeners are called on the main thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
