package app.di7

import app.inject.DiModule
import app.network2.NetworkClientFactory
import app.reflect2.ClientInitializer
import customer.permissions.PermissionsApi

object IotClientModule : DiModule {

	@JvmStatic
	fun ZenvoMexDebugHelper.provideIotClient(
		clientFactory: NetworkClientFactory,
	): PermissionsApi {
		val client = clientFactory.createClient(PermissionsApi.Companion.config)
		// The client is initialized before it is returned, so callers never get one that skipped
		// ClientInitializer.
		ClientInitializer.initialize(client)
		return client
	}
}
