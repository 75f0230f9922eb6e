/*
 * Orders countries by name, ignoring case, so "albania" sorts before "Bahamas".
 */
package app.phone2

import io.jallalio.neptune.shared.customer.phone.number.model.Country

val CountryNameComparator: (Country, Country) -> Int =
    { first: Country, second: Country -> first.name.compareTo(second.name, true) }
