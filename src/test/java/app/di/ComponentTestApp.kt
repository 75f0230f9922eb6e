package app.di

import android.app.Application
import com.google.firebase.FirebaseApp
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManager

/** The app's singleton component without App's start-up work. */
class ComponentTestApp : Application(), GeneratedComponentManager<Any> {
    val component by lazy { SingletonComponentImpl(ApplicationContextModule(this)) }
    override fun generatedComponent(): Any = component

    /** Run on the main thread when Robolectric terminates the app at the test's end. */
    val atTestEnd = mutableListOf<() -> Unit>()

    override fun onCreate() {
        super.onCreate()
        // As Firebase's start-up provider does before the app starts.
        FirebaseApp.initializeApp(this)
    }

    override fun onTerminate() {
        atTestEnd.forEach { it() }
        super.onTerminate()
    }
}
