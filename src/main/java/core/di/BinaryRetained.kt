/*
 * Declares a marker annotation kept in compiled binaries but not visible through reflection.
 */
package core.di

@Retention(AnnotationRetention.BINARY)
annotation class BinaryRetained
