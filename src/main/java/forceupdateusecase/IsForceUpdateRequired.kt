package forceupdateusecase

import io.jallalio.neptune.contract.model.VersionConfig
import java.util.function.Supplier

/**
 * What ForceUpdateCoordinator needs to decide whether this version must update: whether the
 * check is enabled, the stored settings, this app's version, the start of the running grace
 * period (null if none) and the clock.
 */
class IsForceUpdateRequired(
    val isForceUpdateEnabled: Boolean,
    val settings: ForceUpdateSettings,
    val versionConfig: VersionConfig,
    val gracePeriodStart: Supplier<Long?>,
    val clock: ForceUpdateClock,
)
