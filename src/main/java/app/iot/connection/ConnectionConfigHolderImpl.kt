/*
 * Stores the current configuration in a MutableStateFlow that starts at null and exposes it only
 * as a read-only StateFlow. setConfig replaces the value and reset returns it to null, so
 * collectors see null both before the first set and after a reset.
 */
package app.iot.connection

import timber.log.Timber

import app.iot4.AWSIotConfig
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

public class ConnectionConfigHolderImpl(): ConnectionConfigHolder {
    
    /**
     * StateFlow skips a value equal to the current one, so setting an equal config again does not
     * notify collectors.
     */
    private val configState: MutableStateFlow<AWSIotConfig?> = MutableStateFlow(null)
    
    private val configFlow: StateFlow<AWSIotConfig?> = configState.asStateFlow()
    
    public override fun getConfigFlow(): StateFlow<AWSIotConfig?> {
        return configFlow
    }
    
    public override fun setConfig(config: AWSIotConfig): Unit {
        configState.value = config
    }
    
    public override fun reset(): Unit {
        Timber.d("Resetting current configuration")
        configState.value = null
    }
    
}
