/*
 * Holds one kotlin.random.Random instance, exposed as the public random property.
 */
package app.telvozo

import kotlin.random.Random

class RandomProvider(val random: Random)
