/*
 * Creates a PermissionsApi client through NetworkClientFactory from the config on PermissionsApi's
 * companion, then throws if the factory returned null.
 */
package app.di7

import app.di4.ZenvoMexDebugHelper
import dagger.internal.Preconditions
import di.DiModule
import app.network2.NetworkClientFactory
import customer.permissions.PermissionsApi

object IotClientModule : DiModule {

	@JvmStatic
	fun ZenvoMexDebugHelper.provideIotClient(
		clientFactory: NetworkClientFactory,
	): PermissionsApi {
		val client = clientFactory.createClient(PermissionsApi.Companion.config)
		Preconditions.checkNotNullFromProvides(client)
		return client
	}
}
