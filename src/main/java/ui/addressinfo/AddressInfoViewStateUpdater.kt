/*
 * Turns each address info state into the greeting that the greeting view model shows, and logs an
 * analytics view event when an exception area brings a new greeting. Areas without an exception
 * clear the greeting directly. Exception areas update it in a compare-and-set loop, so a write
 * that happens between reading and setting causes a retry instead of being overwritten.
 */
package ui.addressinfo

import app.action2.Action2
import app.action2.Action2.ViewUserGreeting.GreetingType
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState.NoneArea
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState.OutOfServiceArea
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState.ServiceAreaException
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState.ServiceAreaException.AirportException
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState.ServiceAreaException.EmailVerificationException
import io.jallalio.neptune.feature.trip.flow.address.selection.model.AddressInfoState.ServiceAreaException.MehrTheaterException
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel.GreetingState
import io.jallalio.neptune.feature.trip.flow.address.selection.scene.addressinfo.greeting.AddressInfoGreetingViewModel.GreetingState.GreetingContent

class AddressInfoViewStateUpdater(
  private val receiver: AddressInfoGreetingViewModel,
) : suspend (AddressInfoState) -> Unit {

  override suspend fun invoke(state: AddressInfoState) {
    when (state) {
      is NoneArea,
      is OutOfServiceArea,
      -> receiver.greetingState.value = GreetingState.NoGreeting

      is ServiceAreaException -> {
        // Each pass reads the current greeting again, so after a lost race the comparison and the
        // tracking decision run against the fresh value.
        while (true) {
          val oldGreetingState = receiver.greetingState.value

          val newGreetingState = when (state) {
            is AirportException -> GreetingContent.Airport
            is MehrTheaterException -> GreetingContent.MehrTheater
            is EmailVerificationException -> GreetingContent.EmailVerification
          }

          // Only send analytics event if the state previously was different
          if (newGreetingState != oldGreetingState) {
            // Selecting the same exception area again keeps the greeting and sends no event;
            // switching from airport to email verification sends one.
            receiver.analyticsHelper.track(
              action = Action2.ViewUserGreeting(
                greetingType = when (state) {
                  AirportException -> GreetingType.Airport
                  MehrTheaterException -> GreetingType.MehrTheater
                  EmailVerificationException -> GreetingType.EmailVerification
                },
              ),
            )
          }

          // Succeeds only if nobody changed the greeting since it was read; otherwise the loop
          // starts over.
          if (receiver.greetingState.compareAndSet(oldGreetingState, newGreetingState)) break
        }
      }
    }
  }
}
