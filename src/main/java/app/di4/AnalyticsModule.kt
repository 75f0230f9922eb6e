/*
 * Supplies two DI factories as Java statics: an AnalyticsHub that fans out to a fixed list of
 * trackers, and a SwitchableIdlingResource named after a class.
 */
package app.di4

import analytics.AnalyticsHub
import analytics.adjust.AdjustTracker
import android.content.Context
import annotations3.ClassRetained
import app.analytics2.FirebaseTracker
import app.idling.SwitchableIdlingResource
import app.modules.ClassNameModule
import app.preferences.TypedPreferences
import di.DiModule

internal object AnalyticsModule : DiModule {
    /**
     * The hub gets the context, the typed preferences and the trackers in list order, with
     * AdjustTracker first and FirebaseTracker second.
     */
    @JvmStatic
    fun provideTrackers(
        module: FeedbackStateTripFilter,
        context: Context,
        userPreferences: TypedPreferences,
        adjust: AdjustTracker,
        firebaseAnalytics: FirebaseTracker
    ) = AnalyticsHub(context, userPreferences, listOf(adjust, firebaseAnalytics))

    /**
     * The name is the fully qualified Java name of ClassRetained.
     */
    @JvmStatic
    fun provideClassNameProvider(module: ClassNameModule) =
        SwitchableIdlingResource("${ClassRetained::class.java.name}")
}
