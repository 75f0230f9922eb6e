package app.emaildomains

/**
 * The request that an [Operation] is invoked with ([Operation] reads no
 * member of it).
 */
internal class VerifyRequest
