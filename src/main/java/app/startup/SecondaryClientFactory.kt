/*
 * Supplies a RemoteLogSender whose network client uses RemoteLoggingApi.apiClient rather than the
 * authedApiClient used by PrimaryClientFactory.
 */
package app.startup

import app.network2.NetworkClientFactory
import di.DiModule
import logging.remote.RemoteLogSender
import logging.remote.RemoteLoggingApi

internal object SecondaryClientFactory : DiModule {

    @JvmStatic
    fun provideClient(module: RemoteLoggingModule, clientFactory: NetworkClientFactory): RemoteLogSender =
        clientFactory.createClient(RemoteLoggingApi.apiClient)
            .let(::RemoteLogSender)
}
