package app.init

import app.provider.state.ProviderState
import io.jallalio.neptune.core.navigation.indicator.IndicatorProvider

/**
 * The providers whose active state marks the menu button with an indicator.
 */
class HasAnyIndicatorDependency(val indicatorProviders: Set<IndicatorProvider<ProviderState>>)
