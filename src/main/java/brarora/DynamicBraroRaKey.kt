/*
 * Wraps a name; instances built with the default name compare equal.
 */
package brarora

data class DynamicBraroRaKey(val name: String = "DYNAMIC_PEDESTRIAN_GUIDANCE_TO_PICKUP")
