/*
 * Marker annotation stored in compiled output but invisible to runtime reflection.
 */
package app.annotation

@Retention(value = AnnotationRetention.BINARY)
public annotation class BinaryRetention
