/*
 * Supplies a RemoteLogSender whose network client uses RemoteLoggingApi.authedApiClient, unlike
 * SecondaryClientFactory, which uses apiClient.
 */
package app.startup

import app.network2.NetworkClientFactory
import di.DiModule
import logging.remote.RemoteLogSender
import logging.remote.RemoteLoggingApi

internal object PrimaryClientFactory : DiModule {

    @JvmStatic
    fun provideClient(module: RemoteLoggingModule, clientFactory: NetworkClientFactory): RemoteLogSender =
        clientFactory.createClient(RemoteLoggingApi.authedApiClient)
            .let(::RemoteLogSender)
}
