// Stand-ins for the AWS WAF mobile SDK's token and error models (see WAFTokenProvider).
package com.amazonaws.waf.mobilesdk.publicmodel

class WAFToken(val value: String)

class SDKError(val value: String)
