/*
 * Each case passes its fixed route string to the superclass constructor. Only Authentication,
 * LegacyAuthentication, Customer and Loyalty override arguments, and they pack their step or flag
 * into a Bundle under a fixed key. The other cases keep the default empty Bundle, including those
 * holding data such as Main, ZenvoMex, VallaVan and PaymentData, so their fields do not travel
 * through arguments.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import io.jallalio.neptune.contract.model.PaymentDataMode
import java.io.Serializable
import kotlinx.parcelize.Parcelize

/**
 * A scene of the app that SceneNavigator starts as an activity: routeName is the intent action that
 * the activity declares in the manifest, and arguments become the intent's extras.
 */
sealed class Destination(val routeName: String) {

    /**
     * Builds a fresh empty Bundle on each read, and the overrides do likewise, so a caller may add
     * extras without changing later reads.
     */
    open val arguments: Bundle
        get() = Bundle()

    data object Splash : Destination("io.jallalio.neptune.SPLASH")

    data class Main(val shouldFinishCaller: Boolean) : Destination("io.jallalio.neptune.MAIN")

    /**
     * AuthenticationActivity reads the step from the "startDestination" extra.
     */
    data class Authentication(val step: AuthenticationStep) : Destination("io.jallalio.neptune.AUTHENTICATION") {
        // The step goes in as a Parcelable, which is why AuthenticationStep and each of its cases
        // are parcelable.
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("startDestination", step) }

        sealed class AuthenticationStep : Parcelable {
            @Parcelize
            data object Welcome : AuthenticationStep()

            @Parcelize
            data object PhoneVerification : AuthenticationStep()

            @Parcelize
            data object EnterEmail : AuthenticationStep()

            /**
             * The verification code may be null and is carried inside the parcelled step.
             */
            @Parcelize
            data class EmailVerification(val verificationCode: String?) : AuthenticationStep()

            @Parcelize
            data object EnterName : AuthenticationStep()

            @Parcelize
            data object PermissionRequest : AuthenticationStep()
        }
    }

    data class LegacyAuthentication(val step: LegacyAuthenticationStep) :
        Destination("io.jallalio.neptune.LEGACY_AUTHENTICATION") {
        /**
         * Shares the startDestination key with Authentication but stores a
         * LegacyAuthenticationStep there, so the reader must expect that type.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putParcelable("startDestination", step) }

        sealed class LegacyAuthenticationStep : Parcelable {
            @Parcelize
            data object LegacyWelcome : LegacyAuthenticationStep()

            @Parcelize
            data class LegacyVerification(val verificationCode: String?) : LegacyAuthenticationStep()

            @Parcelize
            data object LegacyUserData : LegacyAuthenticationStep()

            @Parcelize
            data object LegacyPermissionRequest : LegacyAuthenticationStep()
        }
    }

    /**
     * CustomerActivity reads the step from the "startDestination" extra as a Serializable.
     */
    data class Customer(val step: CustomerStep) : Destination("io.jallalio.neptune.CUSTOMER") {
        /**
         * Uses putSerializable because CustomerStep is an enum marked Serializable rather than
         * Parcelable.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putSerializable("startDestination", step) }

        enum class CustomerStep : Serializable { Profile, AccessibilitySettings, VerifyEmailAddress }
    }

    /**
     * LoyaltyActivity reads the flag from the "loyaltyBackNavigation" extra.
     */
    data class Loyalty(val isBackNavigationClosingLoyalty: Boolean) : Destination("io.jallalio.neptune.LOYALTY") {
        /**
         * putBoolean always writes the flag, so false is stored explicitly rather than left
         * absent.
         */
        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("loyaltyBackNavigation", isBackNavigationClosingLoyalty) }
    }

    /**
     * redeemCode, like VallaVan's nullable code and PaymentData's mode, is not written into
     * arguments; these cases keep the inherited empty Bundle.
     */
    data class ZenvoMex(val redeemCode: String) : Destination("io.jallalio.neptune.ZENVO_MEX")

    data class VallaVan(val code: String?) : Destination("io.jallalio.neptune.VALLA_VAN")

    data class PaymentData(val mode: PaymentDataMode) : Destination("io.jallalio.neptune.PAYMENT_DATA")

    data object TripHistory : Destination("io.jallalio.neptune.TRIP_HISTORY")

    data object Legal : Destination("io.jallalio.neptune.LEGAL")

    data object LegalTerms : Destination("io.jallalio.neptune.LEGAL_TERMS")

    data object ReferralProgram : Destination("io.jallalio.neptune.REFERRAL_PROGRAM")

    data object DebugMenu : Destination("io.jallalio.neptune.DEBUG_MENU")

    data object ForceUpdate : Destination("io.jallalio.neptune.FORCE_UPDATE")

    data object SecureConnectionError : Destination("io.jallalio.neptune.SECURE_CONNECTION_ERROR")
}
