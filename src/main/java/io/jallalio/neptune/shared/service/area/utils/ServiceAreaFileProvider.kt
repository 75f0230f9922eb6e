package io.jallalio.neptune.shared.service.area.utils

import androidx.core.content.FileProvider

/**
 * File provider for service area files.
 */
class ServiceAreaFileProvider : FileProvider() {
  /**
   * A compile-time constant, so Kotlin copies the value 0 into each place that reads it.
   */
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
