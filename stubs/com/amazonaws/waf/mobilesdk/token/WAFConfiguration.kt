// Stand-in for the AWS WAF mobile SDK's configuration (see WAFTokenProvider): the integration URL
// and the protected domain.
package com.amazonaws.waf.mobilesdk.token

class WAFConfiguration(val applicationIntegrationURL: String, val domainName: String) {

    class Builder {
        private var url: String? = null
        private var domain: String? = null

        fun applicationIntegrationURL(url: String) = apply { this.url = url }
        fun domainName(domain: String) = apply { this.domain = domain }
        fun build() = WAFConfiguration(requireNotNull(url), requireNotNull(domain))
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
