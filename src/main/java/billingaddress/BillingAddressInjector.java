/*
 * Injection hook the fragment's generated component is cast to; it receives the fully typed
 * TripBillingAddressFragment.
 */
package billingaddress;

import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressFragment;

public interface BillingAddressInjector {
   void injectBillingAddressFragment(TripBillingAddressFragment fragment);
}
