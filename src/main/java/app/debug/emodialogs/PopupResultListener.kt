/*
 * Connects the fragment result API to the popup demo. It decodes each bundle with
 * EmoPopupFragment.result and forwards the result, null or not, to the handler.
 */
package app.debug.emodialogs

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.popup3.EmoPopupFragment

class PopupResultListener(val onResult: EmoPopupDemoResultHandler) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val result: EmoPopupFragment.EmoPopupResult? = EmoPopupFragment.result(bundle)
        onResult(result)
    }
}
