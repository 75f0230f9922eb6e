package app.calraNex

import app.navigation.Destination
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the fragment's no-argument openEmailVerificationScreen; calling it navigates
 * to the email verification customer step.
 */
internal class EmailVerificationFunction(receiver: CalraNexFragment) :
    FunctionReferenceImpl(0, receiver, CalraNexFragment::class.java, "openEmailVerificationScreen", "openEmailVerificationScreen()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as CalraNexFragment).apply {
            obveTecNavigator.navigate(requireActivity(), Destination.Customer(Destination.Customer.CustomerStep.VerifyEmailAddress))
        }
    }
}
