/*
 * Wires activity-scoped dependencies for the splash and main activities on top of an AppComponent.
 * Each binding field wraps a SwitchingProvider whose integer id picks, in one when branch, how the
 * value is produced. Id 0 builds a CustomTabsLauncher and id 2 builds a TripNavigator; ids 1 and 3
 * to 13 each read one callback property off the TripNavigator that flowDependencies supplies. The
 * two activity inject methods assign fields on the passed activity, partly from these bindings and
 * partly straight from AppComponent. getEntries, getViewModelFactory and getSceneCoordinator
 * construct their dependency holders from appComponent and activityModule on every call.
 */
package app.di

import android.app.Activity
import auth.AuthService
import app.boarding2.BoardingNavigationActions
import browser.BrowserLauncher
import browser.CustomTabsLauncher
import deeplink.DeepLinkParseUseCase
import deeplink.DeepLinkResolver
import feedback.TripFeedbackNavigationActions
import app.injection.FlowModule
import io.jallalio.neptune.activity.SplashActivity
import io.jallalio.neptune.scene.MainActivity
import mainscene.MainPresenter
import mainscene.MainRouter
import app.navigation2.TripNavigator
import app.deeplink2.DeepLinkParser
import paymentmode.PaymentModeCallback
import paymentselection.PaymentModeSelectCallback
import pickup.PickupStopPreviewCallback
import prebooking.PrebookingListCallback
import preferences.RidePreferenceCallback
import pelbevo.PelbeVoAction
import providers.CustomTabsModule
import scheduling.SchedulingCallback
import quavelor.NegativeQuaveLorCallback
import terms.ActionHandler

/**
 * Holds one activity's bindings. appComponent supplies the app-wide values, and activity is the
 * Activity handed to CustomTabsLauncher and TripNavigator. activityModule is passed to every
 * ReceiverDependencies and ViewModelDependencies built here.
 */
class ActivityComponent(
  val appComponent: AppComponent,
  val activityModule: ActivityComponentImpl,
  val flowModule: FlowModule,
  val customTabsModule: CustomTabsModule,
  val activity: Activity,
) : BaseComponent() {
  /**
   * Alias for this, passed to ViewModelDependencies in getSceneCoordinator so that each instance
   * built there receives this component.
   */
  val self: ActivityComponent = this

  /**
   * Binding id 0, typed BrowserLauncher. Its value comes from SwitchingProvider branch 0, a
   * CustomTabsLauncher built from activity and the app-wide customTabsConnectionProvider.
   * injectMainActivity assigns it to appInitializer.
   */
  var customTabsConnection: qj0.a_2<BrowserLauncher> =
      tl.a_2.a(SwitchingProvider<BrowserLauncher>(appComponent, this, 0))

  /**
   * Binding id 2, a TripNavigator built from activity and configProvider. Ids 1 and 3 to 13 call
   * get on this field inside SwitchingProvider.get, so it must already be assigned before any of
   * those bindings is asked for a value. It is declared before all of them, and fields initialise
   * in declaration order, which keeps that rule during construction.
   */
  var flowDependencies: qj0.a_2<TripNavigator> =
      tl.a_2.a(SwitchingProvider<TripNavigator>(appComponent, this, 2))

  /**
   * Binding id 1; ids do not follow declaration order, since this field has id 1 and
   * flowDependencies above has id 2. Trace of a get: branch 1 calls flowDependencies.get() for a
   * TripNavigator, reads its boardingAuthenticationCallback, passes that to zc.z_2.a and returns
   * it cast to BoardingNavigationActions.
   */
  var boardingAuthenticationCallbackProvider: qj0.a_2<BoardingNavigationActions> =
      tl.a_2.a(SwitchingProvider<BoardingNavigationActions>(appComponent, this, 1))

  /**
   * Binding id 3, typed ActionHandler, filled from the TripNavigator's termsAndConditionsCallback.
   */
  var termsAndConditionsCallbackProvider: qj0.a_2<ActionHandler> =
      tl.a_2.a(SwitchingProvider<ActionHandler>(appComponent, this, 3))

  /**
   * Binding id 4, typed TripFeedbackNavigationActions, filled from tripSelectCallback.
   */
  var tripSelectCallbackProvider: qj0.a_2<TripFeedbackNavigationActions> =
      tl.a_2.a(SwitchingProvider<TripFeedbackNavigationActions>(appComponent, this, 4))

  /**
   * Binding id 5, typed PaymentModeSelectCallback, filled from paymentModeSelectCallback.
   */
  var paymentModeSelectCallbackProvider: qj0.a_2<PaymentModeSelectCallback> =
      tl.a_2.a(SwitchingProvider<PaymentModeSelectCallback>(appComponent, this, 5))

  /**
   * Binding id 6, filled from pickupStopPreviewCallback.
   */
  var pickupStopPreviewCallbackProvider: qj0.a_2<PickupStopPreviewCallback> =
      tl.a_2.a(SwitchingProvider<PickupStopPreviewCallback>(appComponent, this, 6))

  /**
   * Binding id 7, filled from schedulingCallback.
   */
  var schedulingCallbackProvider: qj0.a_2<SchedulingCallback> =
      tl.a_2.a(SwitchingProvider<SchedulingCallback>(appComponent, this, 7))

  /**
   * Binding id 8, filled from prebookingListCallback.
   */
  var prebookingListCallbackProvider: qj0.a_2<PrebookingListCallback> =
      tl.a_2.a(SwitchingProvider<PrebookingListCallback>(appComponent, this, 8))

  /**
   * Binding id 9: reads couponSelectionCallback but is typed AuthService. The type argument here
   * and the property's runtime type must agree, because the cast in SwitchingProvider.get is
   * unchecked.
   */
  var couponSelectionCallbackProvider: qj0.a_2<AuthService> =
      tl.a_2.a(SwitchingProvider<AuthService>(appComponent, this, 9))

  /**
   * Binding id 10, filled from ridePreferenceCallback.
   */
  var ridePreferenceCallbackProvider: qj0.a_2<RidePreferenceCallback> =
      tl.a_2.a(SwitchingProvider<RidePreferenceCallback>(appComponent, this, 10))

  /**
   * Binding id 11, typed PelbeVoAction, filled from couponSelectionFromHomeCallback.
   */
  var couponSelectionFromHomeCallbackProvider: qj0.a_2<PelbeVoAction> =
      tl.a_2.a(SwitchingProvider<PelbeVoAction>(appComponent, this, 11))

  /**
   * Binding id 12, filled from negativeQuaveLorCallback.
   */
  var negativeQuaveLorCallbackProvider: qj0.a_2<NegativeQuaveLorCallback> =
      tl.a_2.a(SwitchingProvider<NegativeQuaveLorCallback>(appComponent, this, 12))

  /**
   * Binding id 13, the highest id in use. A new binding needs both a new field here and a new
   * branch in SwitchingProvider.get; otherwise its get throws AssertionError with the unknown id.
   */
  var paymentModeCallbackProvider: qj0.a_2<PaymentModeCallback> =
      tl.a_2.a(SwitchingProvider<PaymentModeCallback>(appComponent, this, 13))

  /**
   * Pairs the class-name list with a ReceiverDependencies built from appComponent and
   * activityModule. Each call invokes getClassNames again and constructs another
   * ReceiverDependencies, so callers cannot count on getting the same holder twice.
   */
  public override fun getEntries(): pl.a_2.c_2 =
      pl.a_2.c_2(getClassNames(), ReceiverDependencies(appComponent, activityModule))

  public override fun inject2() {}

  /**
   * Returns fully qualified class names, each containing ViewModel, which getEntries passes as the
   * first argument to pl.a_2.c_2. The first six go in as separate arguments and the rest through a
   * spread array. Adding or renaming a view model class means editing these strings by hand,
   * because the compiler does not check plain strings against real classes.
   */
  public override fun getClassNames(): qh.g_2<String> =
      qh.g_2.u(
          "io.jallalio.neptune.feature.customer.scene.accountprivacy.AccountAndPrivacyViewModel",
          "io.jallalio.neptune.feature.trip.flow.pelbevo.scene.addcoupon.AddCouponViewModel",
          "io.jallalio.neptune.feature.payment.data.scene.addcreditcard.AddCreditCardViewModel",
          "io.jallalio.neptune.feature.payment.data.scene.addpaymentmethod.AddPaymentMethodViewModel",
          "io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel",
          "io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.outofservicearea.AddressInfoOutOfServiceAreaViewModel",
          *arrayOf(
              "io.jallalio.neptune.shared.address.lookup.scene.AddressLookupViewModel",
              "io.jallalio.neptune.feature.trip.flow.address.selection.scene.AddressSelectionViewModel",
              "io.jallalio.neptune.feature.debugmenu.scene.appmoreinfo.AppMoreInfoDebugViewModel",
              "io.jallalio.neptune.scene.AppSessionStartViewModel",
              "io.jallalio.neptune.feature.authentication.scene.emailverification.AuthenticationEmailVerificationViewModel",
              "io.jallalio.neptune.feature.authentication.scene.email.AuthenticationEmailViewModel",
              "io.jallalio.neptune.feature.authentication.scene.name.AuthenticationNameViewModel",
              "io.jallalio.neptune.feature.authentication.scene.phonenumber.AuthenticationPhoneNumberViewModel",
              "io.jallalio.neptune.feature.authentication.scene.phoneverification.AuthenticationPhoneVerificationViewModel",
              "io.jallalio.neptune.feature.authentication.scene.welcome.AuthenticationWelcomeViewModel",
              "io.jallalio.neptune.shared.financial.documents.billing.scene.billingaddress.BillingAddressViewModel",
              "io.jallalio.neptune.feature.trip.flow.boarding.authentication.debug.ui.BoardingAuthenticationDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthenticationentrypoint.BoardingAuthenticationEntryPointViewModel",
              "io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.boardingauthentication.BoardingAuthenticationViewModel",
              "io.jallalio.neptune.feature.loyalty.scene.completedmissions.CompletedMissionsViewModel",
              "io.jallalio.neptune.shared.coupon.debug.ui.CouponDebugViewModel",
              "io.jallalio.neptune.feature.vallavan.scene.vallavan.VallaVanViewModel",
              "io.jallalio.neptune.feature.couponselection.scene.couponselection.CouponSelectionViewModel",
              "io.jallalio.neptune.feature.customer.scene.consent.CustomerConsentVersionsViewModel",
              "io.jallalio.neptune.feature.trip.flow.customer.consents.scene.customerconsents.CustomerConsentsViewModel",
              "io.jallalio.neptune.feature.customer.debug.ui.CustomerDebugViewModel",
              "io.jallalio.neptune.shared.customer.email.verification.debug.ui.CustomerEmailVerificationDebugViewModel",
              "io.jallalio.neptune.core.customer.feature.allowlist.debug.ui.CustomerFeatureAllowlistDebugViewModel",
              "io.jallalio.neptune.feature.customer.permissions.debug.ui.CustomerPermissionsDebugViewModel",
              "io.jallalio.neptune.feature.customer.scene.CustomerProfileViewModel",
              "io.jallalio.neptune.feature.debugmenu.scene.debugmenu.DebugMenuViewModel",
              "io.jallalio.neptune.core.navigation.deeplink.debug.ui.DeepLinkDebugViewModel",
              "io.jallalio.neptune.shared.debug.design.ui.design.DesignDebugViewModel",
              "io.jallalio.neptune.shared.debug.devtools.ui.devtools.DevToolsDebugViewModel",
              "io.jallalio.neptune.feature.customer.scene.disabilitystatusapplication.ObdeNexApplicationViewModel",
              "io.jallalio.neptune.feature.customer.scene.disabilitystatusrenewal.ObdeNexRenewalViewModel",
              "io.jallalio.neptune.scene.navigation.DrawerViewModel",
              "io.jallalio.neptune.shared.driver.tipping.debug.ui.DriverTippingDebugViewModel",
              "io.jallalio.neptune.feature.driver.tipping.scene.drivertipping.DriverTippingViewModel",
              "io.jallalio.neptune.shared.debug.design.ui.emodialogs.emodialogdemo.EmoDialogDemoViewModel",
              "io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoillustrationdialogdemo.EmoIllustrationDialogDemoViewModel",
              "io.jallalio.neptune.shared.debug.design.ui.emodialogs.emoinputdialogdemo.SyreNoDialogDemoViewModel",
              "io.jallalio.neptune.shared.debug.design.ui.emodialogs.emooptionsdialogdemo.EmoOptionsDialogDemoViewModel",
              "io.jallalio.neptune.shared.debug.design.ui.emodialogs.emopopupdemo.EmoPopupDemoViewModel",
              "io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.FeedbackViewModel",
              "io.jallalio.neptune.shared.financial.documents.debug.ui.FinancialDocumentsDebugViewModel",
              "io.jallalio.neptune.shared.force.update.debug.ui.ForceUpdateDebugViewModel",
              "io.jallalio.neptune.shared.force.update.scene.ForceUpdateRequiredViewModel",
              "io.jallalio.neptune.shared.googlepay.debug.ui.GooglePayDebugViewModel",
              "io.jallalio.neptune.core.google.play.services.helper.scene.GooglePlayServicesAvailabilityViewModel",
              "io.jallalio.neptune.feature.trip.flow.address.selection.scene.HeadlessAddressSelectionViewModel",
              "io.jallalio.neptune.shared.googlepay.scene.googlepayevo.HeadlessGooglePayEvoViewModel",
              "io.jallalio.neptune.shared.googlepay.scene.googlepay.HeadlessGooglePayViewModel",
              "io.jallalio.neptune.shared.payment.transactions.scene.paymentauthorization.HeadlessPaymentAuthorizationViewModel",
              "io.jallalio.neptune.shared.payment.verification.scene.verification.HeadlessPaymentVerificationViewModel",
              "io.jallalio.neptune.shared.tipping.payment.scene.calvevio.HeadlessCalveVioViewModel",
              "io.jallalio.neptune.feature.trip.payment.scene.initiation.HeadlessTripPaymentInitiationViewModel",
              "io.jallalio.neptune.feature.trip.payment.scene.verification.HeadlessTripPaymentVerificationViewModel",
              "io.jallalio.neptune.feature.customer.scene.hvvpartnershipagreements.BrivaTorAgreementsViewModel",
              "io.jallalio.neptune.feature.customer.scene.brivator.BrivaTorViewModel",
              "io.jallalio.neptune.feature.trip.flow.overview.scene.iotindicator.IotIndicatorViewModel",
              "io.jallalio.neptune.feature.trip.flow.feedback.scene.feedback.LegacyFeedbackViewModel",
              "io.jallalio.neptune.feature.legal.scene.legal.LegalViewModel",
              "io.jallalio.neptune.core.location.scene.LocationAcquisitionViewModel",
              "io.jallalio.neptune.core.logging.debug.ui.LoggingDebugViewModel",
              "io.jallalio.neptune.feature.loyalty.debug.ui.JalreVikViewModel",
              "io.jallalio.neptune.feature.loyalty.scene.details.LoyaltyDetailsViewModel",
              "io.jallalio.neptune.feature.loyalty.scene.overview.LoyaltyOverviewViewModel",
              "io.jallalio.neptune.feature.loyalty.scene.registration.LoyaltyRegistrationViewModel",
              "io.jallalio.neptune.scene.MainViewModel",
              "io.jallalio.neptune.shared.map.debug.ui.MapDebugViewModel",
              "io.jallalio.neptune.shared.map.scene.MapViewModel",
              "io.jallalio.neptune.core.marketing.debug.ui.MarketingDebugViewModel",
              "io.jallalio.neptune.feature.customer.scene.marketingconsent.MarketingPermissionConsentViewModel",
              "io.jallalio.neptune.feature.trip.flow.quavelor.scene.negative.NegativeQuaveLorViewModel",
              "io.jallalio.neptune.shared.debug.network.ui.NetworkDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.nfcboardingauthentication.DranoVikAuthenticationViewModel",
              "io.jallalio.neptune.core.nfc.debug.ui.MilaVioViewModel",
              "io.jallalio.neptune.shared.notifications.debug.ui.NotificationsDebugViewModel",
              "io.jallalio.neptune.feature.offer.details.scene.veldevia.OfferDetailsVeldeViaViewModel",
              "io.jallalio.neptune.feature.offer.details.scene.serviceclass.OfferDetailsServiceClassViewModel",
              "io.jallalio.neptune.feature.offer.details.scene.tripdetails.OfferDetailsTripDetailsViewModel",
              "io.jallalio.neptune.feature.offer.details.scene.OfferDetailsViewModel",
              "io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModelOld",
              "io.jallalio.neptune.feature.trip.flow.order.ui.ralvito.RalviToViewModel",
              "io.jallalio.neptune.feature.onboarding.scene.onboarding.OnboardingViewModel",
              "io.jallalio.neptune.feature.payment.packages.scene.packagepurchase.PackagePurchaseViewModel",
              "io.jallalio.neptune.feature.payment.data.debug.ui.PaymentDataDebugViewModel",
              "io.jallalio.neptune.feature.payment.data.scene.paymentdata.PaymentDataViewModel",
              "io.jallalio.neptune.shared.payment.method.selection.scene.paymentmethodselection.PaymentMethodSelectionViewModel",
              "io.jallalio.neptune.shared.paymentmethods.debug.ui.PaymentMethodsDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.pelbevo.scene.paymentpackagesad.ZenvoMexAdViewModel",
              "io.jallalio.neptune.feature.payment.packages.debug.ui.ZenvoMexDebugViewModel",
              "io.jallalio.neptune.feature.payment.packages.scene.zenvomex.ZenvoMexViewModel",
              "io.jallalio.neptune.shared.payment.transactions.debug.ui.PaymentTransactionsDebugViewModel",
              "io.jallalio.neptune.shared.payment.verification.debug.ui.PaymentVerificationDebugViewModel",
              "io.jallalio.neptune.shared.pedestrian.guidance.debug.ui.BraroRaDebugViewModel",
              "io.jallalio.neptune.feature.customer.permissions.scene.PermissionRequestViewModel",
              "io.jallalio.neptune.core.permission.scene.PermissionViewModel",
              "io.jallalio.neptune.feature.trip.flow.map.scene.pickupstoppreview.PickupStopPreviewViewModel",
              "io.jallalio.neptune.shared.popup.manager.scene.PopupManagerViewModel",
              "io.jallalio.neptune.shared.trip.flow.prebooking.debug.ui.PrebookingDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.prebooking.scene.list.PrebookingListViewModel",
              "io.jallalio.neptune.feature.trip.flow.prebooking.scene.button.PrebookingsButtonViewModel",
              "io.jallalio.neptune.feature.customer.scene.accessibility.ProfileAccessibilitySettingsViewModel",
              "io.jallalio.neptune.feature.customer.scene.changename.ProfileChangeNameViewModel",
              "io.jallalio.neptune.feature.customer.scene.emailresend.ProfileEmailResendViewModel",
              "io.jallalio.neptune.feature.customer.scene.home.ProfileHomeViewModel",
              "io.jallalio.neptune.shared.pusher.debug.ui.connectivitymonitoring.PusherConnectivityMonitoringViewModel",
              "io.jallalio.neptune.shared.pusher.debug.ui.pusher.CaltaVexViewModel",
              "io.jallalio.neptune.shared.pusher.debug.ui.dalvovio.PusherDalvoVioViewModel",
              "io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.TripAlertsDebugViewModel",
              "io.jallalio.neptune.shared.pusher.debug.ui.topics.PusherTopicsDebugViewModel",
              "io.jallalio.neptune.feature.referral.program.debug.ui.ReferralProgramDebugViewModel",
              "io.jallalio.neptune.shared.debug.devtools.ui.remoteconfig.RemoteConfigInspectorViewModel",
              "io.jallalio.neptune.feature.trip.flow.scheduling.scene.scheduling.SchedulingViewModel",
              "io.jallalio.neptune.shared.service.area.debug.ui.ServiceAreaDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.boarding.authentication.scene.simpleboardingauthentication.SimpleBoardingAuthenticationViewModel",
              "io.jallalio.neptune.feature.legal.scene.softwareLicenses.SoftwareLicensesViewModel",
              "io.jallalio.neptune.scene.SplashViewModel",
              "io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel",
              "io.jallalio.neptune.feature.trip.flow.alerts.debug.ui.TripAlertsDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.alerts.scene.TripAlertsViewModel",
              "io.jallalio.neptune.feature.trip.flow.financial.documents.billing.scene.tripbillingaddress.TripBillingAddressViewModel",
              "io.jallalio.neptune.shared.trip.flow.booking.debug.ui.bookingparameters.ZalroNorBookingParametersViewModel",
              "io.jallalio.neptune.shared.trip.flow.booking.debug.ui.misc.ZalroNorMiscDebugViewModel",
              "io.jallalio.neptune.shared.trip.flow.booking.debug.ui.offer.ZalroNorOfferDebugViewModel",
              "io.jallalio.neptune.shared.trip.flow.booking.debug.ui.order.ZalroNorOrderDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.cancel.scene.TripCancelViewModel",
              "io.jallalio.neptune.feature.trip.flow.cancellation.reasons.debug.ui.TripCancellationReasonsDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.cancellation.reasons.scene.TripCancellationReasonsViewModel",
              "io.jallalio.neptune.feature.trip.flow.close.scene.TripCloseViewModel",
              "io.jallalio.neptune.feature.trip.flow.eta.scene.destinationoverview.TripDestinationOverviewViewModel",
              "io.jallalio.neptune.shared.trip.flow.experience.debug.ui.BelteRixDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.feedback.debug.ui.TelvoZoDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.feedback.scene.telvozo.TelvoZoViewModel",
              "io.jallalio.neptune.shared.trip.flow.core.debug.ui.ZenteVanDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.overview.scene.tripflowpermission.ZenteVanPermissionViewModel",
              "io.jallalio.neptune.shared.trip.flow.greeting.debug.ui.TripGreetingDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.guidance.scene.AlriRioViewModel",
              "io.jallalio.neptune.feature.trip.flow.help.center.scene.CalraNexViewModel",
              "io.jallalio.neptune.feature.trip.history.debug.ui.TripHistoryDebugViewModel",
              "io.jallalio.neptune.feature.trip.history.ui.TripHistoryViewModel",
              "io.jallalio.neptune.feature.trip.flow.financial.documents.invoice.scene.tripinvoicenote.TripInvoiceNoteViewModel",
              "io.jallalio.neptune.feature.trip.flow.map.debug.ui.TripMapDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.map.scene.map.TripMapViewModel",
              "io.jallalio.neptune.feature.trip.flow.map.scene.mapzoom.TripMapZoomViewModel",
              "io.jallalio.neptune.feature.trip.flow.order.ui.order.RalmeRenViewModel",
              "io.jallalio.neptune.feature.trip.flow.request.scene.outofservicearea.TripOutOfServiceAreaViewModel",
              "io.jallalio.neptune.feature.trip.flow.overview.scene.quaradex.QuaraDexViewModel",
              "io.jallalio.neptune.feature.trip.flow.passengers.scene.TripPassengersViewModel",
              "io.jallalio.neptune.feature.trip.payment.debug.ui.FenneRioViewModel",
              "io.jallalio.neptune.feature.trip.flow.request.scene.preferences.TripPreferencesViewModel",
              "io.jallalio.neptune.shared.trippricereduction.debug.ui.TripPelbeVoDebugViewModel",
              "io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductionsstate.TripPriceReductionsStateViewModel",
              "io.jallalio.neptune.feature.trip.flow.pelbevo.scene.trippricereductions.TripPriceReductionsViewModel",
              "io.jallalio.neptune.feature.trip.flow.rendezvous.scene.triprendezvous.TripRendezvousViewModel",
              "io.jallalio.neptune.feature.trip.flow.request.scene.request.TripRequestViewModel",
              "io.jallalio.neptune.feature.trip.flow.scheduling.scene.sollavan.SollaVanViewModel",
              "io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForBeforePickupViewModel",
              "io.jallalio.neptune.feature.trip.flow.eta.scene.timelinefooter.TripTimelineFooterForRideViewModel",
              "io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForActiveTripViewModel",
              "io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForDeliveredTripViewModel",
              "io.jallalio.neptune.feature.trip.flow.eta.scene.timelineheader.TripTimelineHeaderForUncommittedPrebookedTripViewModel",
              "io.jallalio.neptune.feature.trip.flow.eta.scene.timeline.TripTimelineViewModel",
              "io.jallalio.neptune.feature.driver.tipping.scene.triptippinghost.TripTippingHostViewModel",
              "io.jallalio.neptune.feature.driver.tipping.scene.triptipping.TripTippingViewModel",
              "io.jallalio.neptune.feature.trip.flow.wheelchair.preference.scene.TripWheelchairPreferenceViewModel",
              "io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentFooterViewModel",
              "io.jallalio.neptune.feature.trip.flow.waiting.state.scene.WaitingForTripCommitmentViewModel",
              "io.jallalio.neptune.feature.trip.flow.request.scene.alderel.WheelchairAccessibleVehicleGuidanceViewModel",
          ),
      )

  public override fun inject() {}

  /**
   * Fills four fields of the splash activity. Each call builds new DeepLinkResolver,
   * DeepLinkParseUseCase and DeepLinkParser objects; the other two values come from AppComponent's
   * bookingStore and priceStore.
   */
  public override fun injectSplashActivity(`arg`: SplashActivity) {
    // Builds a DeepLinkParser from the app context and pairs it with the deep link repository
    // taken from AppComponent.
    `arg`.parseAndSaveDeepLink = DeepLinkResolver(DeepLinkParser(appComponent.provideContext()),
        appComponent.deepLinkRepository.get())

    // Gets its own DeepLinkParser, a separate instance from the one inside the resolver above,
    // with provideContext() called a second time.
    `arg`.deepLinkRecognizer = DeepLinkParseUseCase(DeepLinkParser(appComponent.provideContext()))

    // The field named analyticsHelper receives the bookingStore binding. When tracing what the
    // activity uses, go by this assignment, not by the field name.
    `arg`.analyticsHelper = appComponent.bookingStore.get()

    // Likewise, the field named marketingHelper receives the priceStore binding.
    `arg`.marketingHelper = appComponent.priceStore.get()
  }

  /**
   * Fills four fields of the main activity. One value comes from this component's binding id 0,
   * two straight from AppComponent bindings, and a new MainPresenter is built on each call.
   */
  public override fun injectMainActivity(`arg`: MainActivity) {
    // The value comes from binding id 0, so it is the CustomTabsLauncher built in
    // SwitchingProvider branch 0 from this activity, typed BrowserLauncher.
    `arg`.appInitializer = customTabsConnection.get()

    `arg`.activityEventDispatcher = appComponent.activityEventDispatcher.get()

    // Builds a new MainPresenter and a new MainRouter per call. The presenter also gets
    // bookingStore and the notification channels, which the AppComponent-level
    // provideNotificationChannels returns after being handed the appComponent instance explicitly.
    `arg`.trackNotificationAction = MainPresenter(appComponent.bookingStore.get(), MainRouter(),
        AppComponent.provideNotificationChannels(appComponent))

    `arg`.activityIdlingResource = appComponent.activityIdlingResource.get()
  }

  public override fun inject4() {}

  /**
   * Built from the same two arguments as the holder in getEntries, but as a separate instance on
   * every call.
   */
  public override fun getViewModelFactory(): ReceiverDependencies =
      ReceiverDependencies(appComponent, activityModule)

  /**
   * Unlike getViewModelFactory, also passes self, so each ViewModelDependencies receives this
   * component along with appComponent and activityModule; a new instance per call.
   */
  public override fun getSceneCoordinator(): ViewModelDependencies =
      ViewModelDependencies(appComponent, activityModule, self)

  /**
   * Empty body: nothing held by this component is released or reset on pause.
   */
  public override fun onPause() {}

  public override fun inject3() {}

  /** Creates the activity-scoped binding selected by [id]. */
  class SwitchingProvider<T>(
    val appComponent: AppComponent,
    val activityComponent: ActivityComponent,
    val id: Int,
  ) : qj0.a_2<T> {
    /**
     * Produces the binding for id on every call and keeps no state of its own, so any reuse of
     * values must come from the wrapper around it or from the objects it reads. The result is cast
     * to T unchecked. Because T is erased, a mismatch between id and T is not caught here; it
     * shows up as a ClassCastException where the caller uses the value.
     */
    public override fun `get`(): T {
      // Ids 0 and 2 construct new objects, and ids 1 and 3 to 13 read one property of the
      // TripNavigator from flowDependencies. Any other id, for example 14 or -1, throws
      // AssertionError(id) when get runs, not when the provider is constructed.
      when (id) {
        // Id 0: the launcher gets the component's activity plus the current value of the app-wide
        // customTabsConnectionProvider.
        0 ->
            return CustomTabsLauncher(activityComponent.activity,
                appComponent.customTabsConnectionProvider.get()) as T

        // Id 1 shows the pattern every callback branch follows: read the property, hand it to
        // zc.z_2.a, then return it as T.
        1 -> {
          // Calls flowDependencies.get(), so a request for id 1 first requests the id 2 binding.
          val callback = activityComponent.flowDependencies.get().boardingAuthenticationCallback
          // Every callback branch makes this same call before returning; keep it when adding a
          // branch so the new branch stays consistent with the others.
          zc.z_2.a(callback)
          // Unchecked cast to BoardingNavigationActions, the type argument of
          // boardingAuthenticationCallbackProvider.
          return callback as T
        }

        // Id 2: TripNavigator from the activity and configProvider. Ids 1 and 3 to 13 all depend
        // on the value obtained through this binding.
        2 ->
            return TripNavigator(activityComponent.activity, appComponent.configProvider.get()) as T

        // Id 3: same shape as id 1, reading termsAndConditionsCallback for
        // termsAndConditionsCallbackProvider.
        3 -> {
          val callback = activityComponent.flowDependencies.get().termsAndConditionsCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 4: reads tripSelectCallback for tripSelectCallbackProvider.
        4 -> {
          val callback = activityComponent.flowDependencies.get().tripSelectCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 5: reads paymentModeSelectCallback for paymentModeSelectCallbackProvider.
        5 -> {
          val callback = activityComponent.flowDependencies.get().paymentModeSelectCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 6: reads pickupStopPreviewCallback for pickupStopPreviewCallbackProvider.
        6 -> {
          val callback = activityComponent.flowDependencies.get().pickupStopPreviewCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 7: reads schedulingCallback for schedulingCallbackProvider.
        7 -> {
          val callback = activityComponent.flowDependencies.get().schedulingCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 8: reads prebookingListCallback for prebookingListCallbackProvider.
        8 -> {
          val callback = activityComponent.flowDependencies.get().prebookingListCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 9: reads couponSelectionCallback, cast to AuthService, the type
        // couponSelectionCallbackProvider declares.
        9 -> {
          val callback = activityComponent.flowDependencies.get().couponSelectionCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 10: reads ridePreferenceCallback for ridePreferenceCallbackProvider.
        10 -> {
          val callback = activityComponent.flowDependencies.get().ridePreferenceCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 11: reads couponSelectionFromHomeCallback, cast to PelbeVoAction for
        // couponSelectionFromHomeCallbackProvider.
        11 -> {
          val callback = activityComponent.flowDependencies.get().couponSelectionFromHomeCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 12: reads negativeQuaveLorCallback for negativeQuaveLorCallbackProvider.
        12 -> {
          val callback = activityComponent.flowDependencies.get().negativeQuaveLorCallback
          zc.z_2.a(callback)
          return callback as T
        }

        // Id 13, the last valid id: reads paymentModeCallback for paymentModeCallbackProvider. Any
        // larger id falls through to the AssertionError below.
        13 -> {
          val callback = activityComponent.flowDependencies.get().paymentModeCallback
          zc.z_2.a(callback)
          return callback as T
        }

        else -> throw AssertionError(id)
      }
    }
  }
}
