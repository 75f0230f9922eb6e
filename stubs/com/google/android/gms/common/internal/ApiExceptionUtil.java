// Stand-in for Google Play services base (not served on Maven Central): the exception of a failed status.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiExceptionUtil {
    private ApiExceptionUtil() {
    }

    public static ApiException fromStatus(Status status) {
        return new ApiException(status.getStatusCode(), status.getStatusMessage());
    }
}
