package testing

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import org.robolectric.Shadows.shadowOf

/** The view-model component that an activity of the app makes for its screens' view models. */
fun SingletonComponentImpl.viewModelComponent(handle: SavedStateHandle = SavedStateHandle()): ViewModelComponentImpl {
    // Hilt's holder has a package-private constructor; the activity's retained component makes it.
    val holder = SavedStateHandleHolder::class.java.getDeclaredConstructor(CreationExtras::class.java)
        .apply { isAccessible = true }.newInstance(null)
    return ViewModelComponentImpl(this, ActivityRetainedComponentImpl(this, holder), handle, RetainedLifecycleImpl())
}

/** A screen's view model as the app's Hilt view-model factory makes it. */
inline fun <reified T> SingletonComponentImpl.viewModel(handle: SavedStateHandle = SavedStateHandle()): T =
    viewModelComponent(handle).getHiltViewModelMap().getValue(T::class.java).get() as T

/** Runs the main looper until [read] gives a value (up to a minute: the suite runs under load). */
fun <T> await(read: () -> T?): T {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        read()?.let { return it }
        Thread.sleep(25)
    }
    error("timed out")
}

fun waitFor(condition: () -> Boolean) {
    await { true.takeIf { condition() } }
}
