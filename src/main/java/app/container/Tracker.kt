/*
 * Exposes a tracker chosen afresh on each read, following the MOBILE_ENGAGE flag.
 */
package app.container

import app.feature.FeatureFlag
import app.feature.FeatureFlagManager

val tracker
    get() = if (FeatureFlagManager.isEnabled(FeatureFlag.MOBILE_ENGAGE))
        requireContainer().mobileEngageTracker else requireContainer().defaultTracker
