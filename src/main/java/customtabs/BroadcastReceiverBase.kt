package customtabs

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.hilt.internal.GeneratedComponentManager
import io.jallalio.neptune.core.external.navigation.service.CustomTabsRemoteControlReceiver

/**
 * The base that Hilt generates for CustomTabsRemoteControlReceiver: on the first broadcast it
 * injects the receiver through the application's singleton component.
 */
abstract class BroadcastReceiverBase : BroadcastReceiver() {

    private var injected = false

    override fun onReceive(context: Context?, intent: Intent?) {
        if (!injected && context != null) {
            injected = true
            @Suppress("UNCHECKED_CAST")
            val component = (context.applicationContext as GeneratedComponentManager<Any>).generatedComponent()
            (component as Injector).injectCustomTabsRemoteControlReceiver(this as CustomTabsRemoteControlReceiver)
        }
    }

    interface Injector {
        fun injectCustomTabsRemoteControlReceiver(receiver: CustomTabsRemoteControlReceiver)
    }
}
