package app.iot.connection

import app.iot4.AwsIotConfig
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the current IoT connection config as observable state; reset clears it.
 */
public interface ConnectionConfigHolder {
    
     fun getConfigFlow(): StateFlow<AwsIotConfig?>
    
     fun setConfig(config: AwsIotConfig): Unit
    
     fun reset(): Unit
}
