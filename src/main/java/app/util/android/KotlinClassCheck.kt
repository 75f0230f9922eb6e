package app.util.android

internal object KotlinClassCheck {
    // Classes compiled by Kotlin carry the kotlin.Metadata annotation.
    internal inline fun Class<*>.isKotlinClass(): Boolean {
        // Only annotations declared on the class itself are checked, so annotations on supertypes
        // do not count.
        return declaredAnnotations.any { it.annotationClass.java.name == "kotlin.Metadata" }
    }
}
