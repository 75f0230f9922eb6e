package app.customerstate

import app.config.model.ConfigEnum

/**
 * A payment-package customer state forced from the settings for trying the app; None leaves the
 * API's answer unchanged.
 */
enum class ForcedGetCustomerState(override val value: String) : ConfigEnum<ForcedGetCustomerState> {
    None("none"),
    ContractingSuspended("contracting_suspended"),
    Error("error");

    override val enumEntries: List<ForcedGetCustomerState>
        get() = entries
}
