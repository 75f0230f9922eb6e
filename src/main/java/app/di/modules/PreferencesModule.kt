/*
 * Provides NamespacedPreferences for the given Context, passing null as the second constructor
 * argument.
 */
package app.di.modules

import android.content.Context
import app.preferences.NamespacedPreferences
import di.DiModule

object PreferencesModule : DiModule {

  fun providePreferences(moduleContainer: ModuleContainer, context: Context): NamespacedPreferences {
    return NamespacedPreferences(context, null)
  }
}
