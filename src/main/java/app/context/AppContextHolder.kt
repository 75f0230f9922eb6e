package app.context

import android.app.Application
import android.content.Context

/** Holds the application context. **/
public class AppContextHolder(context: Application) {
    /**
     * Exposed as the wider Context type, though the stored object is the Application.
     */
    public val context: Context = context
}
