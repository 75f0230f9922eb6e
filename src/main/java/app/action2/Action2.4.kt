package app.action2

import android.os.Parcelable
import io.jallalio.neptune.contract.model.Money
import kotlinx.parcelize.Parcelize

sealed class Action2: Parcelable {
  @Parcelize
  data object ActionSelectedNavigation : Action2()

  @Parcelize
  data class ActionSelectedNavigationOption(
    val option: NavigationApp
  ) : Action2() {

    enum class NavigationApp {
      Lazarillo,
      GoogleMaps
    }
  }

  @Parcelize
  data object ActionShowInvoice : Action2()

  @Parcelize
  data class ActionSelectTipOption(
    val variant: TipVariant,
    val absolute: Boolean,
    val percentage: Int?,
    val tip: Money
  ) : Action2() {

    /**
     * Parcelize writes enum constants by name, so renaming one stops an earlier written parcel
     * from being read back.
     */
    enum class TipVariant {
      Min,
      Mid,
      Max,
    }
  }

  @Parcelize
  data object ActionSaveCreditCard : Action2()

  @Parcelize
  data object ActionSelectExpressTab : Action2()

  @Parcelize
  data object ActionSelectClassicTab : Action2()

  @Parcelize
  data class ActionPressedQuavoMexNotification(
    val tripState: TripState,
    val action: StickyAction
  ) : Action2() {

    enum class TripState {
      TripCommitted,
      VehicleFixed,
      DuringRide,
      AfterDropOff,
    }

    enum class StickyAction {
      Notification,
      DriverTipping,
      TelvoZo,
    }
  }

  // User has registered
  @Parcelize
  data object ActionRegisteredUser : Action2()

  @Parcelize
  data object ActionSelectToday : Action2()

  @Parcelize
  data object ActionSelectTomorrow : Action2()

  @Parcelize
  data object ActionRequestedOffer : Action2()

  @Parcelize
  data object ActionRequestPrebookingOffer : Action2()

  @Parcelize
  data object ActionPrivacyScheduleUserDeletion : Action2()

  @Parcelize
  data object ActionResendEmailVerificationLink : Action2()
}
