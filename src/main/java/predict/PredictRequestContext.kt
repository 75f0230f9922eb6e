package predict

import device.DeviceInfo
import storage.KeyValueStore
import timestamp.TimestampProvider
import uuid.UuidProvider

/**
 * Context of a Predict request.
 *
 * @param[merchantId] identifier of the merchant, appended to the endpoint path
 */
data class PredictRequestContext(
  val merchantId: String?,
  val deviceInfo: DeviceInfo,
  val timestampProvider: TimestampProvider,
  val uuidProvider: UuidProvider,
  val keyValueStore: KeyValueStore
)
