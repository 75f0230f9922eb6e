package extensions

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.jallalio.neptune.core.android.utils.extension.FragmentViewBindingProperty
import kotlin.properties.ReadOnlyProperty

/**
 * The fragment's view binding, bound to its view on first read and dropped with the view.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingProperty(this) { bind(requireView()) }
