// Stand-in for AWS Amplify Android's auth results (not rebuilt here); see cognito/AWSCognitoAuthPlugin.
package com.amplifyframework.auth.result

import com.amplifyframework.auth.result.step.AuthNextResetPasswordStep
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep

data class AuthSignUpResult(val isSignUpComplete: Boolean, val nextStep: AuthNextSignUpStep, val userId: String?)

data class AuthSignInResult(val isSignInComplete: Boolean, val nextStep: AuthNextSignInStep)

data class AuthResetPasswordResult(val isPasswordReset: Boolean, val nextStep: AuthNextResetPasswordStep)
