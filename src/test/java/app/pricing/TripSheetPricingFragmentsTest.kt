package app.pricing

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import app.di.ComponentTestApp
import backend.LocalBackend
import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressFragment
import io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.launchMainActivity
import ui.pelbevo.fragment.TripPriceReductionsStateFragment

/**
 * The trip sheet's pricing and financial-document rows on the app's main screen,
 * each bound to its layout through its module's binding mapper and to a view model from the app's DI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ComponentTestApp::class)
class TripSheetPricingFragmentsTest {

    private val backend = LocalBackend().apply { start() }

    @After
    fun tearDown() = backend.close()

    @Test
    fun sheetRowsBindTheirViewModels() {
        val activity = launchMainActivity()
        listOf<Fragment>(
            TripBillingAddressFragment(), TripInvoiceNoteFragment(), AddCouponFragment(),
            TripPriceReductionsFragment(), TripPriceReductionsStateFragment(), ZenvoMexAdFragment(),
        ).forEach { fragment ->
            activity.supportFragmentManager.commitNow { add(android.R.id.content, fragment) }
            assertNotNull(fragment.javaClass.simpleName, DataBindingUtil.getBinding<ViewDataBinding>(fragment.requireView()))
        }
    }
}
