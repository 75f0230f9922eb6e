// Stand-in for Google Play services' SmsRetrieverClient: a device without Play services' SMS
// listening. Starting the retriever succeeds at once; no SMS is ever delivered by it, so the app's
// receiver gets SMS_RETRIEVED only when a test or debug tool broadcasts it.
package com.google.android.gms.auth.api.phone;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class SmsRetrieverClient {
    private final Context context;

    SmsRetrieverClient(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        return Tasks.forResult(null);
    }
}
