package uuid

/**
 * Gives the marketing SDK's request ids (written from its callers).
 */
fun interface UuidProvider {
    fun provideId(): String
}
