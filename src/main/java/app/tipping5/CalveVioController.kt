/*
 * Holds a tipping verification reporter as a public property and defines no behavior.
 */
package app.tipping5

import tipping.TippingVerificationReporter

class CalveVioController(
    val calveVioRepository: TippingVerificationReporter
)
