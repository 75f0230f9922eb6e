/*
 * Runnable that hands an Intent to one of two targets, chosen by the constructor used: a
 * PushRegistrar gets handleNotificationClick, while an IntentRelay has its receiver's onIntent
 * called. kind records which constructor ran, and run casts target back to match it.
 */
package app.background;

import android.content.Intent;

import validation.Assert;

import app.util.android.IntentRelay;

import app.push2.PushRegistrar;

public final class PushIntentTask implements Runnable {

    // 0 when target is a PushRegistrar, 1 when it is an IntentRelay
    public final int kind;

    public final Object target;

    public final Intent intent;

    public PushIntentTask(IntentRelay relay, Intent intent) {
        kind = 1;
        this.target = relay;
        this.intent = intent;
    }

    public PushIntentTask(PushRegistrar pushInternal, Intent intent) {
        kind = 0;
        Assert.notNull(pushInternal, "PushInternal must not be null!");

        this.target = pushInternal;
        this.intent = intent;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((PushRegistrar) target).handleNotificationClick(intent);
                return;
            // Any kind other than 0 is treated as a relay; the constructors set only 0 or 1, so
            // here kind is 1.
            default:
                ((IntentRelay) target).receiver.onIntent(intent);
                return;
        }
    }
}
