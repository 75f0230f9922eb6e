/*
 * Declares a marker annotation with BINARY retention, so it stays in compiled classes but is
 * invisible to reflection.
 */
package annotations2

@Retention(AnnotationRetention.BINARY)
annotation class ClassRetainedAnnotation
