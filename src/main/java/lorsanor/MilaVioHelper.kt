package lorsanor

import app.config.SettingsReader

/**
 * Gives LorsaNorControllerImpl the settings it reads its debug flags from.
 */
class MilaVioHelper(val configProvider: SettingsReader):
    MilaVioConfig
