/*
 * Logs every Amplify Hub event it receives, with its name, data and id, and changes no state.
 */
package auth.flow2

import timber.log.Timber

import com.amplifyframework.hub.HubEvent
import com.amplifyframework.hub.HubSubscriber

class AuthHubListener : HubSubscriber {
    override fun onEvent(event: HubEvent<*>) {
        Timber.i("AuthFlow - Amplify auth channel event: ${event.name}, data: ${event.data}, id: ${event.id}")
    }
}
