package app.emaildomains

/**
 * The request that an [Operation] is invoked with (absent: written from [Operation], which reads no
 * member of it).
 */
internal class VerifyRequest
