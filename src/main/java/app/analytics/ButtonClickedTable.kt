/*
 * Converts click events to and from rows of the button_clicked table by overriding BaseTable's two
 * row-conversion hooks.
 */
package app.analytics

import app.storage.BaseTable
import android.content.ContentValues
import android.database.Cursor
import app.database.DatabaseHelper
import app.threading.AppExecutors

class ButtonClickedTable(
    dbHelper: DatabaseHelper,
    concurrentHandlerHolder: AppExecutors
) : BaseTable("button_clicked", dbHelper, concurrentHandlerHolder) {

    /**
     * The unchecked cast throws ClassCastException for anything but a ButtonClickedEvent. These
     * column names must match the ones fromCursor reads.
     */
    override fun toContentValues(item: Any): ContentValues {
        val buttonClicked = item as ButtonClickedEvent
        val values = ContentValues()
        values.put("campaign_id", buttonClicked.campaignId)
        values.put("button_id", buttonClicked.buttonId)
        values.put("timestamp", buttonClicked.timestamp)
        return values
    }

    override fun fromCursor(cursor: Cursor): Any {
        val campaignId = cursor.getString(cursor.getColumnIndexOrThrow("campaign_id"))
        val buttonId = cursor.getString(cursor.getColumnIndexOrThrow("button_id"))
        val timestamp = cursor.getLong(cursor.getColumnIndexOrThrow("timestamp"))
        // A NULL campaign_id or button_id column makes getString return null, and the !! then
        // throws NullPointerException.
        return ButtonClickedEvent(timestamp, campaignId!!, buttonId!!)
    }
}
