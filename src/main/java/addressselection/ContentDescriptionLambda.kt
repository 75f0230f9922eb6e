package addressselection

import w1.c0_2
import w1.z_2

class ContentDescriptionLambda(
    val description: String
) : (c0_2) -> Unit {
    /**
     * The description is fixed at construction; every call applies the same string.
     */
    override fun invoke(receiver: c0_2) {
        z_2.c(receiver, description)
    }
}
