package serialization

/**
 * Marks the field of an enum constant that holds the text it is serialized as.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EnumValue
