package app.di

import androidx.fragment.app.Fragment
import app.activity.BaseFragment
import app.map.MapController
import app.map.MapDelegate
import app.map.MapDelegateHolder
import app.map.MapZoomDelegateHolder
import app.map.clustering.MapCameraMovementIdler
import app.syreno.EmojiInputDialogEntryPoint
import app.syreno.InputDialogFragment
import app.ui4.FocusRequester
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeFragment
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryFragment
import app.deeplink2.DeepLinkParser
import authentication.navigation.AuthenticationNavigator
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.internal.GeneratedComponent
import deeplink.DeepLinkParseUseCase
import deeplink.DeepLinkResolver
import forceupdate.ForceUpdateFragmentInjector
import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredFragment
import io.jallalio.neptune.scene.SplashFragment
import io.jallalio.neptune.shared.map.scene.MapFragment
import kotlinx.coroutines.Dispatchers
import splash.BaseSplashFragment

/**
 * The component of one fragment instance, built by Hilt's FragmentComponentManager through
 * [ActivityComponentImpl.fragmentComponentBuilder] for the fragments of the start (the full
 * `FragmentComponent` of the app comes in with the fragments it names). Fragments cast it to
 * their injector interface; their view models come from [ViewModelComponentImpl].
 */
class FragmentComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityComponent: ActivityComponentImpl,
    val fragment: Fragment,
) : FragmentComponent,
    GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    BaseSplashFragment.Injector,
    BaseFragment.Injector,
    app.ralvito.RalviToBaseInjector,
    app.ralvito.RalviToInjector,
    app.dranovik.ui.DranoVikAuthenticationInjector,
    ForceUpdateFragmentInjector,
    app.navigation.drawer.DrawerFragmentInjector,
    app.hilt.fragment2.FragmentEntryPoint,
    EmojiInputDialogEntryPoint,
    app.profile2.ProfileHomeInjector,
    profile.changename.listeners.ProfileChangeNameEntryPoint,
    app.legal.di.SoftwareLicensesInjector,
    app.license.LicenseViewerInjector,
    app.obdenex.ObdeNexInjector,
    customer.disabilityrenewal.ObdeNexRenewalInjector,
    app.brivator.di.BrivaTorInjector,
    app.legal.listeners.LegalComponent,
    app.loyalty5.LoyaltyOverviewEntryPoint,
    app.loyalty3.LoyaltyDetailsInjector,
    app.loyalty6.LoyaltyRegistrationLegacyInjector,
    app.loyalty6.LoyaltyRegistrationInjector,
    tripcancel.hilt.TripCancelInjector,
    app.injection.debugmenu.DebugMenuFragmentInjector,
    app.customer.privacy.AccountAndPrivacyInjector,
    app.hilt.scene.SceneInjector,
    app.fragment3.TermsAndConditionsConsentInjector,
    app.fragment3.LegacyMarketingConsentInjector,
    app.customer.consent.MarketingPermissionConsentInjector,
    app.onboarding.FragmentInjector,
    app.onboarding2.OnboardingComponent,
    app.payment7.AddPaymentMethodInjector,
    app.creditcard.AddCreditCardInjector,
    app.fragment2.FragmentInjector,
    app.trip.iotindicator.IotIndicatorComponent,
    app.trip.TripRequestInjector,
    app.quavelor.NegativeQuaveLorInjector,
    app.quavelor.entrypoint.QuaveLorComponent,
    app.tipping6.TripTippingInjector,
    app.payment8.PaymentDataInjector,
    app.vallavan.hilt.VallaVanInjector,
    coupon.selection.lambdas.CouponSelectionEntryPoint,
    app.trip.timeline.TimelineHeaderInjector,
    app.trip.timeline.UncommittedTimelineHeaderInjector,
    app.trip.overview.FragmentInjector,
    trip.eta.timeline.TimelinePreparer,
    trip.eta.timeline.TimelinePreparerAlt,
    app.trip.outofservicearea.FragmentComponent,
    app.addressselection.ui.FragmentHostInjector,
    addressselection.AddressSelectionComponent,
    addressselection.AddressPickerComponent,
    billingaddress.BillingAddressInjector,
    app.zenvomex.ZenvoMexInjector,
    app.bottomsheet.PackagePurchaseInjector,
    app.permission.hilt.PermissionRequestInjector,
    app.hilt.fragment.FragmentInjector,
    trip.flow.alerts.TripRejectionDialogComponent,
    app.paymentselection.base.PaymentMethodSelectionFragmentInjector,
    app.payment.initiation.PaymentInitiationInjector,
    ralmeren.RalmeRenInjector,
    app.auth.phoneverification.PhoneVerificationEntryPoint,
    app.injection.fragments.PhoneNumberFragmentInjector,
    app.auth.name.AuthenticationNameInjector,
    app.authentication.scene.AuthenticationEmailInjector,
    app.customer.phone.CountrySelectorInjector,
    app.customer.emailresend.EmailResendComponent,
    app.location.ui.ComponentInjector,
    app.trip.overview.QuaraDexComponent,
    tripmap.TripMapComponent,
    app.fragment.FragmentInjector,
    injection.EmailVerificationInjector,
    app.boarding.injection.SimpleBoardingAuthenticationInjector {
    // The trip map, on its Hilt base, opens the pickup stop preview through the trip navigator.
    override fun inject(fragment: io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment) {
        fragment.navigationActions = activityComponent.tripNavigator.pickupStopPreviewCallback
        fragment.orientationHelper = io.jallalio.neptune.feature.trip.flow.map.helper.OrientationHelper(fragment.requireContext())
    }

    override fun injectFragment(fragment: io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationFragment) {
        fragment.authenticationNavigationHelper = AuthenticationNavigator(singletonComponent.sceneNavigatorProvider.get())
        fragment.obveTecNavigator = singletonComponent.sceneNavigatorProvider.get()
    }

    // SimpleBoardingAuthenticationFragment has no injected members (its view model comes from the view-model component).
    override fun injectSimpleBoardingAuthenticationFragment() {}

    // The sign-in and sign-up steps on their own Hilt bases.
    override fun inject(instance: io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment) {
        instance.browserLauncher = activityComponent.browserLauncher
        instance.navigator = singletonComponent.sceneNavigatorProvider.get()
    }

    override fun inject(fragment: io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationFragment) {
        fragment.authenticationNavigationHelper = AuthenticationNavigator(singletonComponent.sceneNavigatorProvider.get())
    }

    override fun injectAuthenticationEmailFragment(authenticationEmailFragment: io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailFragment) {
        authenticationEmailFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun inject(fragment: io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment) {
        fragment.obveTecNavigator = singletonComponent.sceneNavigatorProvider.get()
        fragment.webNavigator = activityComponent.browserLauncher
    }

    // The country selector of the phone-number step.
    override fun inject(countrySelectorFragment: io.jallalio.neptune.shared.customer.phone.number.scene.CountrySelectorFragment) {
        countrySelectorFragment.supportedCountryHelper = app.phone2.CountryRepositoryImpl(singletonComponent.applicationContext())
        countrySelectorFragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    // The trip sheet; it marks its idling resource busy while a view state is being applied.
    override fun inject(fragment: io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexFragment) {
        fragment.idlingResource = app.idling.SwitchableIdlingResource(fragment.javaClass.name)
    }

    // The sign-up's permission request step.
    override fun inject(permissionRequestFragment: io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestFragment) {
        permissionRequestFragment.sceneNavigator = singletonComponent.sceneNavigatorProvider.get()
        permissionRequestFragment.webNavigator = activityComponent.browserLauncher
    }

    // The address selection sheet item (address info greeting / out of service area).
    override fun injectFragmentHost(addressSelectionFragment: app.addressselection.ui.AddressSelectionFragment) {
        addressSelectionFragment.obveTecNavigator = singletonComponent.sceneNavigatorProvider.get()
    }

    // The payment method selection (tipping sheet, order step).
    override fun injectFragment(fragment: io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment) {
        fragment.tracker = singletonComponent.popupControllerProvider.get()
    }

    // DebugMenuFragment, AddressSelectionFragment/HeadlessAddressSelectionFragment, RalviToFragment, DranoVikAuthenticationFragment and TripMapZoomFragment have no injected members (their view models come from the view-model component).
    override fun inject() {}

    // OutOfServiceAreaFragment and others with no injected members (their view models come from the view-model component).
    override fun injectFragment() {}

    // TripCancelFragment has no injected members (its view model comes from the view-model component).
    override fun injectTripCancelFragment() {}

    // IotIndicatorFragment has no injected members (its view model comes from the view-model component).
    override fun injectIotIndicator() {}

    // The trip sheet's timeline headers (their view models come from the view-model component).
    override fun injectTimelineHeader() {}

    // The trip sheet's timeline (the scroll policies) has no injected members (its view model comes from the view-model component).
    override fun prepareTimeline() {}

    override fun prepare() {}

    // The trip sheet's preferences module opens its help-centre links in the browser and
    // its "later" choice opens the scheduling screen.
    override fun injectFragment(fragment: app.trip.overview.QuaraDexSheetFragment) {
        fragment.webNavigator = activityComponent.browserLauncher
        fragment.schedulingCallback = activityComponent.tripNavigator.schedulingCallback
    }

    // The trip request (root of the trip sheet's Preferences state), on its Hilt base.
    override fun inject(fragment: io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestFragment) {
        fragment.browserLauncher = activityComponent.browserLauncher
    }

    // The trip sheet's stop vote entry, on its Hilt base, opens the negative vote through the trip navigator.
    // (The negative vote and the tipping prompt, on theirs, have no injected members: inject() above.)
    override fun inject(fragment: io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointFragment) {
        fragment.navigationActions = activityComponent.tripNavigator.negativeQuaveLorCallback
    }

    // The payment data screen, on its Hilt base.
    override fun injectPaymentDataFragment(paymentDataFragment: io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment) {
        paymentDataFragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    // The coupon wallet and the coupon selection, on their Hilt bases.
    override fun inject(vallaVanFragment: io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanFragment) {
        vallaVanFragment.analyticsHelper = singletonComponent.analyticsProvider.get()
        vallaVanFragment.softInputUtil = FocusRequester(vallaVanFragment)
        vallaVanFragment.scrollIdlingResource = app.idling.SwitchableIdlingResource(vallaVanFragment.javaClass.name)
    }

    override fun inject(fragment: io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionFragment) {
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
        fragment.softInputUtil = FocusRequester(fragment)
        fragment.scrollIdlingResource = app.idling.SwitchableIdlingResource(fragment.javaClass.name)
    }

    override fun injectUncommittedTimelineHeader(uncommittedHeader: io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.UncommittedPrebookedTripTimelineHeaderFragment) {
        uncommittedHeader.webNavigator = activityComponent.browserLauncher
    }

    // The in-trip alerts (headless in the trip sheet) and the ad hoc trip rejection dialog they show.
    override fun inject(alertsFragment: io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment) {
        alertsFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun inject(dialog: trip.flow.alerts.TripRejectionAdHocDialog) {
        dialog.configProvider = singletonComponent.configProviderProvider.get()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.viewModelKeys,
            ViewModelComponentImpl.Builder(singletonComponent, activityRetainedComponent),
        )

    // The onboarding pages (OnboardingPageFragment has no injected members: OnboardingComponent.inject()).
    override fun inject(fragment: io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment) {
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    override fun inject(fragment: InputDialogFragment) {
        fragment.softInputUtil = FocusRequester(fragment)
    }

    override fun injectSplashFragment(f: SplashFragment) {
        f.analyticsHelper = singletonComponent.analyticsProvider.get()
        f.marketingHelper = singletonComponent.marketingFacadeProvider.get()
        f.parseAndSaveDeepLink = DeepLinkResolver(
            DeepLinkParser(singletonComponent.applicationContext()),
            singletonComponent.deepLinkStoreProvider.get(),
        )
        f.deviceHelper = AuthenticationNavigator(singletonComponent.sceneNavigatorProvider.get())
        f.isDeepLinkRecognizable =
            DeepLinkParseUseCase(DeepLinkParser(singletonComponent.applicationContext()))
        f.subscriptionHelper = singletonComponent.sceneNavigatorProvider.get()
        f.mediaHelper = singletonComponent.activityIdlingResource
    }

    /**
     * Injects the fragments based on BaseFragment; those without injected fields need nothing.
     */
    override fun injectFragment(fragment: Fragment) {
        when (fragment) {
            // The address search dialog focuses its input and hides the keyboard on leaving.
            is io.jallalio.neptune.shared.address.lookup.scene.AddressLookupDialog ->
                fragment.softInputUtil = app.ui4.FocusRequester(fragment)
            // The trip sheet's boarding card opens the boarding authentication through the trip navigator.
            is app.boarding2.BoardingAuthenticationFragment ->
                fragment.navigationActions = activityComponent.tripNavigator.boardingAuthenticationCallback
            // The trip sheet's walking guidance opens its help-centre pages in the browser.
            is trip.guidance.AlriRioFragment -> fragment.webNavigator = activityComponent.browserLauncher
            // The trip sheet's completed-missions prompt opens the loyalty scene.
            is io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsFragment ->
                fragment.obveTecNavigator = singletonComponent.sceneNavigatorProvider.get()
            // The legacy detailed feedback hides the keyboard and tracks its screen.
            is io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackFragment -> {
                fragment.softInputUtil = app.ui4.FocusRequester(fragment)
                fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
            }
            // The detailed feedback hides the keyboard when it pauses.
            is io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackFragment ->
                fragment.softInputUtil = app.ui4.FocusRequester(fragment)
            // The trip sheet's rating prompt opens the feedback through the trip navigator.
            is io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoFragment -> {
                fragment.navigationActions = activityComponent.tripNavigator.tripSelectCallback
                fragment.inAppReviewHelper = app.review.InAppReviewManager(
                    app.review.ReviewManagerProviderImpl(singletonComponent.applicationContext()),
                )
            }
            // The trip sheet's help-centre card opens help pages and the e-mail verification.
            is app.calraNex.CalraNexFragment -> {
                fragment.webNavigator = activityComponent.browserLauncher
                fragment.obveTecNavigator = singletonComponent.sceneNavigatorProvider.get()
            }
            // The trip request's wheelchair guidance (the request itself: TripRequestInjector).
            is io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceDialog ->
                fragment.browserLauncher = activityComponent.browserLauncher
            // The trip sheet's consent prompt opens the consent screens through the trip navigator.
            is io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents.CustomerConsentsFragment ->
                fragment.navigationActions = activityComponent.tripNavigator.termsAndConditionsCallback
            is io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityFragment ->
                fragment.googleApiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance()
            is io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsFragment ->
                fragment.webNavigator = activityComponent.browserLauncher
            is io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsFragment -> {
                fragment.webNavigator = activityComponent.browserLauncher
            }
            is AuthenticationWelcomeFragment -> {
                fragment.obveTecNavigator = singletonComponent.sceneNavigatorProvider.get()
                fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
            }
            // One MapDelegate per map fragment, shared by its holders and its controller.
            is MapFragment -> {
                val configProvider = singletonComponent.configProviderProvider.get()
                val mapDelegate = MapDelegate(
                    fragment.requireContext(), configProvider, MapCameraMovementIdler(Dispatchers.Main), Dispatchers.Main,
                )
                fragment.lifecycleDelegate = MapDelegateHolder(mapDelegate)
                fragment.configurationDelegate = MapController(fragment.requireContext(), configProvider, mapDelegate)
                fragment.zoomDelegate = MapZoomDelegateHolder(mapDelegate)
                fragment.mapDelegate = mapDelegate
            }
            is TripHistoryFragment -> fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
            // The headless payment verification of the add-payment-method screens.
            is io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment -> {
                fragment.systemEnvironment = singletonComponent.systemEnvironment
                fragment.activityEventDispatcher = activityComponent.activityEventDispatcher
            }
            // The payment packages screen.
            is io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment -> {
                fragment.navigationHelper = activityComponent.browserLauncher
                fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
                fragment.softInputUtil = FocusRequester(fragment)
            }
            // The billing address form.
            is io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressFragment -> {
                fragment.softInputUtil = FocusRequester(fragment)
                fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
            }
            // The prebookings button opens the prebooking list of the main navigation graph.
            is io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonFragment ->
                fragment.navigationActions = activityComponent.tripNavigator.prebookingListCallback
            // The trip sheet's add-coupon row opens the coupon selection through the trip navigator.
            is io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponFragment ->
                fragment.navigationActions = activityComponent.tripNavigator.couponSelectionCallback
            // The trip sheet's price reductions; a coupon row opens the coupon selection.
            is io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment ->
                fragment.navigationActions = activityComponent.tripNavigator.couponSelectionFromHomeCallback
        }
    }

    /**
     * navigator (the Custom Tabs browser launcher) stays unset until it is built; the screen opens
     * the Play Store itself.
     */
    // The trip sheet's billing address row opens the payment data screen through the trip navigator.
    override fun injectBillingAddressFragment(fragment: io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressFragment) {
        fragment.navigationActions = activityComponent.tripNavigator.paymentModeCallback
    }

    // The package purchase dialog (its Hilt base injects it through PackagePurchaseInjector).
    override fun inject(fragment: io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment) {
        fragment.webNavigator = activityComponent.browserLauncher
    }

    // The order sheet's payment packages ad opens the packages screen through the trip navigator.
    override fun inject(fragment: io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment) {
        fragment.navigationActions = activityComponent.tripNavigator.ridePreferenceCallback
    }

    override fun injectForceUpdateRequiredFragment(fragment: ForceUpdateRequiredFragment) {
        fragment.activityIdlingResource = singletonComponent.activityIdlingResource
    }

    // The add-payment-method screen.
    override fun injectAddPaymentMethodFragment(fragment: io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodFragment) {
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    // The add-credit-card screen.
    override fun inject(fragment: io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardFragment) {
        fragment.configProvider = singletonComponent.configProviderProvider.get()
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
        fragment.softInputUtil = FocusRequester(fragment)
    }

    override fun injectProfileHomeFragment(profileHomeFragment: io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment) {
        profileHomeFragment.navigator = singletonComponent.sceneNavigatorProvider.get()
        profileHomeFragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    // The loyalty mission details have no injected members (their view model comes from the view-model component).
    override fun injectLoyaltyDetails(loyaltyDetailsFragment: io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsFragment) {}

    override fun inject(fragment: io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment) {
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
        fragment.webNavigator = activityComponent.browserLauncher
    }

    // The loyalty registration's Compose form.
    override fun injectLoyaltyRegistrationFragment(loyaltyRegistrationFragment: io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationFragment) {
        loyaltyRegistrationFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun injectLoyaltyRegistrationLegacyFragment(loyaltyRegistrationLegacyFragment: io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationLegacyFragment) {
        loyaltyRegistrationLegacyFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun injectObdeNexFragment(obdeNexApplicationFragment: io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationFragment) {
        obdeNexApplicationFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun inject(obdeNexRenewalFragment: io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalFragment) {
        obdeNexRenewalFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun inject(fragment: io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesFragment) {
        fragment.webNavigator = activityComponent.browserLauncher
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    // The licence viewer has no injected members.
    override fun injectLicenseViewer() {}

    override fun inject(fragment: io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment) {
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
        fragment.softInputUtil = FocusRequester(fragment)
    }

    override fun inject(fragment: io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment) {
        fragment.featureFlags = singletonComponent.sceneNavigatorProvider.get()
        fragment.webNavigator = activityComponent.browserLauncher
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    override fun injectTermsAndConditionsConsentFragment(termsAndConditionsConsentFragment: io.jallalio.neptune.feature.customer.scene.consent.TermsAndConditionsConsentFragment) {
        termsAndConditionsConsentFragment.configProvider = singletonComponent.configProviderProvider.get()
        termsAndConditionsConsentFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun injectLegacyMarketingPermissionsConsentFragment(legacyMarketingPermissionsConsentFragment: io.jallalio.neptune.feature.customer.scene.consent.LegacyMarketingPermissionsConsentFragment) {
        legacyMarketingPermissionsConsentFragment.sharedDependency = singletonComponent.configProviderProvider.get()
        legacyMarketingPermissionsConsentFragment.dateProvider = util.time.SystemDateProvider()
        legacyMarketingPermissionsConsentFragment.analyticsHelper = singletonComponent.analyticsProvider.get()
        legacyMarketingPermissionsConsentFragment.webNavigator = activityComponent.browserLauncher
    }

    override fun injectMarketingPermissionConsentFragment(marketingPermissionConsentFragment: io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentFragment) {
        marketingPermissionConsentFragment.navigator = activityComponent.browserLauncher
    }

    // PermissionFragment has no injected members (its view model comes from the view-model component).
    override fun injectScene() {}

    override fun inject(fragment: io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorFragment) {
        fragment.webNavigator = activityComponent.browserLauncher
    }

    override fun inject(fragment: io.jallalio.neptune.feature.legal.scene.legal.LegalFragment) {
        fragment.webNavigator = activityComponent.browserLauncher
        fragment.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    /**
     * The side menu opens other scenes through the scene navigator, help pages through the Custom
     * Tabs browser launcher.
     */
    override fun injectDrawerFragment(fragment: io.jallalio.neptune.scene.navigation.DrawerFragment) {
        fragment.configProvider = singletonComponent.configProviderProvider.get()
        fragment.obveTecNavigator = singletonComponent.sceneNavigatorProvider.get()
        fragment.webNavigator = activityComponent.browserLauncher
    }

    /**
     * The fragments based on app.hilt.fragment2.HiltFragment (Google Pay host, trip cancellation
     * reasons) have no injected fields.
     */
    override fun onInjected() {}

    /**
     * Collects the fragment that Hilt's manager passes before build().
     */
    class Builder(
        val singletonComponent: SingletonComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
        val activityComponent: ActivityComponentImpl,
    ) : FragmentComponentBuilder {

        var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): Builder {
            this.fragment = fragment
            return this
        }

        override fun build(): FragmentComponent =
            FragmentComponentImpl(
                singletonComponent,
                activityRetainedComponent,
                activityComponent,
                checkNotNull(fragment) { "Fragment must be set" },
            )
    }
}
