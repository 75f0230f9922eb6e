/*
 * Contract for a source of notification channels with a priority and an enabled flag.
 */
package notification.channel

import java.util.ArrayList

interface ChannelProvider {
    fun getPriority(): Int
    fun isEnabled(): Boolean
    fun getChannels():ArrayList<ChannelSettings>
}
