package io.jallalio.neptune.core.network.test

import androidx.annotation.Keep
import androidx.test.espresso.IdlingRegistry
import auth.setup.ClientBinding

internal class OkHttpIdlingResourcesHolder {

    /**
     * Insertion-ordered set: adding the same binding twice keeps a single entry, so unregisterAll
     * passes each binding once, in registration order.
     */
    val idlingResources = linkedSetOf<ClientBinding>()

    /**
     * Adds an idling resource to this holder and registers it with the [IdlingRegistry].
     * @param idlingResource the [ClientBinding] for an associated OkHttp client.
     */
    @Keep
    fun registerResource(idlingResource: ClientBinding) {
        idlingResources.add(idlingResource)
        IdlingRegistry.getInstance().register(idlingResource)
    }

    /**
     * Unregisters all resources held by this holder from the [IdlingRegistry].
     */
    @Keep
    fun unregisterAll() {
        IdlingRegistry.getInstance()
            .unregister(*idlingResources.toTypedArray())
    }
}
