/*
 * Declares a marker annotation stored in compiled output but hidden from runtime reflection.
 */
package annotations2

@Retention(AnnotationRetention.BINARY)
annotation class BinaryRetainedAnnotation
