/*
 * Fills the injectable fields of many fragment types by assigning, in each inject method, values
 * taken from three sources: providers on the singleton component, providers on the activity
 * component, and nine fragment-level providers held by this class. Each fragment-level provider is
 * a SwitchingProvider tagged with an id and wrapped by DoubleCheckProvider.of. Its get() picks a
 * construction branch by that id and pulls further dependencies back through this component's own
 * provider fields. Builds that need the navigator or a map context use the Fragment passed to the
 * constructor, and the map builds call requireContext(), so they must run while that fragment is
 * attached. The view-model factory holder comes from the activity component, and child view
 * components are created through viewWithFragmentComponentBuilder.
 */
package app.di

import androidx.fragment.app.Fragment
import app.addressselection.ui.AddressSelectionFragment
import app.boarding2.BoardingAuthenticationFragment
import app.di.modules.FragmentModule
import app.di.modules.MapModule
import app.syreno.InputDialogFragment
import app.hilt.HiltViewModelFactories
import app.map.MapController
import app.map.MapDelegate
import app.map.MapDelegateHolder
import app.map.MapDelegateObserver
import app.map.clustering.MapCameraMovementIdler
import app.navigation.FragmentNavigator
import app.review.InAppReviewManager
import app.review.ReviewManagerProvider
import app.review.ReviewManagerProviderImpl
import app.review.ReviewPrompter
import app.review.di.ReviewModule
import app.trip.overview.QuaraDexSheetFragment
import app.calraNex.CalraNexFragment
import app.tripmap.TripMapResourceProvider
import com.google.android.gms.internal.measurement.g5_2
import deeplink.DeepLinkParseUseCase
import deeplink.DeepLinkResolver
import app.deeplink2.DeepLinkParser
import di.provider.DoubleCheckProvider
import di.provider.InstanceProvider
import io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityFragment
import io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailFragment
import io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationFragment
import io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameFragment
import io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberFragment
import io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationFragment
import io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeFragment
import io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanFragment
import io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionFragment
import io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestFragment
import io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsFragment
import io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyFragment
import io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameFragment
import io.jallalio.neptune.feature.customer.scene.consent.LegacyMarketingPermissionsConsentFragment
import io.jallalio.neptune.feature.customer.scene.consent.TermsAndConditionsConsentFragment
import io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationFragment
import io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalFragment
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment
import io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorFragment
import io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsFragment
import io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentFragment
import io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingDialog
import io.jallalio.neptune.feature.legal.scene.legal.LegalFragment
import io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesFragment
import io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsFragment
import io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsFragment
import io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewFragment
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationFragment
import io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationLegacyFragment
import io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingFragment
import io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardFragment
import io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodFragment
import io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataFragment
import io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseDialogFragment
import io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexFragment
import io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsFragment
import io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents.CustomerConsentsFragment
import io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.UncommittedPrebookedTripTimelineHeaderFragment
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackFragment
import io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackFragment
import io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoFragment
import io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressFragment
import io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapFragment
import io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexFragment
import io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdFragment
import io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsFragment
import io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestFragment
import io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceDialog
import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointDialog
import io.jallalio.neptune.feature.trip.history.ui.TripHistoryFragment
import io.jallalio.neptune.scene.SplashFragment
import io.jallalio.neptune.scene.navigation.DrawerFragment
import io.jallalio.neptune.shared.address.lookup.scene.AddressLookupDialog
import io.jallalio.neptune.shared.customer.phone.number.scene.CountrySelectorFragment
import io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressFragment
import io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredFragment
import io.jallalio.neptune.shared.map.scene.MapFragment
import io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionFragment
import io.jallalio.neptune.shared.payment.verification.scene.verification.PaymentVerificationFragment
import trip.details.TripDetailsFragment
import trip.flow.alerts.HiltTripRejectionAdHocDialog
import trip.guidance.AlriRioFragment

/**
 * Fragment-scoped component that injects fragments with singleton, activity and fragment level dependencies.
 */
class FragmentComponent(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activityComponent: ActivityComponentImpl,
    val mapModule: MapModule,
    val fragmentModule: FragmentModule,
    val reviewModule: ReviewModule,
    val tripMapModule: g5_2,
    val fragment: Fragment,
) : BaseFragmentComponent() {
    /**
     * Holds the component itself under a named field so viewWithFragmentComponentBuilder can pass
     * it on to child view components, which then reach these same fragment-level providers.
     */
    val fragmentComponent: FragmentComponent = this

    /**
     * Creating these fields builds no dependency, because SwitchingProvider only records its id
     * and calls its when branch on get(). Ids need not follow declaration order: this one is 0,
     * reviewPrompterProvider is 1 and reviewManagerProviderProvider is 2. Each id must select a
     * branch that builds the field's declared type, because get() casts without a runtime check.
     */
    var fragmentNavigatorProvider: InstanceProvider<FragmentNavigator> =
        DoubleCheckProvider.of(SwitchingProvider<FragmentNavigator>(singletonComponent, this, 0))
    /**
     * Feeds branch 1: building a ReviewPrompter first calls get() here, which runs branch 2 and
     * creates a ReviewManagerProviderImpl from the application context.
     */
    var reviewManagerProviderProvider: InstanceProvider<ReviewManagerProvider> =
        DoubleCheckProvider.of(SwitchingProvider<ReviewManagerProvider>(singletonComponent, this, 2))
    /**
     * Resolves to InAppReviewManager through branch 1, which depends on
     * reviewManagerProviderProvider declared just above.
     */
    var reviewPrompterProvider: InstanceProvider<ReviewPrompter> =
        DoubleCheckProvider.of(SwitchingProvider<ReviewPrompter>(singletonComponent, this, 1))
    /**
     * Branch 3 builds this from the application context alone, so unlike the map bindings it does
     * not need the fragment to be attached.
     */
    var tripMapResourceProviderProvider: InstanceProvider<TripMapResourceProvider> =
        DoubleCheckProvider.of(SwitchingProvider<TripMapResourceProvider>(singletonComponent, this, 3))
    /**
     * Declared before mapDelegateProvider because branch 5 reads it while building MapDelegate.
     * Order only matters if get() runs during construction, since a field read before its
     * initializer runs would still be null.
     */
    var mapCameraMovementIdlerProvider: InstanceProvider<MapCameraMovementIdler> =
        DoubleCheckProvider.of(SwitchingProvider<MapCameraMovementIdler>(singletonComponent, this, 6))
    /**
     * MapDelegateHolder, MapController and MapDelegateObserver, as well as MapFragment, all read
     * this field. Which MapDelegate object they share therefore rests on what this provider
     * returns, because branch 5 by itself builds a new MapDelegate on each call.
     */
    var mapDelegateProvider: InstanceProvider<MapDelegate> =
        DoubleCheckProvider.of(SwitchingProvider<MapDelegate>(singletonComponent, this, 5))
    /**
     * Branch 4 wraps whatever mapDelegateProvider returns, so the first get() here also triggers
     * branches 5 and 6.
     */
    var mapDelegateHolderProvider: InstanceProvider<MapDelegateHolder> =
        DoubleCheckProvider.of(SwitchingProvider<MapDelegateHolder>(singletonComponent, this, 4))
    /**
     * Branch 7 needs the config provider, the MapDelegate and the fragment's context, so it is
     * subject to the same attachment requirement as branch 5.
     */
    var mapControllerProvider: InstanceProvider<MapController> =
        DoubleCheckProvider.of(SwitchingProvider<MapController>(singletonComponent, this, 7))
    /**
     * Branch 8 builds the observer around the MapDelegate obtained through mapDelegateProvider.
     */
    var mapDelegateObserverProvider: InstanceProvider<MapDelegateObserver> =
        DoubleCheckProvider.of(SwitchingProvider<MapDelegateObserver>(singletonComponent, this, 8))

    /**
     * Each inject method reads its providers when it is called and assigns the results to the
     * fragment's fields. The parameter named fragment shadows the constructor property of the same
     * name, so these assignments reach the fragment being injected, while SwitchingProvider builds
     * from fragmentComponent.fragment.
     */
    override fun inject(fragment: TermsAndConditionsConsentFragment) {
        // Config comes from the singleton component and the router from the activity component, so
        // this method depends on both parents supplied at construction.
        fragment.configProvider = singletonComponent.configProviderProvider.get()
        fragment.router = activityComponent.routerProvider.get()
    }

    // Injectors of fragments without injected members have nothing to do.
    override fun injectMemberlessFirst() {}

    /**
     * Needs only the singleton analytics binding and touches no fragment-level provider.
     */
    override fun inject(fragment: TripHistoryFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    /**
     * Receives only the activity-level router; the other loyalty fragments below also take
     * analytics or nothing extra.
     */
    override fun inject(fragment: LoyaltyRegistrationLegacyFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun injectMemberlessSecond() {}

    override fun injectMemberlessThird() {}

    override fun injectMemberlessFourth() {}

    override fun injectMemberlessFifth() {}

    override fun injectMemberlessSixth() {}

    /**
     * The session manager is read from the singleton component, so every fragment given it here
     * receives whatever that provider hands out.
     */
    override fun inject(fragment: AuthenticationPhoneVerificationFragment) {
        fragment.sessionManager = singletonComponent.sessionManagerProvider.get()
    }

    /**
     * Router first, then analytics. The two reads are independent, so their order does not change
     * the result.
     */
    override fun inject(fragment: LegalFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    /**
     * Sets four fields, all from parent components; no fragment-level provider is involved.
     */
    override fun inject(fragment: LegacyMarketingPermissionsConsentFragment) {
        fragment.configProvider = singletonComponent.configProviderProvider.get()
        fragment.marketingPermissionsRepository = singletonComponent.marketingPermissionsRepositoryProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun inject(fragment: TripDetailsFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    /**
     * The coordinator comes from the activity component, so this fragment receives whatever that
     * provider returns for the current activity.
     */
    override fun inject(fragment: TripBillingAddressFragment) {
        fragment.tripBillingAddressCoordinator = activityComponent.tripBillingAddressCoordinatorProvider.get()
    }

    override fun inject(fragment: ObdeNexRenewalFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun injectMemberlessSeventh() {}

    /**
     * Feature flags come from the singleton component alongside the activity router; the other
     * authentication screens below use the same two sources in varying combinations.
     */
    override fun inject(fragment: AuthenticationNameFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
    }

    override fun injectMemberlessEighth() {}

    override fun inject(fragment: BillingAddressFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
        // The navigator comes from branch 0 and wraps the component's own fragment, which is not
        // necessarily the fragment passed to this method.
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    override fun injectMemberlessNinth() {}

    /**
     * Combines two singleton bindings with the fragment-level navigator. Calling
     * fragmentNavigatorProvider here is what may create the FragmentNavigator if no earlier
     * injection has asked for it.
     */
    override fun inject(fragment: AddCreditCardFragment) {
        fragment.configProvider = singletonComponent.configProviderProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    override fun injectMemberlessTenth() {}

    override fun injectMemberlessEleventh() {}

    override fun injectMemberlessTwelfth() {}

    override fun injectMemberlessThirteenth() {}

    override fun injectMemberlessFourteenth() {}

    /**
     * Both payment collaborators come from the singleton component, so verification state is not
     * tied to this fragment's lifetime by anything in this method.
     */
    override fun inject(fragment: PaymentVerificationFragment) {
        fragment.paymentRepository = singletonComponent.paymentRepositoryProvider.get()
        fragment.paymentVerificationHandler = singletonComponent.paymentVerificationHandlerProvider.get()
    }

    override fun inject(fragment: ObdeNexApplicationFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    /**
     * Gets only the navigator, built around the component's fragment by branch 0.
     */
    override fun inject(fragment: AddressLookupDialog) {
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    /**
     * Reads two activity-level bindings: the router and the coordinator specific to this screen.
     */
    override fun inject(fragment: AlriRioFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.alriRioCoordinator = activityComponent.alriRioCoordinatorProvider.get()
    }

    override fun inject(fragment: GooglePlayServicesAvailabilityFragment) {
        fragment.googlePlayServicesChecker = singletonComponent.googlePlayServicesCheckerProvider.get()
    }

    override fun inject(fragment: OnboardingFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    /**
     * The store comes from the singleton component, while the navigator is fragment-level.
     */
    override fun inject(fragment: CouponSelectionFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
        fragment.couponSelectionStore = singletonComponent.couponSelectionStoreProvider.get()
    }

    override fun injectMemberlessFifteenth() {}

    override fun injectMemberlessSixteenth() {}

    override fun injectMemberlessSeventeenth() {}

    /**
     * Gets only the boarding coordinator from the activity component.
     */
    override fun inject(fragment: BoardingAuthenticationFragment) {
        fragment.boardingCoordinator = activityComponent.boardingCoordinatorProvider.get()
    }

    /**
     * The update checker is a singleton binding. SplashFragment receives the same binding, so both
     * screens read it from one provider.
     */
    override fun inject(fragment: ForceUpdateRequiredFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.appUpdateChecker = singletonComponent.appUpdateCheckerProvider.get()
    }

    override fun injectMemberlessEighteenth() {}

    override fun inject(fragment: MarketingPermissionConsentFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun inject(fragment: CountrySelectorFragment) {
        fragment.countryRepository = singletonComponent.countryRepositoryProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    override fun inject(fragment: AddPaymentMethodFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    override fun injectMemberlessNineteenth() {}

    override fun injectMemberlessTwentieth() {}

    /**
     * Same two sources as AuthenticationNameFragment: the activity router and singleton feature
     * flags.
     */
    override fun inject(fragment: AddressSelectionFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
    }

    override fun injectMemberlessTwentyFirst() {}

    override fun injectMemberlessTwentySecond() {}

    override fun inject(fragment: PaymentDataFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    /**
     * Coordinator-backed screens such as this one take their coordinator from the activity
     * component rather than from this class's own providers.
     */
    override fun inject(fragment: AddCouponFragment) {
        fragment.addCouponCoordinator = activityComponent.addCouponCoordinatorProvider.get()
    }

    /**
     * Reading the holder first runs branch 4, which calls mapDelegateProvider (branch 5), which in
     * turn calls mapCameraMovementIdlerProvider (branch 6). The controller and observer then read
     * mapDelegateProvider again, as does the final field. The fragment must be attached when this
     * runs, because branches 5 and 7 call requireContext().
     */
    override fun inject(fragment: MapFragment) {
        fragment.mapDelegateHolder = mapDelegateHolderProvider.get()
        fragment.mapController = mapControllerProvider.get()
        fragment.mapDelegateObserver = mapDelegateObserverProvider.get()
        fragment.mapDelegate = mapDelegateProvider.get()
    }

    override fun injectMemberlessTwentyThird() {}

    /**
     * Takes a single coordinator from the activity component.
     */
    override fun inject(fragment: ZenvoMexAdFragment) {
        fragment.zenvoMexAdCoordinator = activityComponent.zenvoMexAdCoordinatorProvider.get()
    }

    /**
     * Delegates to the activity component, so fragments injected here get the same factory holder
     * as their activity.
     */
    override fun getViewModelFactoryHolder(): HiltViewModelFactories.FactoryHolder =
        activityComponent.getViewModelFactoryHolder()

    override fun injectMemberlessTwentyFourth() {}

    override fun injectMemberlessTwentyFifth() {}

    override fun injectMemberlessTwentySixth() {}

    /**
     * Sets three fields, two from the singleton component and the router from the activity
     * component.
     */
    override fun inject(fragment: AccountAndPrivacyFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
        fragment.router = activityComponent.routerProvider.get()
    }

    /**
     * The review prompter resolves through branch 1 to an InAppReviewManager, which itself obtains
     * a ReviewManagerProviderImpl through branch 2. The coordinator is an activity-level binding.
     */
    override fun inject(fragment: TelvoZoFragment) {
        fragment.reviewPrompter = reviewPrompterProvider.get()
        fragment.telvoZoCoordinator = activityComponent.telvoZoCoordinatorProvider.get()
    }

    /**
     * Follows the same pattern as CouponSelectionFragment: singleton analytics, the fragment-level
     * navigator and a singleton store.
     */
    override fun inject(fragment: VallaVanFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
        fragment.vallaVanStore = singletonComponent.vallaVanStoreProvider.get()
    }

    /**
     * Receives only the router, even though it is a dialog fragment.
     */
    override fun inject(fragment: PackagePurchaseDialogFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun injectMemberlessTwentySeventh() {}

    override fun injectMemberlessTwentyEighth() {}

    override fun injectMemberlessTwentyNinth() {}

    /**
     * Sets three fields: the activity router plus singleton config and feature flags.
     */
    override fun inject(fragment: DrawerFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.configProvider = singletonComponent.configProviderProvider.get()
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
    }

    /**
     * Only the navigator. LegacyFeedbackFragment below also receives analytics.
     */
    override fun inject(fragment: FeedbackFragment) {
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    /**
     * Reads from all three sources: activity router, singleton analytics and the fragment-level
     * navigator.
     */
    override fun inject(fragment: ZenvoMexFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    override fun injectMemberlessThirtieth() {}

    /**
     * Takes a single coordinator from the activity component.
     */
    override fun inject(fragment: TripPriceReductionsFragment) {
        fragment.tripPriceReductionsCoordinator = activityComponent.tripPriceReductionsCoordinatorProvider.get()
    }

    override fun injectMemberlessThirtyFirst() {}

    override fun injectMemberlessThirtySecond() {}

    override fun inject(fragment: LegacyFeedbackFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    override fun injectMemberlessThirtyThird() {}

    /**
     * Same pair as LegacyFeedbackFragment: analytics and the fragment-level navigator.
     */
    override fun inject(fragment: ProfileChangeNameFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    override fun injectMemberlessThirtyFourth() {}

    /**
     * Both fields come from the singleton component.
     */
    override fun inject(fragment: LoyaltyDetailsFragment) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
        fragment.loyaltyRepository = singletonComponent.loyaltyRepositoryProvider.get()
    }

    override fun injectMemberlessThirtyFifth() {}

    override fun inject(fragment: BrivaTorAgreementsFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    /**
     * The coordinator is an activity-level binding.
     */
    override fun inject(fragment: QuaveLorEntryPointDialog) {
        fragment.quaveLorCoordinator = activityComponent.quaveLorCoordinatorProvider.get()
    }

    override fun injectMemberlessThirtySixth() {}

    override fun inject(fragment: AuthenticationPhoneNumberFragment) {
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun inject(fragment: LoyaltyRegistrationFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    /**
     * Session manager and feature flags are both singleton bindings.
     */
    override fun inject(fragment: AuthenticationEmailVerificationFragment) {
        fragment.sessionManager = singletonComponent.sessionManagerProvider.get()
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
    }

    override fun inject(fragment: AuthenticationWelcomeFragment) {
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    override fun inject(fragment: ProfileHomeFragment) {
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    /**
     * Takes a single coordinator from the activity component.
     */
    override fun inject(fragment: CustomerConsentsFragment) {
        fragment.customerConsentsCoordinator = activityComponent.customerConsentsCoordinatorProvider.get()
    }

    override fun inject(fragment: TripAlertsFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun inject(fragment: AuthenticationEmailFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun inject(fragment: ProfileAccessibilitySettingsFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    /**
     * Router and analytics come from the two parent components; the order of the assignments is
     * not significant.
     */
    override fun inject(fragment: SoftwareLicensesFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    override fun injectMemberlessThirtySeventh() {}

    /**
     * Only the activity router is needed.
     */
    override fun inject(fragment: UncommittedPrebookedTripTimelineHeaderFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun injectMemberlessThirtyEighth() {}

    override fun injectMemberlessThirtyNinth() {}

    override fun inject(fragment: WheelchairAccessibleVehicleGuidanceDialog) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun inject(fragment: CompletedMissionsFragment) {
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
    }

    override fun inject(fragment: BrivaTorFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun injectMemberlessFortieth() {}

    /**
     * Only the activity router is needed.
     */
    override fun inject(fragment: HiltTripRejectionAdHocDialog) {
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun injectMemberlessFortyFirst() {}

    override fun injectMemberlessFortySecond() {}

    override fun injectMemberlessFortyThird() {}

    /**
     * Router from the activity component, analytics from the singleton component.
     */
    override fun inject(fragment: LoyaltyOverviewFragment) {
        fragment.router = activityComponent.routerProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    override fun inject(fragment: CalraNexFragment) {
        fragment.configProvider = singletonComponent.configProviderProvider.get()
    }

    /**
     * Only singleton feature flags are needed.
     */
    override fun inject(fragment: QuaraDexSheetFragment) {
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
    }

    override fun inject(fragment: DriverTippingDialog) {
        fragment.analytics = singletonComponent.analyticsProvider.get()
    }

    /**
     * Takes a single coordinator from the activity component.
     */
    override fun inject(fragment: PrebookingsButtonFragment) {
        fragment.prebookingsButtonCoordinator = activityComponent.prebookingsButtonCoordinatorProvider.get()
    }

    override fun inject(fragment: TripRequestFragment) {
        fragment.router = activityComponent.routerProvider.get()
    }

    /**
     * Feature flags come from the singleton component and the router from the activity component.
     */
    override fun inject(fragment: PermissionRequestFragment) {
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
        fragment.router = activityComponent.routerProvider.get()
    }

    override fun injectMemberlessFortyFourth() {}

    /**
     * Takes a single coordinator from the activity component.
     */
    override fun inject(fragment: PaymentMethodSelectionFragment) {
        fragment.paymentMethodSelectionCoordinator = activityComponent.paymentMethodSelectionCoordinatorProvider.get()
    }

    /**
     * A new builder is created on every call and receives all three parent components plus this
     * one, so views built from it can resolve bindings at every level.
     */
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder =
        ViewWithFragmentComponentBuilder(singletonComponent, activityRetainedComponent, activityComponent, fragmentComponent)

    override fun injectMemberlessFortyFifth() {}

    /**
     * Most fields come from singleton providers. The two deep-link collaborators are instead
     * constructed directly, so each call to this method creates new ones that no provider retains.
     */
    override fun inject(fragment: SplashFragment) {
        fragment.appInitializer = singletonComponent.appInitializerProvider.get()
        fragment.analytics = singletonComponent.analyticsProvider.get()
        // Reaches the application context and the deep-link repository through the activity
        // component's singleton component rather than the singletonComponent property.
        val activitySingletonComponent = activityComponent.singletonComponent
        // The resolver gets its own DeepLinkParser built from the application context together
        // with the deep-link repository.
        fragment.deepLinkResolver = DeepLinkResolver(
            DeepLinkParser(activitySingletonComponent.applicationContext()),
            activitySingletonComponent.deepLinkRepositoryProvider.get(),
        )
        fragment.sessionManager = singletonComponent.sessionManagerProvider.get()
        // A second DeepLinkParser is created here, separate from the one inside the resolver, so
        // the two collaborators do not share a parser object.
        fragment.deepLinkParseUseCase =
            DeepLinkParseUseCase(DeepLinkParser(activityComponent.singletonComponent.applicationContext()))
        fragment.featureFlags = singletonComponent.featureFlagsProvider.get()
        fragment.appUpdateChecker = singletonComponent.appUpdateCheckerProvider.get()
    }

    /**
     * The coordinator comes from the activity component. The resource provider comes from branch
     * 3, which needs only the application context.
     */
    override fun inject(fragment: TripMapFragment) {
        fragment.tripMapCoordinator = activityComponent.tripMapCoordinatorProvider.get()
        fragment.tripMapResourceProvider = tripMapResourceProviderProvider.get()
    }

    override fun injectMemberlessFortySixth() {}

    /**
     * The trip repository is a singleton binding.
     */
    override fun inject(fragment: QuaraDexFragment) {
        fragment.tripRepository = singletonComponent.tripRepositoryProvider.get()
    }

    /**
     * The navigator from branch 0 wraps the component's fragment.
     */
    override fun inject(fragment: InputDialogFragment) {
        fragment.fragmentNavigator = fragmentNavigatorProvider.get()
    }

    override fun injectMemberlessFortySeventh() {}

    override fun injectMemberlessFortyEighth() {}

    /**
     * Creates the fragment-scoped dependency selected by [id].
     */
    class SwitchingProvider<T>(
        val singletonComponent: SingletonComponentImpl,
        val fragmentComponent: FragmentComponent,
        val id: Int,
    ) : InstanceProvider<T> {

        /**
         * The cast to T cannot be checked at run time because of erasure. If an id picks a branch
         * whose type differs from the field's type, no error occurs here; a ClassCastException
         * appears later, where the caller uses the value.
         */
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            // Dispatches on the id given at construction and builds a new object on every call.
            // Any dependency that is itself fragment-level is fetched through fragmentComponent's
            // provider fields, not built inline, and an id with no branch throws AssertionError
            // carrying that id.
            return when (id) {
                // Built around the Fragment this component was created for, so every navigator
                // from here is tied to that fragment.
                0 -> FragmentNavigator(fragmentComponent.fragment) as T
                // For example, reviewPrompterProvider.get() reaches this branch, which calls
                // reviewManagerProviderProvider.get(). That runs branch 2 and creates a
                // ReviewManagerProviderImpl from the application context, which is passed into the
                // InAppReviewManager.
                1 -> InAppReviewManager(fragmentComponent.reviewManagerProviderProvider.get()) as T
                2 -> ReviewManagerProviderImpl(singletonComponent.applicationContext()) as T
                3 -> TripMapResourceProvider(singletonComponent.applicationContext()) as T
                // Depends on the MapDelegate returned by mapDelegateProvider, so building a holder
                // also builds the delegate chain if no delegate exists yet.
                4 -> MapDelegateHolder(fragmentComponent.mapDelegateProvider.get()) as T
                // Gathers config, the camera idler from branch 6, the main dispatcher and the
                // fragment's context, then constructs MapDelegate.
                5 -> {
                    val configProvider = singletonComponent.configProviderProvider.get()
                    val mapCameraMovementIdler = fragmentComponent.mapCameraMovementIdlerProvider.get()
                    val mainDispatcher = singletonComponent.dispatcherModule.mainDispatcher
                    // requireContext() throws IllegalStateException when the fragment is not
                    // attached, so this branch runs only during attachment or later.
                    val context = fragmentComponent.fragment.requireContext()
                    MapDelegate(context, configProvider, mapCameraMovementIdler, mainDispatcher) as T
                }
                // Needs only the main dispatcher from the singleton component's dispatcher module.
                6 -> MapCameraMovementIdler(singletonComponent.dispatcherModule.mainDispatcher) as T
                7 -> {
                    val configProvider = singletonComponent.configProviderProvider.get()
                    val mapDelegate = fragmentComponent.mapDelegateProvider.get()
                    // As in branch 5, requireContext() requires the fragment to be attached when
                    // the controller is built.
                    val context = fragmentComponent.fragment.requireContext()
                    MapController(context, configProvider, mapDelegate) as T
                }
                // Takes the delegate from mapDelegateProvider, the same field the holder and
                // controller read.
                8 -> MapDelegateObserver(fragmentComponent.mapDelegateProvider.get()) as T
                else -> throw AssertionError(id)
            }
        }
    }
}
