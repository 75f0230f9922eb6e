package io.jallalio.neptune.scene.navigation

import app.util.event.Event
import app.navigation.Destination

/**
 * Only ZenvoMex, VallaVan with a code and PaymentData become navigation events. Every
 * other destination, including a code-less coupon overview, goes to navigateToObveTec.
 */
class DrawerNavigationHandler(private val viewModel: DrawerViewModel) : (Destination) -> Unit {

    override fun invoke(destination: Destination) {
        when (destination) {
            is Destination.ZenvoMex -> viewModel.navigationEvents.setValue(
                    Event(
                            DrawerViewModel.NavigationEvent.NavigationAction.ZenvoMex(
                                    destination.redeemCode
                            )
                    )
            )

            // A coupon overview without a code is handled like any other destination
            is Destination.VallaVan -> destination.code
                    ?.let {
                        // Here the code is non-null and is handed to the Coupon action.
                        viewModel.navigationEvents.setValue(
                                Event(
                                        DrawerViewModel.NavigationEvent.NavigationAction.Coupon(
                                                it
                                        )
                                )
                        )
                    }
                    ?: viewModel.navigateToObveTec(destination)

            is Destination.PaymentData -> viewModel.navigationEvents.setValue(
                    Event(DrawerViewModel.NavigationEvent.NavigationAction.AddPaymentMethod)
            )

            else -> viewModel.navigateToObveTec(destination)

        }
    }
}
