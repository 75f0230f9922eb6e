// Stand-in for Google Play services base (not served on Maven Central): the common status codes.
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    public static final int TIMEOUT = 15;

    protected CommonStatusCodes() {
    }
}
