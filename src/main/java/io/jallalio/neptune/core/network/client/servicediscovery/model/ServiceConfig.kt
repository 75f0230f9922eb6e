package io.jallalio.neptune.core.network.client.servicediscovery.model

/**
 * Service configuration provided by service discovery.
 *
 * [phoneAuth] the Cognito config used for phone authentication.
 * [adyen] the Adyen config.
 * [iotEndpoint] the IoT endpoint.
 */
data class ServiceConfig(
    val phoneAuth: CognitoConfig = CognitoConfig(),
    val adyen: AdyenConfig = AdyenConfig(),
    val iotEndpoint: String = ""
)
