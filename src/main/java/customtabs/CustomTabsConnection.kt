/*
 * Tracks the Custom Tabs session for this service connection: a session is created when the
 * service connects and set back to null when it disconnects.
 */
package customtabs

import android.content.ComponentName
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

class CustomTabsConnection : CustomTabsServiceConnection() {
    var session: CustomTabsSession? = null
    var isBound = false

    override fun onCustomTabsServiceConnected(
        name: ComponentName,
        client: CustomTabsClient
    ) {
        session = client.newSession(null, 42)
        // Falls back to a session created without an id when the first call returns null.
        session = session ?: client.newSession(null)
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        session = null
    }
}
