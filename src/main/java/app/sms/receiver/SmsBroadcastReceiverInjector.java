/*
 * Interface that the receiver's component is cast to so BaseSmsBroadcastReceiver can inject
 * itself.
 */
package app.sms.receiver;

import io.jallalio.neptune.feature.customer.helper.smsretriever.SmsBroadcastReceiver;

public interface SmsBroadcastReceiverInjector {
    void inject(SmsBroadcastReceiver instance);
}
