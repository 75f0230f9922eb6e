package app.di5

import app.pusher.testing.PusherTestPlaceholder
import client.ClientStateMachineWrapper
import pusher.storedmessages.StoredMessagesSource
import di.DiModule

object ClientModule : DiModule {

    /**
     * Wraps the given StoredMessagesSource in a new ClientStateMachineWrapper on each call.
     */
    @JvmStatic
    fun provideClientWrapper(module: PusherTestPlaceholder, client: StoredMessagesSource): ClientStateMachineWrapper =
        ClientStateMachineWrapper(client)
}
