package app.category

import app.feedback.binding.FeedbackBindingHandlers.Listener
import ol0.a_2

class CategoryIdsObserver(val callback: Listener) : (Set<String>) -> Unit {

    /**
     * Logs the new set, then notifies the callback without passing the ids on.
     */
    override fun invoke(categoryIds: Set<String>) {
        a_2.a.n("Selected category id set changed to $categoryIds")
        callback.a()
    }
}
