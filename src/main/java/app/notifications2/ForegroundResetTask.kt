/*
 * Action that clears the controller's signed-in flag, stopping further token saves.
 */
package app.notifications2

import io.reactivex.rxjava3.functions.Action

class ForegroundResetTask(
    private val controller: NotificationControllerImpl
) : Action {
    override fun run() {
        controller.disableSignedInOperations()
    }
}
