/*
 * Adapts a flow of optional profiles into a flow of verified-email flags, emitting one Boolean per
 * upstream profile.
 */
package customer.profile

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EmailVerifiedFlow(private val upstream: Flow<CustomerProfile?>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect subscribes to upstream anew, so every collector gets its own mapping.
        upstream.collect(EmailVerifiedCollector(collector))
    }
}
