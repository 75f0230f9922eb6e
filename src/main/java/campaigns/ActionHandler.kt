package campaigns

/** Records the campaigns the app was opened from. */
internal interface ActionHandler {
    fun enqueueCampaign(campaignId: String, campaignName: String?, campaignSource: String?)
}
