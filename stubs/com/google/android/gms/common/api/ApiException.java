// Stand-in for Google Play services base (not served on Maven Central): an API call failed with a status code.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    private final int statusCode;
    private final String message;

    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
        this.statusCode = statusCode;
        this.message = message;
    }

    public Status getStatus() {
        return new Status(statusCode, message);
    }

    public int getStatusCode() {
        return statusCode;
    }
}
