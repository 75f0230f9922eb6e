package app.config.model

/**
 * An enum stored as config: each constant is stored as its [value].
 */
interface ConfigEnum<T> {
    val value: String
    val enumEntries: List<T>
}
