/*
 * Models a parcelable mission in two forms that share an id, a title text map and an integer
 * animation id; Prompting adds cheering and prompt text maps, while Descriptive holds an integer
 * description.
 */
package app.mission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Mission : Parcelable {

    abstract val missionId: String
    abstract val title: Map<String, String>
    abstract val animationResId: Int

    @Parcelize
    data class Prompting(
        override val missionId: String,
        override val title: Map<String, String>,
        val cheering: Map<String, String>,
        val prompt: Map<String, String>,
        override val animationResId: Int,
    ) : Mission()

    @Parcelize
    data class Descriptive(
        override val missionId: String,
        override val title: Map<String, String>,
        val description: Int,
        override val animationResId: Int,
    ) : Mission()
}
