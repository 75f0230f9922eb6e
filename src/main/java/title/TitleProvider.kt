package title

/**
 * Something shown on the map that may carry a title and is told when it starts being shown.
 */
interface TitleProvider {
    val title: String?

    fun onStart()
}
