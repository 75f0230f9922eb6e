/*
 * Fragment extensions that run actions only in suitable lifecycle states, show dialogs without
 * duplicating them, and build view-binding delegates. Each runner checks state at call time, so a
 * skipped action is not retried.
 */
package app.animation

import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import dialog.isShowing
import io.jallalio.neptune.core.android.utils.extension.FragmentViewBindingProperty
import kotlin.properties.ReadOnlyProperty

fun Fragment.runIfAdded(action: () -> Unit) {
    if (isAdded) action()
}

fun Fragment.runWhenViewCreated(action: () -> Unit) {
    runIfAdded {
        view?.runWhenAttached(action)
    }
}

fun Fragment.runIfResumed(action: () -> Unit) {
    // Also skips while the fragment is being removed, even though it may still report resumed.
    if (isResumed && !isRemoving) action()
}

fun Fragment.findDialogFragment(tag: String): DialogFragment? = childFragmentManager.findFragmentByTag(tag) as? DialogFragment

fun Fragment.runWhenLaidOut(action: () -> Unit) {
    view?.doOnLayout(true) { runWhenViewCreated(action) }
}

fun Fragment.postOnView(action: () -> Unit) {
    // Post a task to view's message queue.
    view?.post { runIfAdded(action) }
}

fun Fragment.showDialogIfMissing(tag: String, createDialog: () -> DialogFragment) {
    val existing = findDialogFragment(tag)
    // A dialog is created only when none is found under the tag or the found one is not showing;
    // showNow commits it synchronously.
    if (existing == null || !existing.isShowing) createDialog().showNow(childFragmentManager, tag)
}

fun <V : ViewBinding> Fragment.createViewBindingWithInflater(inflater: (LayoutInflater) -> V): ReadOnlyProperty<Fragment, V> {
    return FragmentViewBindingProperty(this) { inflater(layoutInflater) }
}

fun <V : ViewBinding> Fragment.createViewBindingWithBinder(binder: (View) -> V): ReadOnlyProperty<Fragment, V> {
    return FragmentViewBindingProperty(this, FragmentViewLambda(this, binder))
}
