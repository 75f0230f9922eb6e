/*
 * RxJava Action whose run only logs that the SMS retriever started successfully.
 */
package app.sms.receiver;

import io.reactivex.rxjava3.functions.Action;
import logging.Logger;

public final class SmsRetrieverStartListener implements Action {

    @Override
    public final void run() {
        Logger.INSTANCE.log("startSmsRetriever success");
    }
}
