package app.di5

import app.pusher.testing.PusherTestPlaceholder
import app.pusher2.StoredMessagesApiImpl
import pusher.storedmessages.StoredMessagesSource
import di.DiModule

object ClientModule : DiModule {

    /**
     * Wraps the given StoredMessagesSource in a new StoredMessagesApiImpl on each call.
     */
    @JvmStatic
    internal fun provideClientWrapper(module: PusherTestPlaceholder, client: StoredMessagesSource): StoredMessagesApiImpl =
        StoredMessagesApiImpl(client)
}
