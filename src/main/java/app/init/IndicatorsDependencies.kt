package app.init

import io.jallalio.neptune.core.navigation.indicator.IndicatorProvider
import io.jallalio.neptune.core.navigation.indicator.model.Indicator

/**
 * The providers of the side menu's per-entry indicators.
 */
class IndicatorsDependencies(val indicatorProviders: Set<IndicatorProvider<Indicator>>)
