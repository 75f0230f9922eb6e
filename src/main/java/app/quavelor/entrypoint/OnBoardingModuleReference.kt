/*
 * Maps a boarding-module lookup result onto the view model's hasBoardingModule flag, then fires
 * the view model's refresh trigger.
 */
package app.quavelor.entrypoint

import io.jallalio.neptune.feature.trip.flow.quavelor.scene.entrypoint.QuaveLorEntryPointViewModel
import io.jallalio.neptune.shared.trip.flow.experience.usecase.GetBoardingModuleUseCase

internal class OnBoardingModuleReference(private val receiver: QuaveLorEntryPointViewModel) {

  suspend operator fun invoke(result: GetBoardingModuleUseCase.Result) {
    with(receiver) {
      hasBoardingModule = when (result) {
        is GetBoardingModuleUseCase.Result.Available -> true
        is GetBoardingModuleUseCase.Result.NotAvailable, is GetBoardingModuleUseCase.Result.Failure -> false
      }
      // The trigger fires after the flag is set, including on failure, so whatever reacts to it
      // reads the new value.
      refreshTrigger.trigger()
    }
  }
}
