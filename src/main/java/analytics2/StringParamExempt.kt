/*
 * Marker annotation that is stored in class files but not visible to runtime reflection.
 */
package analytics2

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class StringParamExempt
