package app.debug.emodialogs

import android.os.Bundle
import androidx.fragment.app.p0_2
import io.jallalio.neptune.core.design.components.popup.EmoPopup

class PopupResultListener(val onResult: EmoPopupDemoResultHandler) : p0_2 {
    /**
     * requestKey is ignored, so this listener handles any key it is registered for.
     */
    override fun c(bundle: Bundle, requestKey: String) {
        // The result is nullable and goes to onResult unchanged.
        val result: EmoPopup.Result? = EmoPopup.getResult(bundle)
        onResult(result)
    }
}
