/*
 * Tells which verification step follows sign-in, serialized by Jackson with the subtype named by
 * the existing type property.
 */
package io.jallalio.neptune.feature.authentication.client.amplify.model

import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXISTING_PROPERTY,
    property = "type",
)
sealed class VerificationType {
    // Type discriminator written as the "type" property
    val type: String = "VerificationType\$${this::class.java.simpleName}"

    data class ConfirmSignUp(val tempPassword: String) : VerificationType()

    data object TestUser : VerificationType()

    data object ResetPassword : VerificationType()
}
