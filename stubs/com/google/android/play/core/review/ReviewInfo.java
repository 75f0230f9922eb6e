// Stand-in for Google Play In-App Review (not served on Maven Central): the token of one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
