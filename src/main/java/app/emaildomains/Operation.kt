/*
 * Function-like operation that takes a VerifyRequest and returns an untyped result.
 */
package app.emaildomains

internal interface Operation {
    operator fun invoke(request: VerifyRequest): Any?
}
