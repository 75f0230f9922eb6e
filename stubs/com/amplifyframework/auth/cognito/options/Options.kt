// Stand-in for AWS Amplify Android's Cognito request options (not rebuilt here): each carries the
// client metadata the app sends along with the request.
package com.amplifyframework.auth.cognito.options

/**
 * This stub's builder sets only client metadata, unlike Amplify's, which also takes user
 * attributes and validation data for sign-up.
 */
class AWSCognitoAuthSignUpOptions(val clientMetadata: Map<String, String>) {
    class Builder {
        private var metadata: Map<String, String> = emptyMap()
        fun clientMetadata(metadata: Map<String, String>) = apply { this.metadata = metadata }
        fun build() = AWSCognitoAuthSignUpOptions(metadata)
    }
    companion object { @JvmStatic fun builder() = Builder() }
}

class AWSCognitoAuthResendSignUpCodeOptions(val metadata: Map<String, String>) {
    class Builder {
        private var metadata: Map<String, String> = emptyMap()
        fun metadata(metadata: Map<String, String>) = apply { this.metadata = metadata }
        fun build() = AWSCognitoAuthResendSignUpCodeOptions(metadata)
    }
    companion object { @JvmStatic fun builder() = Builder() }
}

class AWSCognitoAuthResetPasswordOptions(val metadata: Map<String, String>) {
    class Builder {
        private var metadata: Map<String, String> = emptyMap()
        fun metadata(metadata: Map<String, String>) = apply { this.metadata = metadata }
        fun build() = AWSCognitoAuthResetPasswordOptions(metadata)
    }
    companion object { @JvmStatic fun builder() = Builder() }
}

class AWSCognitoAuthConfirmResetPasswordOptions(val metadata: Map<String, String>) {
    class Builder {
        private var metadata: Map<String, String> = emptyMap()
        fun metadata(metadata: Map<String, String>) = apply { this.metadata = metadata }
        fun build() = AWSCognitoAuthConfirmResetPasswordOptions(metadata)
    }
    companion object { @JvmStatic fun builder() = Builder() }
}
