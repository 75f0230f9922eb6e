/*
 * Adds an auth header whose value comes from the auth session repository, picked according to the
 * configured mode. EnsureAuthenticated needs an active session and uses its id token, while
 * PeekToken takes the session's title without any check. When no token is available, the request
 * is never sent and a locally built 401 response is returned instead.
 */
package app.network3

import app.auth.AuthSessionRepository
import app.auth.AuthSessionRepository.AuthResult
import app.network2.ClientConfig
import auth2.AuthState
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import session.CheckSessionResult

class HttpAuthInterceptor(
    private val getHttpAuthorization: AuthSessionRepository,
    private val config: ClientConfig.Header.AuthHeader
) : Interceptor {

    /**
     * Builds one interceptor per auth header config; the repository is supplied by whatever
     * implements the factory.
     */
    interface Factory {
        fun create(config: ClientConfig.Header.AuthHeader): HttpAuthInterceptor
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val headerConfig = config
        // This when is used as a value, so it must cover every AuthState mode. The AuthResult it
        // yields is turned by the run block below into either a forwarded request or a local
        // response.
        return headerConfig.mode.let { configMode ->
            when (configMode) {
                is AuthState.EnsureAuthenticated -> getHttpAuthorization.authSession.run {
                    // NoSession and Failure both fail, so only an active session yields a token.
                    when (val session = delegate) {
                        is CheckSessionResult.NoSession -> AuthResult.Error
                        is CheckSessionResult.ActiveSession -> AuthResult.Success(session.idToken)
                        is CheckSessionResult.Failure -> AuthResult.Error
                    }
                }

                is AuthState.PeekToken -> getHttpAuthorization.authSession.let {
                    // PeekToken never produces Error, so in this mode every request is forwarded
                    // carrying whatever title holds.
                    AuthResult.Success(it.title)
                }
            }
        }.run {
            val request = chain.request()
            when (this) {
                is AuthResult.Success ->
                    request.newBuilder()
                        .addHeader(headerConfig.headerName, authToken)
                        .build()
                        .let { chain.proceed(it) }
                is AuthResult.Error ->
                    Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_2)
                        .message("Unauthorized")
                        .code(401)
                        .body("Failed to get HTTP auth header value.".toResponseBody())
                        .build()
            }
        }
    }
}
