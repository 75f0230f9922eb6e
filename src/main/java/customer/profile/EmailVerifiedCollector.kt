package customer.profile

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import kotlinx.coroutines.flow.FlowCollector

class EmailVerifiedCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<CustomerProfile?> {

    override suspend fun emit(value: CustomerProfile?) {
        // A null profile counts as unverified. The flag alone is not enough; the email check must
        // also pass.
        val emailVerified = value != null &&
                value.isEmailVerified && value.email.g()
        downstream.emit(emailVerified)
    }
}
