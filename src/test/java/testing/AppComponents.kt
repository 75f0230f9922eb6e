package testing

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import app.config.ConfigImpl
import app.di.ActivityRetainedComponentImpl
import app.di.SingletonComponentImpl
import app.di.ViewModelComponentImpl
import app.network2.ClientConfig
import app.onboarding.flow.CognitoConfig
import com.amplifyframework.auth.cognito.CognitoUserPoolHost
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import io.jallalio.neptune.shared.customer.phone.number.model.ValidPhoneNumber
import okhttp3.Interceptor
import org.robolectric.Shadows.shadowOf

/**
 * Sets up this component's Cognito sign-in as the start does, signed out. Amplify is process-wide,
 * so until then the component would read the session an earlier test's component left.
 */
fun SingletonComponentImpl.startAuth() =
    authRepositoryProvider.get().handleEvent(CognitoConfig("eu-central-1", "pool", "client", "secret", "identity", "eu-central-1", null, null))

/** Signs a customer in on this device as the phone verification step does (the local user pool's SMS code). */
fun SingletonComponentImpl.signIn(phone: String = "+4915112345678") {
    (configProviderProvider.get() as ConfigImpl).consume()
    startAuth()
    authRepositoryProvider.get().run {
        signInWithPhone(ValidPhoneNumber(phone)).blockingGet()
        confirmSignIn(CognitoUserPoolHost.lastCodeSentTo(phone)!!).blockingGet()
    }
}

/** A customer's id token from the local user pool, for clients built without the app's session. */
private val customerToken: String by lazy {
    val phone = "+4915100000000"
    CognitoUserPoolHost.signUp(phone, "password")
    CognitoUserPoolHost.confirmSignUp(phone, CognitoUserPoolHost.lastCodeSentTo(phone)!!)
    CognitoUserPoolHost.initiateAuth(phone, "password").first
}

/** The interceptor of a client's auth header: it sends that customer's token, as the signed-in app does. */
fun customerAuthHeader(header: ClientConfig.Header): Interceptor? = (header as? ClientConfig.Header.AuthHeader)?.let { auth ->
    Interceptor { it.proceed(it.request().newBuilder().header(auth.headerName, customerToken).build()) }
}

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
    // What the wait depended on: the main looper's queue and every thread's stack.
    val queue = StringBuilder().also { b -> Looper.getMainLooper().dump({ b.appendLine(it) }, "  ") }
    val threads = Thread.getAllStackTraces().entries.joinToString("\n") { (t, s) -> "$t ${t.state}\n    at " + s.joinToString("\n    at ") }
    error("timed out; main looper:\n$queue\nthreads:\n$threads")
}

fun waitFor(condition: () -> Boolean) {
    await { true.takeIf { condition() } }
}

/**
 * Runs [block] and fails if a failure reached the main thread's uncaught-exception handler meanwhile: a
 * coroutine's failure on the main thread goes there (on a device, a crash).
 */
fun withoutUncaughtExceptions(block: () -> Unit) {
    val uncaught = mutableListOf<Throwable>()
    val thread = Thread.currentThread()
    val handler = thread.uncaughtExceptionHandler
    thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught += e }
    val failure = try {
        block()
        null
    } catch (e: Throwable) {
        e
    } finally {
        thread.uncaughtExceptionHandler = handler
    }
    val reported = failure ?: AssertionError("uncaught exceptions: $uncaught").takeIf { uncaught.isNotEmpty() } ?: return
    uncaught.forEach(reported::addSuppressed)
    throw reported
}
