package app.customer.emailresend

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow which collects a source flow, unwrapping the nullable value and producing only non-null values.
 */
class CustomerProfileCollector(
    val source: Flow<CustomerProfile?>
) : Flow<CustomerProfile> {
    /**
     * Each collection wraps its own collector and collects the source again.
     */
    override suspend fun collect(collector: FlowCollector<CustomerProfile>) {
        source.collect(NonNullProfileCollector(collector))
    }

    class NonNullProfileCollector(
        val downstream: FlowCollector<CustomerProfile>
    ) : FlowCollector<CustomerProfile?> {
        /**
         * Null values are dropped rather than forwarded, so downstream never sees an empty
         * profile.
         */
        override suspend fun emit(value: CustomerProfile?) {
            if (value != null) {
                downstream.emit(value)
            }
        }
    }
}
