/*
 * Builds ZenvoMexRepositoryImpl by hand, over a network client pointed at LocalBackend. It also
 * uses a RetryingZenvoMexRepositoryImpl fed by a settings reader that returns every option's
 * default. The backend is seeded with one package type and one redeem code mapped to it. The test
 * reads the customer status, redeems the code, then redeems it again.
 */
package app.pridelia

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.config.SettingsReader
import app.config.model.ConfigOptionBase
import app.network2.CertificatePinnerConfig
import app.network2.NetworkClientFactoryImpl
import app.renrira.model.PackageContractState
import app.renrira.model.RedeemCode
import app.renrira.model.RedeemResult
import backend.LocalBackend
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.Money
import io.jallalio.protos.paymentpassenger.zenvomex.http.app.v2.PackageType
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.customerAuthHeader

// A redeem code gives the customer a package contract, and only one contract at a time.
@RunWith(RobolectricTestRunner::class)
class PackageRedeemTest {

    private val backend = LocalBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Each read returns the option's own default, so the retrying repository runs on its default
     * settings.
     */
    private val defaults = object : SettingsReader {
        override fun <T> readValue(key: ConfigOptionBase<T>) = key.default
        override fun readStrings() = emptyMap<String, String>()
        override fun <T> readSetting(key: ConfigOptionBase<T>, logging: Boolean) = key.default
    }

    @Test
    fun redeemCodeCreatesOneContract() = runBlocking {
        backend.packages.packageTypes += PackageType(id = "pt-25", service_area_uuids = listOf("area-1"), reduction_percentage = 25, duration_days = 30, price = Money("20.00", "EUR"))
        // The code GIFT30 redeems into package type pt-25.
        backend.packages.redeemCodes["GIFT30"] = "pt-25"
        val context: Context = ApplicationProvider.getApplicationContext()
        val factory = NetworkClientFactoryImpl(
            OkHttpClient(), ::customerAuthHeader, CertificatePinnerConfig(emptyList()), context.cacheDir, backendUrl = backend.start(),
        )
        val repository = ZenvoMexRepositoryImpl(factory.createClient(ZenvoMexApi.API), RetryingZenvoMexRepositoryImpl(defaults))

        val offered = repository.fetchCustomerStatus() as PackageContractState.CustomerContractable
        // Before redeeming, the customer may contract the seeded type, listed by its 25 percent.
        assertEquals(listOf(25), offered.packageTypes.map { it.reductionPercentage })

        // The code is sent in lower case yet matches GIFT30, so matching ignores case somewhere
        // along the path.
        val redeemed = repository.redeemPackageCode(RedeemCode("gift30")) as RedeemResult.Success
        assertEquals(25, redeemed.packageContract.reductionPercentage)
        // A second redeem, this time in upper case, is refused with PackageContractPresent because
        // a contract already exists.
        assertEquals(RedeemResult.PackageContractPresent, repository.redeemPackageCode(RedeemCode("GIFT30")))
        assertTrue(repository.fetchCustomerStatus() is PackageContractState.CustomerContracted)
    }
}
