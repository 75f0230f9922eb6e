package app.push2

/** The push token the marketing SDK holds, or null before one is registered. */
interface TokenSupplier {
    val token: String?
}
