/*
 * Cancels a consumed receive channel and turns any failure cause into a CancellationException.
 */
package coroutines.channel.util;

import java.util.concurrent.CancellationException;

import kotlin.PublishedApi;

import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelUtilsKt {
    @PublishedApi
    public static final void closeChannel(ReceiveChannel<?> receiveChannel, Throwable cause) {
        CancellationException cancellation = null;
        if (cause != null) {
            if (cause instanceof CancellationException) {
                cancellation = (CancellationException) cause;
            }
            // Any other throwable, for example an IOException, is wrapped in a new
            // CancellationException that keeps it as the cause.
            if (cancellation == null) {
                cancellation = new CancellationException("Channel was consumed, consumer had failed");
                cancellation.initCause(cause);
            }
        }
        // With a null cause, cancel receives null.
        receiveChannel.cancel(cancellation);
    }
}
