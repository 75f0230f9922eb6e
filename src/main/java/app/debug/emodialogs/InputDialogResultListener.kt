/*
 * Connects the fragment result API to the input-dialog demo. It decodes each delivered bundle and
 * passes the result, which may be null, to the handler.
 */
package app.debug.emodialogs

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.syreno.InputDialogFragment

class InputDialogResultListener(val onResult: SyreNoDialogDemoResultHandler) :
    FragmentResultListener {
    /**
     * The request key is ignored, so this listener should be registered only for the input
     * dialog's key.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val result: InputDialogFragment.Result? =
            InputDialogFragment.getResult(bundle)
        onResult(result)
    }
}
