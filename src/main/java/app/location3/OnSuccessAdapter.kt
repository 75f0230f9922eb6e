package app.location3

import com.google.android.gms.tasks.OnSuccessListener

/** Calls the given function as an [OnSuccessListener]. */
internal class OnSuccessAdapter(
    private val callback: (Any?) -> Unit,
) : OnSuccessListener<Any?> {
    /**
     * The result is passed on untyped, and callers cast it themselves.
     */
    override fun onSuccess(result: Any?) {
        callback.invoke(result)
    }
}
