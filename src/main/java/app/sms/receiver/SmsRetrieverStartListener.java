package app.sms.receiver;

import logging.Logger2;
import tasks.Task;

/**
 * Only logs a fixed success message when run.
 */
public final class SmsRetrieverStartListener implements Task {

    @Override
    public final void run() {
        Logger2.INSTANCE.log("startSmsRetriever success");
    }
}
