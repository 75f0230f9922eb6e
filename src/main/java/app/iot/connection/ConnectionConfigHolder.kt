/*
 * Contract for holding the current AWSIotConfig as an observable StateFlow that can be set, or
 * cleared back to null.
 */
package app.iot.connection

import app.iot4.AWSIotConfig
import kotlinx.coroutines.flow.StateFlow

public interface ConnectionConfigHolder {
    
     fun getConfigFlow(): StateFlow<AWSIotConfig?>
    
     fun setConfig(config: AWSIotConfig): Unit
    
     fun reset(): Unit
}
