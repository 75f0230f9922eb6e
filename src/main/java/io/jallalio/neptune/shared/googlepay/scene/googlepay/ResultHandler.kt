/*
 * Routes view model actions to the owning fragment: a task to resolve gets a completion listener
 * bound to the fragment, and a prepare result is re-wrapped in a new Event and pushed into the
 * fragment's viewModelEvents.
 */
package io.jallalio.neptune.shared.googlepay.scene.googlepay

import app.util.event.Event
import app.platform4.TaskResultHandler

class ResultHandler(
    private val owner: HeadlessGooglePayFragment
) : Function1<HeadlessGooglePayViewModel.Action, Unit> {

    override fun invoke(action: HeadlessGooglePayViewModel.Action) {
        when (action) {
            is HeadlessGooglePayViewModel.Action.ResolveTask -> {
                action.task.addOnCompleteListener(TaskResultHandler(owner, 1))
            }
            is HeadlessGooglePayViewModel.Action.UpdatePrepareResult -> {
                owner.viewModelEvents.value = Event(action.result)
            }
        }
    }
}
