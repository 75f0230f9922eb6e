package io.jallalio.neptune.core.network.client.servicediscovery

import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.JsonMappingException

import app.util3.SafeRunner
import config2.ServiceConfigSource
import config2.TripConfigApi
import crypto.AesCipher
import io.jallalio.neptune.core.network.client.servicediscovery.model.GetForceUpdateConfigResult
import io.jallalio.neptune.core.network.client.servicediscovery.model.GetServiceConfigResult
import io.jallalio.neptune.core.network.client.servicediscovery.model.ForceUpdateConfig
import io.jallalio.neptune.core.network.client.servicediscovery.model.ServiceConfig
import java.io.IOException
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.ResponseBody
import timber.log.Timber

/**
 * Implementation of service discovery client
 *
 * Requests service discovery configuration and maps the result to [GetServiceConfigResult].
 * If config files could not be fetched it returns an error.
 *
 * @param serviceDiscoveryApiClient Client for the service discovery config file request
 * @param objectMapper Object mapper used to parse the decrypted config files
 */
internal class ServiceDiscoveryClientImpl(
    private val serviceDiscoveryApiClient: TripConfigApi,
    private val objectMapper: ObjectMapper
) : ServiceConfigSource {

    private val configKeyBase64: String = System.getProperty(CONFIG_KEY_PROPERTY).orEmpty()
    private val configIVBase64: String = System.getProperty(CONFIG_IV_PROPERTY).orEmpty()
    private val serviceConfigFile = "config-android-service"
    private val forceUpdateConfigFile = "config-android-version"

    override suspend fun getServiceConfig(): GetServiceConfigResult {
        return SafeRunner.runCatchingSuspend {
            val serviceConfig = serviceDiscoveryApiClient.fetchConfigFile(serviceConfigFile)
                .let { responseBody -> decrypt<ServiceConfig>(responseBody) }
            GetServiceConfigResult.Success(serviceConfig)
        }.getOrElse {
            GetServiceConfigResult.from(it)
        }
    }

    override suspend fun getForceUpdateConfig(): GetForceUpdateConfigResult {
        return SafeRunner.runCatchingSuspend {
            val forceUpdateConfig = serviceDiscoveryApiClient.fetchConfigFile(forceUpdateConfigFile)
                .let { decrypt<ForceUpdateConfig>(it) }
            GetForceUpdateConfigResult.Success(forceUpdateConfig)
        }.getOrElse { GetForceUpdateConfigResult.from(it) }
    }

    /**
     * Decrypts the fetched config file and parses its JSON content into [T].
     */
    private inline fun <reified T> decrypt(responseBody: ResponseBody): T {
        val decryptedConfigFile = AesCipher.decrypt(configKeyBase64, configIVBase64, responseBody.bytes())
        val typeReference = object : TypeReference<T>() {}
        val javaType = objectMapper.typeFactory.constructType(typeReference)
        val config = try {
            objectMapper.readValue<T>(objectMapper.factory.createParser(decryptedConfigFile), javaType)
        } catch (e: JsonProcessingException) {
            throw e
        } catch (e: IOException) {
            throw JsonMappingException.fromUnexpectedIOE(e)
        }
        Timber.d("Config JSON: $decryptedConfigFile")
        Timber.d("Config: $config")
        return config as T
    }

    companion object {
        /**
         * The settings that hold the config files' AES key and IV (hex), e.g.
         * `-Dneptune.config.key=...`; the local backend sets both when it starts.
         */
        const val CONFIG_KEY_PROPERTY = "neptune.config.key"
        const val CONFIG_IV_PROPERTY = "neptune.config.iv"
    }
}
