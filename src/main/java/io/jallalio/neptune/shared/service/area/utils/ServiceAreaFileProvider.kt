package io.jallalio.neptune.shared.service.area.utils

import fileprovider.FileUriProvider

/**
 * File provider for service area files.
 */
class ServiceAreaFileProvider : FileUriProvider() {
  /**
   * A compile-time constant, so Kotlin copies the value 0 into each place that reads it.
   */
  companion object {
    const val DEFAULT_VALUE = 0
  }
}
