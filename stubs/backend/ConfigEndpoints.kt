/*
 * Local backend stand-in (see LocalBackend): the service-discovery config files of
 * `config2/TripConfigApi`, `GET config-android-service` and `GET config-android-version`, read by
 * ServiceDiscoveryClientImpl. Each file is JSON encrypted with AES/CBC under a key and IV this
 * backend makes when it is created; `LocalBackend.start()` publishes both as the app's
 * `neptune.config.key` / `neptune.config.iv` settings. The service file names the Cognito pool
 * ([phoneAuth]) and an AWS IoT endpoint of the form the IoT SDK reads, under the `localhost`
 * domain; the version file holds the minimum versions and scheduled updates a test sets (none by
 * default, so no update is forced). Other files are not found.
 */
package backend

import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import com.fasterxml.jackson.databind.ObjectMapper

class ConfigEndpoints(backend: LocalBackend) {

    val keyHex: String = randomHex(16)
    val ivHex: String = randomHex(16)

    /** The Cognito pool the service file names (CognitoConfig's fields). */
    val phoneAuth: MutableMap<String, String> = linkedMapOf(
        "userPoolRegion" to "local-1",
        "userPoolId" to "local-1_neptune",
        "userPoolAppClientId" to "neptune-android",
        "userPoolAppClientSecret" to "",
        "identityPoolId" to "local-1:neptune",
        "identityPoolRegion" to "local-1",
    )

    @Volatile var minSdkVersion = 0
    @Volatile var requiredMinimumVersionCode = 0

    /** Scheduled updates: required version code, its "yyyy-MM-dd'T'HH:mm:ss'Z'+00:00" time and the versions it concerns. */
    val scheduledUpdates: MutableList<Map<String, Any>> = mutableListOf()

    init {
        backend.route("GET", "config-android-(service|version)") { request ->
            val file = when (request.groups[0]) {
                "service" -> mapOf(
                    // The WAF token server is this backend (WafEndpoints); the domain is its host.
                    "phoneAuth" to phoneAuth + mapOf(
                        "wafIntegrationUrl" to "http://${request.headers["host"].orEmpty()}/waf",
                        "wafDomainName" to request.headers["host"].orEmpty().substringBefore(':'),
                    ),
                    "adyen" to mapOf("clientKey" to ""),
                    // AWSIotMqttManager takes the region from the third part ("account-ats.iot.region.amazonaws.com").
                    "iotEndpoint" to "neptune-ats.iot.eu-central-1.localhost",
                )
                else -> mapOf(
                    "minSdkVersion" to minSdkVersion,
                    "requiredMinimumVersionCode" to requiredMinimumVersionCode,
                    "scheduledUpdates" to scheduledUpdates.toList(),
                )
            }
            LocalBackend.Response(200, encrypt(ObjectMapper().writeValueAsString(file)), "application/octet-stream")
        }
    }

    fun encrypt(text: String): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(hex(keyHex), "AES"), IvParameterSpec(hex(ivHex)))
        return cipher.doFinal(text.toByteArray(Charsets.UTF_8))
    }

    private companion object {
        fun randomHex(bytes: Int): String =
            ByteArray(bytes).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }

        fun hex(text: String): ByteArray = ByteArray(text.length / 2) { text.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
    }
}
