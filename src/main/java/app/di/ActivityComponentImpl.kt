package app.di

import android.app.Activity
import app.activity.BaseActivity
import app.deeplink2.DeepLinkParser
import app.reflect3.Injectable
import deeplink.DeepLinkParseUseCase
import deeplink.DeepLinkResolver
import forceupdate.ForceUpdateActivityInjector
import io.jallalio.neptune.activity.SplashActivity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * The component of one activity instance, built by Hilt's ActivityComponentManager through
 * [ActivityRetainedComponentImpl.activityComponentBuilder]. Activities reach it through their
 * generatedComponent() and cast it to their injector interface; it holds the bindings that need
 * the activity and takes everything else from [singletonComponent].
 */
class ActivityComponentImpl(
    val singletonComponent: SingletonComponentImpl,
    val activityRetainedComponent: ActivityRetainedComponentImpl,
    val activity: Activity,
) : ActivityComponent,
    GeneratedComponent,
    BaseActivity.Injector,
    Injectable,
    ForceUpdateActivityInjector,
    app.debugmenu.DebugMenuEntryPoint,
    dagger.hilt.android.internal.lifecycle.ActivityCreatorEntryPointAccess,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    DefaultViewModelFactories.ActivityEntryPoint,
    customer.profile2.CustomerInjector {

    val activityComponent: ActivityComponentImpl = this

    /**
     * Injects the activities that build no component of their own (see BaseActivity).
     */
    override fun injectActivity(activity: Activity) {
        when (activity) {
            is SplashActivity -> injectSplashActivity(activity)
            is io.jallalio.neptune.scene.MainActivity -> injectMainActivity(activity)
        }
    }

    /**
     * AuthenticationActivity's and ForceUpdateRequiredActivity's injection (through their context
     * listeners): they have no injected fields.
     */
    override fun inject() {}

    /** The activity's Custom Tabs launcher, made once per activity. */
    val browserLauncher: browser.BrowserLauncher by lazy {
        browser.CustomTabsLauncher(activity, singletonComponent.customTabsConnectionProvider.get())
    }

    /**
     * The trip flow's navigation callbacks (MainActivity's graph), made once per activity.
     */
    val tripNavigator: app.navigation2.TripNavigator by lazy {
        app.navigation2.TripNavigator(activity, singletonComponent.configProviderProvider.get())
    }

    /** CustomerActivity has no injected fields. */
    override fun injectCustomerActivity() {}

    /**
     * Each call builds two DeepLinkParser instances on the application context, one for the
     * resolver and one for the parse use case.
     */
    fun injectSplashActivity(activity: SplashActivity) {
        activity.parseAndSaveDeepLink = DeepLinkResolver(
            DeepLinkParser(singletonComponent.applicationContext()),
            singletonComponent.deepLinkStoreProvider.get(),
        )
        activity.isDeepLinkRecognizable =
            DeepLinkParseUseCase(DeepLinkParser(singletonComponent.applicationContext()))
        activity.analyticsHelper = singletonComponent.analyticsProvider.get()
    }

    /**
     * Hands this activity's new intents to the listeners its fragments register.
     */
    val activityEventDispatcher: app.navigation.intent.IntentListener by lazy {
        io.jallalio.neptune.core.android.utils.dispatcher.ActivityEventDispatcherImpl()
    }

    fun injectMainActivity(activity: io.jallalio.neptune.scene.MainActivity) {
        activity.activityDelegate = browserLauncher
        activity.trackNotificationAction = tracking.TrackNotificationAction(singletonComponent.analyticsProvider.get())
        activity.activityEventDispatcher = activityEventDispatcher
        activity.activityIdlingResource = singletonComponent.activityIdlingResource
    }

    /**
     * The activity's view models come from the same view model component as its fragments'.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.viewModelKeys,
            ViewModelComponentImpl.Builder(singletonComponent, activityRetainedComponent),
        )

    /**
     * View models of navigation-compose destinations (hiltViewModel()) come from the same
     * view model component.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelComponentImpl.viewModelKeys

    override fun getViewModelComponentBuilder(): dagger.hilt.android.internal.builders.ViewModelComponentBuilder =
        ViewModelComponentImpl.Builder(singletonComponent, activityRetainedComponent)

    /**
     * Each fragment of this activity gets its own component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder =
        FragmentComponentImpl.Builder(singletonComponent, activityRetainedComponent, this)

    /**
     * Collects the activity that Hilt's manager passes before build().
     */
    class Builder(
        val singletonComponent: SingletonComponentImpl,
        val activityRetainedComponent: ActivityRetainedComponentImpl,
    ) : ActivityComponentBuilder {

        var activity: Activity? = null

        override fun activity(activity: Activity): Builder {
            this.activity = activity
            return this
        }

        override fun build(): ActivityComponent =
            ActivityComponentImpl(
                singletonComponent,
                activityRetainedComponent,
                checkNotNull(activity) { "Activity must be set" },
            )
    }
}
