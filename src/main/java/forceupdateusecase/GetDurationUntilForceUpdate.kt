package forceupdateusecase

import io.jallalio.neptune.contract.model.VersionConfig

/**
 * What ScheduledRecheckJob needs to compute the time until the nearest scheduled update.
 */
class GetDurationUntilForceUpdate(
    val isForceUpdateEnabled: Boolean,
    val settings: ForceUpdateSettings,
    val versionConfig: VersionConfig,
    val clock: ForceUpdateClock,
)
