package campaignmodel

/** A campaign the app was opened from, with the time it was recorded. */
data class CampaignEntry(val campaignId: String, val timestamp: Long)
