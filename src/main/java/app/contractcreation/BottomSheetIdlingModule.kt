/*
 * A static factory that builds the bottom sheet handler around the given switchable idling
 * resource, returning a new handler on each call.
 */
package app.contractcreation

import app.bottomsheet.BottomSheetHandlerImpl
import app.bottomsheet.module.KClassProvider
import app.idling.SwitchableIdlingResource

object BottomSheetIdlingModule : qj0.a_2 {

    @JvmStatic
    fun provideBottomSheetHandler(
        module: KClassProvider,
        bottomSheetStateIdlingResource: SwitchableIdlingResource
    ): BottomSheetHandlerImpl =
        BottomSheetHandlerImpl(
            bottomSheetStateIdlingResource = bottomSheetStateIdlingResource
        )

}
