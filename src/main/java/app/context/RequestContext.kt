package app.context

import storage.DeviceInfoPayloadStorage
import timestamp.TimestampProvider
import uuid.UuidProvider

/**
 * What the marketing SDK's request modifiers add to each request: the SDK's identity and the
 * stored client state and contact token, and the contact's OpenID token once one is set; new
 * requests are stamped with [timestampProvider] and [uuidProvider].
 */
class RequestContext(
    val sdkInfo: SdkInfo,
    val clientState: DeviceInfoPayloadStorage<String?>,
    val contactToken: DeviceInfoPayloadStorage<String?>,
    var openIdToken: String? = null,
    val timestampProvider: TimestampProvider = TimestampProvider { System.currentTimeMillis() },
    val uuidProvider: UuidProvider = UuidProvider { java.util.UUID.randomUUID().toString() },
)

/** The SDK's client id, version and whether it runs in debug mode. */
data class SdkInfo(
    val clientId: String,
    val version: String,
    val debugMode: Boolean,
)
