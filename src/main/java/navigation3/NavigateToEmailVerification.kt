package navigation3

import android.os.Bundle
import io.jallalio.neptune.R
import util.resources.NavDirections

data class NavigateToEmailVerification(val verificationCode: String?) : NavDirections {
    /**
     * The no-argument form navigates without a code; the argument is then stored as null.
     */
    constructor() : this(null)

    override fun getActionId(): Int {
        return R.id.navigate_to_emailVerification
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // This key must match the argument name the destination reads.
        result.putString("verificationCode", verificationCode)
        return result
    }
}
