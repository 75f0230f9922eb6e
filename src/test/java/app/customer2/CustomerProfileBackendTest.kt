package app.customer2

import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import backend.LocalBackend
import io.jallalio.neptune.feature.customer.client.model.DeleteCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.FetchCustomerProfileResult
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileRequest
import io.jallalio.neptune.feature.customer.client.model.UpdateCustomerProfileResult
import io.jallalio.protos.customer.http.v2.CustomerProfile
import java.nio.file.Files
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Jobs 28 and 31: the profile name is changed on the backend, a changed e-mail needs verifying again,
// and the account cannot be deleted during a trip.
@RunWith(RobolectricTestRunner::class)
class CustomerProfileBackendTest {
    private val backend = LocalBackend()
    private val url = backend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun nameChangeIsKeptAndDeletionWaitsForTheTrip() {
        backend.customerProfile.profile = CustomerProfile(
            id = "c-1", firstName = "Ada", lastName = "Lovelace", email = "ada@example.org", emailVerified = true,
        )
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), { null }, CertificatePinnerConfig(emptyList()),
            Files.createTempDirectory("http").toFile(), backendUrl = url,
        )
        val customers = CustomerServiceImpl(factory.createClient(CustomerApi.clientConfig), factory.createClient(VerificationApi.api))

        val profile = (customers.fetchProfile().blockingGet() as FetchCustomerProfileResult.Success).customerProfile
        val renamed = profile.copy(firstName = "Augusta", email = "augusta@example.org")
        assertEquals("Augusta", (customers.updateProfile(UpdateCustomerProfileRequest(renamed)).blockingGet()
            as UpdateCustomerProfileResult.Success).customerProfile.firstName)
        assertFalse(backend.customerProfile.profile!!.emailVerified)
        assertEquals(UpdateCustomerProfileResult.Error, customers.updateProfile(UpdateCustomerProfileRequest(renamed.copy(lastName = " "))).blockingGet())

        backend.customerProfile.inActiveTrip = true
        assertEquals(DeleteCustomerProfileResult.Error.InActiveTrip, customers.deleteProfile().blockingGet())
        backend.customerProfile.inActiveTrip = false
        assertEquals(DeleteCustomerProfileResult.Success, customers.deleteProfile().blockingGet())
        assertEquals(FetchCustomerProfileResult.Error, customers.fetchProfile().blockingGet())
    }
}
