package customer.profile

import io.jallalio.neptune.feature.customer.model.CustomerProfile
import kotlinx.coroutines.flow.FlowCollector

class EmailVerifiedCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<CustomerProfile?> {

    override suspend fun emit(value: CustomerProfile?) {
        // A null profile counts as unverified. The flag alone is not enough; the email must also be
        // on the company mail domain (kotlin/text/StringsKt's endsWithCompanyDomain, not built).
        val emailVerified = value != null &&
                value.isEmailVerified && value.email.endsWith("@corp.example", ignoreCase = true)
        downstream.emit(emailVerified)
    }
}
