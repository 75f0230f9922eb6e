package timestamp

/**
 * The marketing SDK's clock (written from its callers).
 */
fun interface TimestampProvider {
    fun provideTimestamp(): Long
}
