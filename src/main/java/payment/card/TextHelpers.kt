package payment.card

/**
 * Whitespace is a nested object, so it is called without creating a TextHelpers instance.
 */
class TextHelpers(
        cardTypesProvider: String?,
        creditCardConfigProvider: String?,
        endIndexProvider: String?,
        insertPositionProvider: String?) {

    /**
     * Removes all whitespace from the input text.
     */
    object Whitespace {
        /**
         * @return Returns the same string with all whitespace removed, or null if the input is null.
         */
        fun removeWhitespace(text: String?) = text?.replace("\\s".toRegex(), "")
    }

}
