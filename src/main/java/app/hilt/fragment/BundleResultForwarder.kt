package app.hilt.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/**
 * Allows to execute some [bundleAction] upon result.
 */
class BundleResultForwarder(private val bundleAction: (Bundle) -> Unit) : FragmentResultListener {
    /**
     * The request key is ignored, and every bundle goes to bundleAction unchanged.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) = bundleAction.invoke(bundle)
}
