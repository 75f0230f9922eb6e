package app.di.modules

import android.content.Context
import app.preferences.NamespacedPreferences

object PreferencesModule : qj0.a_2 {

  fun providePreferences(moduleContainer: ModuleContainer, context: Context): NamespacedPreferences {
    // The second constructor argument is always null here.
    return NamespacedPreferences(context, null)
  }
}
