package app.featurecheck

import app.feature.FeatureFlag
import java.util.Collections

/** Which of the marketing SDK's inner features are on; none is until the SDK turns it on. */
object FeatureFlagChecker {
    private val enabled: MutableSet<FeatureFlag> = Collections.synchronizedSet(mutableSetOf())

    fun isEnabled(flag: FeatureFlag): Boolean = flag in enabled
}
