/*
 * Hilt entry-point activity that only passes 0 to DebugActivityBase.
 */
package io.jallalio.neptune.feature.debugmenu.scene

import dagger.hilt.android.AndroidEntryPoint
import app.debugmenu.DebugActivityBase

@AndroidEntryPoint
internal class DebugActivity : DebugActivityBase(0)
