package app.idling

import javax.inject.Qualifier

/**
 * Marks the idling counter that tests wait on while Google Pay or phone verification is busy.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IdlingQualifier
