package app.interceptor

/**
 * Changes a request before it is sent; returns the request to send.
 */
interface RequestInterceptor<I, O> {
    fun modify(requestModel: I): O
}
