/*
 * Bridges the token SDK's callback to a suspended coroutine: a token resumes it with a success
 * holding the token's value, otherwise with an error.
 */
package waf

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken
import com.amazonaws.waf.mobilesdk.token.WAFTokenResultCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class TokenCallback(
  private val continuation: Continuation<TokenResult>,
) : WAFTokenResultCallback {

  override fun onTokenResult(token: WAFToken?, error: SDKError?) {
    if (token != null) {
      continuation.resume(TokenResult.Success(token.value))
    } else {
      // Expects an error whenever the token is null.
      continuation.resume(TokenResult.Error(error!!.value))
    }
  }
}
