/*
 * Holds the repository, date source and settings reader that the consent prompt checks read.
 */
package app.consent.prompt

import app.config.SettingsReader
import app.customer.CustomerConsentRepository
import util.time.DateProvider

class ConsentDependencies(
  val customerConsentRepository: CustomerConsentRepository,
  val dateProvider: DateProvider,
  val configProvider: SettingsReader,
)
