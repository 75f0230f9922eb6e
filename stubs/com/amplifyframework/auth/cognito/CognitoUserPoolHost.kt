// Stand-in for the Amazon Cognito user pool service (a host that is not rebuilt here). It keeps the
// pool's users in this process: sign-up creates an unconfirmed user and sends a six-digit code by
// "SMS" (kept in sentCodes, where a test or debug tool reads it), the code confirms the user or a
// password reset, and only a confirmed user with the right password gets tokens. Tokens are JWTs
// signed with HS256 by the pool's key and carry the user's custom:customerId, which the pool assigns
// at sign-up.
package com.amplifyframework.auth.cognito

import android.util.Base64
import com.amplifyframework.auth.AuthException
import java.security.SecureRandom
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

object CognitoUserPoolHost {

    /** A code sent by SMS to [phoneNumber]. */
    data class SentCode(val phoneNumber: String, val code: String, val purpose: String)

    private class User(var password: String, val customerId: String) {
        var confirmed = false
        var pendingCode: String? = null
        var codeAttempts = 0
    }

    private const val MAX_CODE_ATTEMPTS = 5
    private const val ID_TOKEN_SECONDS = 3600L

    private val random = SecureRandom()
    private val users = HashMap<String, User>()
    private val refreshTokens = HashMap<String, String>()
    private val key = ByteArray(32).also { random.nextBytes(it) }

    val sentCodes: MutableList<SentCode> = java.util.Collections.synchronizedList(ArrayList())

    /** The latest code sent to [phoneNumber], or null. */
    fun lastCodeSentTo(phoneNumber: String): String? =
        synchronized(sentCodes) { sentCodes.lastOrNull { it.phoneNumber == phoneNumber }?.code }

    @Synchronized
    fun signUp(username: String, password: String) {
        if (users.containsKey(username)) throw AuthException.UsernameExistsException()
        val user = User(password, UUID.randomUUID().toString())
        users[username] = user
        sendCode(username, user, "sign-up")
    }

    @Synchronized
    fun resendSignUpCode(username: String) {
        val user = users[username] ?: throw AuthException.UserNotFoundException()
        if (user.confirmed) throw AuthException.InvalidParameterException("User is already confirmed.")
        sendCode(username, user, "sign-up")
    }

    @Synchronized
    fun confirmSignUp(username: String, code: String) {
        val user = users[username] ?: throw AuthException.UserNotFoundException()
        if (user.confirmed) throw AuthException.NotAuthorizedException("User cannot be confirmed. Current status is CONFIRMED")
        checkCode(user, code)
        user.confirmed = true
    }

    @Synchronized
    fun resetPassword(username: String) {
        val user = users[username] ?: throw AuthException.UserNotFoundException()
        if (!user.confirmed) throw AuthException.InvalidParameterException("Cannot reset password for the user as there is no registered/verified phone number")
        sendCode(username, user, "reset-password")
    }

    @Synchronized
    fun confirmResetPassword(username: String, newPassword: String, code: String) {
        val user = users[username] ?: throw AuthException.UserNotFoundException()
        checkCode(user, code)
        user.password = newPassword
    }

    /** Returns the id token and the refresh token for a confirmed user with the right password. */
    @Synchronized
    fun initiateAuth(username: String, password: String): Pair<String, String> {
        val user = users[username] ?: throw AuthException.NotAuthorizedException()
        if (user.password != password) throw AuthException.NotAuthorizedException()
        if (!user.confirmed) throw AuthException.UserNotConfirmedException()
        val refreshToken = UUID.randomUUID().toString()
        refreshTokens[refreshToken] = username
        return idToken(username, user) to refreshToken
    }

    /** A new id token for a refresh token this pool issued; NotAuthorized once it was revoked. */
    @Synchronized
    fun refresh(refreshToken: String): String {
        val username = refreshTokens[refreshToken] ?: throw AuthException.NotAuthorizedException("Refresh Token has been revoked")
        return idToken(username, users.getValue(username))
    }

    @Synchronized
    fun revoke(refreshToken: String) {
        refreshTokens.remove(refreshToken)
    }

    /** The claims of an id token this pool signed, or null when the signature does not match. */
    fun verify(idToken: String): JSONObject? {
        val parts = idToken.split(".")
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        return JSONObject(String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
    }

    private fun sendCode(username: String, user: User, purpose: String) {
        val code = String.format("%06d", random.nextInt(1_000_000))
        user.pendingCode = code
        user.codeAttempts = 0
        sentCodes.add(SentCode(username, code, purpose))
    }

    private fun checkCode(user: User, code: String) {
        val expected = user.pendingCode ?: throw AuthException.CodeExpiredException()
        if (user.codeAttempts >= MAX_CODE_ATTEMPTS) throw AuthException.LimitExceededException()
        if (code != expected) {
            user.codeAttempts++
            throw AuthException.CodeMismatchException()
        }
        user.pendingCode = null
    }

    private fun idToken(username: String, user: User): String {
        val now = System.currentTimeMillis() / 1000
        val header = encode(JSONObject().put("alg", "HS256").put("typ", "JWT").toString())
        val payload = encode(
            JSONObject()
                .put("sub", user.customerId)
                .put("phone_number", username)
                .put("custom:customerId", user.customerId)
                .put("token_use", "id")
                .put("iat", now)
                .put("exp", now + ID_TOKEN_SECONDS)
                .toString(),
        )
        return "$header.$payload.${sign("$header.$payload")}"
    }

    private fun encode(text: String): String =
        Base64.encodeToString(text.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)

    private fun sign(text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key, "HmacSHA256"))
        return Base64.encodeToString(mac.doFinal(text.toByteArray()), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }
}
