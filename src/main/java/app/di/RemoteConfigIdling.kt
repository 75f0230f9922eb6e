package app.di

import javax.inject.Qualifier

/**
 * Marks the idling resource that is busy while remote config is fetched.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RemoteConfigIdling
