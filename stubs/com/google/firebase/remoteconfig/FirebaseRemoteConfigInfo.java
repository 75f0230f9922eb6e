// Stand-in for Firebase Remote Config (not served on Maven Central): what ensureInitialized answers.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigInfo {
}
