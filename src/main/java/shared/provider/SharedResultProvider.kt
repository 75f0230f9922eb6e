package shared.provider

import uj0.m1_2

/**
 * Implementations supply the results returned by results().
 */
interface SharedResultProvider {

    fun results(): m1_2
}
