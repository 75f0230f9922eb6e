/*
 * Returns the JVM binary class name of a Kotlin class reference.
 */
package app.reflect3

import kotlin.reflect.KClass

object ClassNames {
    @JvmStatic
    fun javaClassName(klass: KClass<*>, codeCheck: String): String =
        klass.java.name
}
