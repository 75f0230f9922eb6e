/*
 * Sends the user to the customer email-address verification step, using the fragment's navigator
 * and its activity.
 */
package app.calraNex

import app.navigation.Destination

internal class EmailVerificationFunction(private val receiver: CalraNexFragment) : () -> Unit {
    override fun invoke() {
        receiver.apply {
            obveTecNavigator.navigate(requireActivity(), Destination.Customer(Destination.Customer.CustomerStep.VerifyEmailAddress))
        }
    }
}
