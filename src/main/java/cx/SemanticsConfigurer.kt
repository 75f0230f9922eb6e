/*
 * A function object that passes each scope it receives, along with the stored config, to h0_2.a.
 */
package cx

import q2.e0_2
import q2.h0_2
import w1.c0_2

class SemanticsConfigurer(val config: e0_2) : (c0_2) -> Unit {
  override fun invoke(scope: c0_2) {
    h0_2.a(scope, config)
  }
}
