package forceupdatemodel

/**
 * State of the force-update check that ForceUpdateManager publishes: Loading until a fetched
 * config has been evaluated, then Checked (Required or NotRequired); Idle after a reset and Error
 * when the check failed.
 */
sealed class ForceUpdateState {
    data object Idle : ForceUpdateState()
    data object Loading : ForceUpdateState()
    data object Error : ForceUpdateState()

    sealed class Checked : ForceUpdateState() {
        data object Required : Checked()
        data object NotRequired : Checked()
    }
}
