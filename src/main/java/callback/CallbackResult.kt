/*
 * Carries a callback's nullable value and nullable error; neither is required.
 */
package callback

class CallbackResult<T>(val value: T?, val error: Throwable?)
