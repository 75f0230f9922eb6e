/*
 * Builds the CacheStoreImpl binding by handing it the common and typed preference stores along
 * with the injected set of StringCacheConfig entries.
 */
package app.di.modules

import app.animation.property.StringCacheConfig
import app.locale.CacheStoreImpl
import app.preferences.CommonPreferences
import app.preferences.TypedPreferences

object CacheModule : di.DiModule {

  fun provideCacheManager(
    moduleContainer: ModuleContainer,
    appPreferences: CommonPreferences,
    userPreferences: TypedPreferences,
    cacheConfigs: Set<StringCacheConfig>
  ) : CacheStoreImpl {
    return CacheStoreImpl(appPreferences, userPreferences, cacheConfigs)
  }
}
