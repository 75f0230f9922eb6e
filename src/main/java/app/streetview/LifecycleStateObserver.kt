/*
 * Relays lifecycle events from a LifecycleOwner to the object in target.a and records each event
 * in previousState. On create it calls d with a new Bundle under a relaxed StrictMode policy, but
 * skips this when the previous event was a stop. Start and resume call d with other ye helpers.
 * Pause and stop call methods on the object's a when it is set, and otherwise call c. Destroy does
 * nothing, and ON_ANY throws.
 */
package app.streetview

import android.os.Bundle
import android.os.StrictMode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.runtime.w1_2
import mf.i_2

class LifecycleStateObserver(val previousState:w1_2,val target:i_2):LifecycleEventObserver{
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        event.targetState
        when(event){
            Lifecycle.Event.ON_CREATE -> {
                // Not created again when coming back from ON_STOP.
                if (previousState.value !== Lifecycle.Event.ON_STOP) {
                    val bundle = Bundle()
                    val streetViewPanoramaView = target.a
                    // Saves the current policy and installs a permit-all copy so StrictMode checks
                    // do not fire during d; the finally block restores the old policy even if d
                    // throws.
                    val oldPolicy = StrictMode.getThreadPolicy()
                    val newPolicy = StrictMode.ThreadPolicy.Builder(oldPolicy).permitAll().build()
                    StrictMode.setThreadPolicy(newPolicy)

                    try {
                        streetViewPanoramaView.d(bundle, ye.g_2(
                            streetViewPanoramaView, bundle
                        ))
                        if (streetViewPanoramaView.a == null) {
                            ye.a_2.b(target)
                        }
                    }
                    finally {
                        StrictMode.setThreadPolicy(oldPolicy)
                    }

                }
            }
            Lifecycle.Event.ON_START -> {
                val streetViewPanoramaView = target.a
                streetViewPanoramaView.d(null, ye.j_2(streetViewPanoramaView))
            }
            Lifecycle.Event.ON_RESUME -> {
                val streetViewPanoramaView = target.a
                streetViewPanoramaView.d(null, ye.k_2(streetViewPanoramaView))
            }
            Lifecycle.Event.ON_PAUSE -> {
                val streetViewPanoramaView = target.a
                val delegate = streetViewPanoramaView.a
                if (delegate != null) {
                    delegate.onPause()
                } else {
                    streetViewPanoramaView.c(5)
                }
            }
            Lifecycle.Event.ON_STOP -> {
                val streetViewPanoramaView = target.a
                val delegate = streetViewPanoramaView.a
                if (delegate != null) {
                    delegate.k()
                } else {
                    streetViewPanoramaView.c(4)
                }
            }
            // There is nothing to call, but the event is still recorded below.
            Lifecycle.Event.ON_DESTROY -> {}
            else -> throw IllegalStateException()
        }
        // Stored after each handled event, so the next ON_CREATE compares against the latest one;
        // when a branch throws, the old value stays.
        previousState.value = event
    }
}
