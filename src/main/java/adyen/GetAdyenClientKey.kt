package adyen

import app.iot.connection.ServiceConfigRepository
import kotlinx.coroutines.CoroutineDispatcher

/**
 * Where the payment verification reads the Adyen client key from (its caller:
 * HeadlessPaymentVerificationViewModel): the service configurations and the dispatcher the key
 * lookup runs on.
 */
class GetAdyenClientKey(
    val serviceConfigRepository: ServiceConfigRepository,
    val dispatcher: CoroutineDispatcher,
)
