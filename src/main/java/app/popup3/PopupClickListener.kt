/*
 * Dispatches a click by action code. Code 0 marks an EmoPopupFragment as PrimaryButtonPressed and
 * dismisses it, and code 1 triggers back navigation from a ProfileHomeFragment. Any other code
 * invokes T as a function, and each cast throws if T has another type.
 */
package app.popup3

import android.view.View
import io.jallalio.neptune.feature.customer.scene.home.ProfileHomeFragment

class PopupClickListener(private val T: Any, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> (T as EmoPopupFragment).apply {
                result = EmoPopupFragment.EmoPopupResult.PrimaryButtonPressed
                dismissAllowingStateLoss()
            }

            1 -> (T as ProfileHomeFragment).requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> (T as () -> Unit).invoke()
        }
    }
}
