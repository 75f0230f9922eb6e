/*
 * Holds a single shared float default named DefaultSize for steppers.
 */
package app.loading

object StepperDefaults {
    val DefaultSize = 10f
}
