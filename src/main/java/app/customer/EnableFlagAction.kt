/*
 * Rx action that sets the owner's permissionsUpdated flag to true each time it runs.
 */
package app.customer

import io.reactivex.rxjava3.functions.Action

internal class EnableFlagAction(private val owner: CustomerConsentRepositoryImpl) : Action {
    override fun run() {
        owner.permissionsUpdated = true
    }

}
