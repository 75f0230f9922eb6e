/*
 * Marker annotation kept in compiled class files but not visible through reflection at runtime.
 */
package annotations3

@Retention(AnnotationRetention.BINARY)
annotation class ClassRetained
