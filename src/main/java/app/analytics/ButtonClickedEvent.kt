/*
 * Holds one recorded button click as an immutable value. Equality and hash use all three fields,
 * so two clicks match only when the campaign, the button and the timestamp all agree.
 */
package app.analytics

class ButtonClickedEvent(
    val timestamp: Long,
    val campaignId: String,
    val buttonId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ButtonClickedEvent) return false
        if (campaignId != other.campaignId) return false
        if (buttonId != other.buttonId) return false
        if (timestamp != other.timestamp) return false
        return true
    }

    /**
     * Folds the field hashes with multiplier 31 over the same fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = campaignId.hashCode()
        result = 31 * result + buttonId.hashCode()
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonClicked(campaignId=$campaignId, buttonId=$buttonId, timestamp=$timestamp)"
    }
}
