// Stand-in for the AWS WAF mobile SDK's token callback (see WAFTokenProvider).
package com.amazonaws.waf.mobilesdk.token

import com.amazonaws.waf.mobilesdk.publicmodel.SDKError
import com.amazonaws.waf.mobilesdk.publicmodel.WAFToken

fun interface WAFTokenResultCallback {
    fun onTokenResult(token: WAFToken?, error: SDKError?)
}
