/*
 * Function object returning the first p2 elements of p1, or all of them if fewer.
 */
package app.coupon2

object ListTakeLambda : (List<*>, Int) -> List<*> {
    override fun invoke(p1: List<*>, p2: Int): List<*> = p1.take(p2)
}
