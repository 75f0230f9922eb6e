package campaigns

/** Records the campaigns the app was opened from (written from its implementation). */
internal interface ActionHandler {
    fun enqueueCampaign(campaignId: String, campaignName: String?, campaignSource: String?)
}
