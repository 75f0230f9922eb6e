// Stand-in for Google Play services Tasks (not served on Maven Central): success callback.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
