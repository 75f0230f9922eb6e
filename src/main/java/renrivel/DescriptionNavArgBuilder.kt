/*
 * Sets up a navigation argument as a String to carry the encoded description that DescriptionArgs
 * reads back.
 */
package renrivel

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object DescriptionNavArgBuilder : (NavArgumentBuilder) -> Unit {
  override fun invoke(builder: NavArgumentBuilder) {
    builder.type = NavType.StringType
  }
}
