package app.preferences

import android.content.Context

/*
 * Wraps the eternal preferences file.
 */
class EternalPreferences(context: Context) :
    BasePreferences(context, "io.jallalio.neptune.common_eternal"), CommonPreferences
