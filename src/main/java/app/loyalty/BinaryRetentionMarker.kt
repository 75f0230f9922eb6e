/*
 * Declares a marker annotation kept in compiled output but hidden from runtime reflection.
 */
package app.loyalty

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class BinaryRetentionMarker
