package app.customer.emailresend

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import uj0.f_2
import uj0.g_2

/**
 * A flow which collects a source flow, unwrapping the nullable value and producing only non-null values.
 */
class CustomerProfileCollector(
    val source: f_2<CustomerProfile?>
) : f_2<CustomerProfile> {
    /**
     * Each collection wraps its own collector and collects the source again.
     */
    override suspend fun b(collector: g_2<CustomerProfile>) {
        source.b(NonNullProfileCollector(collector))
    }

    class NonNullProfileCollector(
        val downstream: g_2<CustomerProfile>
    ) : g_2<CustomerProfile?> {
        /**
         * Null values are dropped rather than forwarded, so downstream never sees an empty
         * profile.
         */
        override suspend fun a(value: CustomerProfile?) {
            if (value != null) {
                downstream.a(value)
            }
        }
    }
}
