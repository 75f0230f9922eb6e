/*
 * Removes the reveal animator stored in the view's tag by setting it to null.
 */
package app.reveal

import android.view.View
import io.jallalio.neptune.R

class RevealAnimatorClearer(private val view: View) : () -> Unit {

    override fun invoke() {
        view.setTag(R.id.general_view_reveal_animator, null)
    }
}
