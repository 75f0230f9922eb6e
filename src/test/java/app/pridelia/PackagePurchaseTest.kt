/*
 * Runs the package purchase path against LocalBackend through the DI component's package
 * repository and payment authorization service. The backend is seeded with one package type and a
 * payment method before the component is built and signed in. The test then fetches an offer,
 * creates a contract that yields a payment id, and authorizes that payment, checking the customer
 * status before and after.
 */
package app.pridelia

import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.renrira.model.CreatePackageContract
import app.renrira.model.GetPackageOffer
import app.renrira.model.PackageContractResult
import app.renrira.model.PackageContractState
import app.renrira.model.PackageOfferResult
import backend.LocalBackend
import dagger.hilt.android.internal.modules.ApplicationContextModule
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePayment
import io.jallalio.neptune.shared.payment.transactions.client.paymentauthorization.model.AuthorizePaymentResult
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.Money
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

// A bought package becomes the customer's contract only once its payment is authorized.
@RunWith(RobolectricTestRunner::class)
class PackagePurchaseTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun packageContractFollowsAuthorizedPayment() = runBlocking {
        backend.start()
        // One package type: 25 percent off for 30 days in area-1, priced 20.00 EUR.
        backend.packages.packageTypes += PackageType(id = "pt-25", service_area_uuids = listOf("area-1"), reduction_percentage = 25, duration_days = 30, price = Money("20.00", "EUR"))
        // Registers card-1 with the payment authorization endpoint; the test later authorizes with
        // it.
        backend.paymentAuthorization.methods["card-1"] = false
        val component = SingletonComponentImpl(ApplicationContextModule(ApplicationProvider.getApplicationContext())).apply { signIn() }
        val packages = component.zenvoMexRepositoryProvider.get()

        // The offer carries its type id, expiry and signature, all passed back unchanged when
        // creating the contract.
        val offer = (packages.fetchPackageContract(GetPackageOffer("pt-25")) as PackageOfferResult.Success).offer
        // An unknown package type id gives Error.
        assertEquals(PackageOfferResult.Error, packages.fetchPackageContract(GetPackageOffer("pt-99")))
        val payment = packages.fetchPackageOffer(CreatePackageContract(offer.packageTypeId, offer.validUntil, offer.signature)) as PackageContractResult.Success
        // The created contract does not yet belong to the customer, so the status is still
        // contractable.
        assertTrue(packages.fetchCustomerStatus() is PackageContractState.CustomerContractable)

        // Authorizes the payment id returned by contract creation, using card-1.
        val authorized = component.paymentAuthorizationServiceProvider.get().authorizePayment(AuthorizePayment(payment.paymentId, "card-1", null, null))
        assertEquals(AuthorizePaymentResult.PaymentAuthorized, authorized)
        // Only after authorization does the status become contracted, with the seeded 25 percent.
        val contracted = packages.fetchCustomerStatus() as PackageContractState.CustomerContracted
        assertEquals(25, contracted.packageContract.reductionPercentage)
    }
}
