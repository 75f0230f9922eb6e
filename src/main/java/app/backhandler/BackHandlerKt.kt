package app.backhandler

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView

@Composable
fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
    // Safely update the current `onBack` lambda when a new one is provided
    val currentOnBack by rememberUpdatedState(onBack)
    // Remember in Composition a back callback that calls the `onBack` lambda
    val backCallback = remember {
        // Created once, so the enabled state after the first composition comes only from the
        // SideEffect below.
        object : OnBackPressedCallback(enabled) {
            override fun handleOnBackPressed() {
                currentOnBack()
            }
        }
    }
    // Runs after every successful recomposition, so the flag follows the latest enabled value.
    SideEffect {
        // Update the `enabled` state of the callback
        // whenever `enabled` changes, in a
        // synchronous manner
        backCallback.isEnabled = enabled
    }
    // Without a provided owner, look it up in the view tree, then in the context chain
    var ownerCandidate: OnBackPressedDispatcherOwner? =
        LocalBackPressedOwner.LocalOnBackPressedDispatcherOwner.current
    // Only searched when nothing was provided through the composition local.
    if (ownerCandidate == null) {
        val view = LocalView.current
        ownerCandidate = view.findViewTreeOnBackPressedDispatcherOwner()
    }
    if (ownerCandidate == null) {
        var context: Context? = LocalContext.current
        // Unwraps context wrappers until one is itself a dispatcher owner.
        while (context is ContextWrapper && context !is OnBackPressedDispatcherOwner) {
            context = context.baseContext
        }
        // A wrapper here means the loop stopped on an owner; any other context yields null.
        ownerCandidate = if (context is ContextWrapper) context as OnBackPressedDispatcherOwner else null
    }
    // Throws IllegalStateException when none of the three lookups found an owner.
    val backDispatcherOwner = checkNotNull(ownerCandidate) {
        "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
    }
    val backDispatcher = backDispatcherOwner.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current
    // If `backDispatcher` or `lifecycleOwner` changes, dispose and reset the effect
    DisposableEffect(lifecycleOwner, backDispatcher) {
        // Tied to the lifecycle owner, so the callback is only active while it is at least
        // started.
        backDispatcher.addCallback(lifecycleOwner, backCallback)
        BackHandlerDisposable(backCallback)
    }
}
