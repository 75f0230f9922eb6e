package qualifier

import javax.inject.Qualifier

/**
 * Marks the idling resource that is busy while the initial origin address is looked up.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IdlingCheck
