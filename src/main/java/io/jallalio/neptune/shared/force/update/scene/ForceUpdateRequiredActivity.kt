package io.jallalio.neptune.shared.force.update.scene

import auth.Dismissible
import auth.Redirectable
import auth.SessionAware
import dagger.hilt.android.AndroidEntryPoint
import forceupdate.ForceUpdateRequiredActivityBase

/**
 * The body is empty; all behaviour comes from ForceUpdateRequiredActivityBase and the three
 * implemented interfaces.
 */
@AndroidEntryPoint
class ForceUpdateRequiredActivity :
    ForceUpdateRequiredActivityBase(),
    SessionAware,
    Dismissible,
    Redirectable
