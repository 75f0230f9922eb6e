package uuid

/**
 * Gives the marketing SDK's request ids.
 */
fun interface UuidProvider {
    fun provideId(): String
}
