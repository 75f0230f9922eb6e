// Stand-in for Google Pay's AutoResolveHelper (play-services-wallet, not served): the result code
// of a failed payment sheet and the Status it carries in its result Intent.
package com.google.android.gms.wallet;

import android.content.Intent;
import com.google.android.gms.common.api.Status;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static Status getStatusFromIntent(Intent data) {
        return data == null ? null : data.getParcelableExtra("com.google.android.gms.common.api.AutoResolveHelper.status");
    }
}
