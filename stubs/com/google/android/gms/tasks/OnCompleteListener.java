// Stand-in for Google Play services Tasks (not served on Maven Central): completion callback.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
