package app.service;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;

/** Provides utils methods for creating exceptions. */
public final class ApiExceptions {

    /**
     * Converts a status to an {@link ApiException}.
     *
     * @param status The non-success {@link Status status}.
     * @return {@link ResolvableApiException} if status has {@link Status#d}, otherwise {@link ApiException}.
     */
    public static ApiException toApiException(Status status) {
        // A set d gives a ResolvableApiException, otherwise a plain ApiException; both wrap the
        // same status.
        return status.d != null
               ? new ResolvableApiException(status)
               : new ApiException(status);
    }
}
