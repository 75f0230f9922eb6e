package timestamp

/**
 * The marketing SDK's clock.
 */
fun interface TimestampProvider {
    fun provideTimestamp(): Long
}
