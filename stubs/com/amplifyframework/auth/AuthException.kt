// Stand-in for AWS Amplify Android's auth types (not rebuilt here): the errors the Cognito
// stand-in (cognito/AWSCognitoAuthPlugin) raises, named as the Cognito service names them.
package com.amplifyframework.auth

open class AuthException(message: String, val recoverySuggestion: String, cause: Throwable? = null) :
    Exception(message, cause) {
    class UsernameExistsException : AuthException("Username already exists in the system.", "Sign in or reset the password.")
    class UserNotFoundException : AuthException("User does not exist.", "Sign up first.")
    class UserNotConfirmedException : AuthException("User is not confirmed.", "Confirm the sign-up code first.")
    class CodeMismatchException : AuthException("Invalid verification code provided, please try again.", "Enter the code that was sent.")
    class CodeExpiredException : AuthException("Invalid code provided, please request a code again.", "Request a new code.")
    class LimitExceededException : AuthException("Attempt limit exceeded, please try after some time.", "Wait and try again.")
    class NotAuthorizedException(message: String = "Incorrect username or password.") :
        AuthException(message, "Check the credentials.")
    class InvalidParameterException(message: String) : AuthException(message, "Check the request.")
    class SignedOutException : AuthException("The user is signed out.", "Sign in first.")
}

open class AuthSession(val isSignedIn: Boolean)
