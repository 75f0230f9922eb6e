package app.popup3

import android.view.View
import app.views.EmoPopupBinding

object EmoPopupBindingFunction : (View) -> EmoPopupBinding {
    /**
     * Stateless, so one instance serves every EmoPopupFragment binding.
     */
    override fun invoke(p1: View): EmoPopupBinding = EmoPopupBinding.bind(p1)
}
