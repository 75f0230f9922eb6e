/*
 * Wraps a single VersionConfig so it can be passed around as one object.
 */
package config

import io.jallalio.neptune.contract.model.VersionConfig

class VersionConfigHolder(val versionConfig: VersionConfig)
