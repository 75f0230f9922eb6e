package app.instantapp

import android.content.Context
import androidx.compose.ui.text.TextRange
import app.util2.WordBoundaries

public object InstantAppChecker {

    /**
     * Both fields are read and written only inside the synchronized isInstantApp.
     */
    private var appContext: Context? = null
    private var cachedIsInstantApp: Boolean? = null

    /**
     * Returns a range covering at least one character at [offset]. At the ends of [text] the range
     * extends inwards; elsewhere it extends to the following or preceding break depending on
     * [isStartHandle] and [handlesCrossed].
     */
    public fun adjustToCharacterBoundary(
        offset: Int,
        lastOffset: Int,
        text: String,
        isStartHandle: Boolean,
        handlesCrossed: Boolean,
    ): TextRange {
        // A lastOffset of 0 leaves no character to cover, so the range collapses to offset.
        if (lastOffset == 0) {
            return TextRange(offset, offset)
        }
        // At the start the range reaches the first break; for the start handle it is reversed,
        // with start after end.
        if (offset == 0) {
            return if (isStartHandle) {
                TextRange(WordBoundaries.findFollowingBreak(0, text), 0)
            } else {
                TextRange(0, WordBoundaries.findFollowingBreak(0, text))
            }
        }
        // At the end the range reaches back to the preceding break, reversed again depending on
        // the handle.
        if (offset == lastOffset) {
            return if (isStartHandle) {
                TextRange(WordBoundaries.findPrecedingBreak(lastOffset, text), lastOffset)
            } else {
                TextRange(lastOffset, WordBoundaries.findPrecedingBreak(lastOffset, text))
            }
        }
        // Crossed handles swap which break each handle searches for.
        return if (isStartHandle) {
            if (!handlesCrossed) {
                TextRange(WordBoundaries.findPrecedingBreak(offset, text), offset)
            } else {
                TextRange(WordBoundaries.findFollowingBreak(offset, text), offset)
            }
        } else {
            if (!handlesCrossed) {
                TextRange(offset, WordBoundaries.findFollowingBreak(offset, text))
            } else {
                TextRange(offset, WordBoundaries.findPrecedingBreak(offset, text))
            }
        }
    }

    /**
     * Returns whether the app runs as an instant app. The result of
     * [PackageManager.isInstantApp] is cached for the current application context.
     *
     * @return true if the app is an instant app.
     */
    @Synchronized
    public fun isInstantApp(context: Context): Boolean {
        // The cache is tied to the identity of the application context, so a different application
        // context forces a fresh PackageManager query.
        val applicationContext = context.applicationContext

        // If appContext/cachedIsInstantApp is null, then "isInstantApp" was not run yet/successfully.
        val isInstantApp = cachedIsInstantApp

        // If the stored app context is not the same as the current one, the value is invalidated.
        val shouldReEvaluate = isInstantApp == null || appContext !== applicationContext

        if (shouldReEvaluate) {
            // Invalidate value:
            cachedIsInstantApp = null
            cachedIsInstantApp = applicationContext.packageManager.isInstantApp
            appContext = applicationContext
        }

        // Non-null here: either the cached value or the one assigned just above.
        return cachedIsInstantApp as Boolean
    }
}
