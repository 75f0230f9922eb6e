/*
 * Hilt-style broadcast receiver base whose onReceive injects the SMS receiver from the component
 * obtained for the received context, only on the first broadcast that gets through.
 */
package app.sms.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import io.jallalio.neptune.feature.customer.helper.smsretriever.SmsBroadcastReceiver;

/**
 * The broadcast receiver base to fit the Hilt transform
 */
public abstract class BaseSmsBroadcastReceiver extends BroadcastReceiver {
    /**
     * Volatile so the unlocked first check sees a value written by another thread.
     */
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((SmsBroadcastReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context))
                            .inject((SmsBroadcastReceiver) this);
                    // Set only after inject returns, so if injection throws the flag stays false
                    // and the next broadcast tries again; subclass overrides must call
                    // super.onReceive before using injected members.
                    injected = true;
                }
            }
        }
    }
}
