/*
 * Names card status words and keeps their hex strings, with Unknown holding an empty string.
 */
package smartcard

enum class StatusWord(val hexString: String) {
    SwOk("9000"),
    SwWrongLength("6700"),
    SwCommandNotPermitted("6900"),
    SwPinRequired("6982"),
    SwDataInvalid("6984"),
    /**
     * Holds two hex digits, where the other codes hold four.
     */
    SwResponseBytesStillAvailable("61"),
    SwConditionsNotSatisfied("6985"),
    SwFileNotFound("6A82"),
    SwInsNotSupported("6D00"),
    SwClaNotSupported("6E00"),
    SwCommandTimeout("6401"),
    SwResponseTimeout("6600"),
    SwUnknownError("6F00"),
    Unknown(""),
}
