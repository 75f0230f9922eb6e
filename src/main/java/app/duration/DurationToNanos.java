/*
 * Converts a Duration to its full nanosecond count; very long durations overflow.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToNanos implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.toNanos();
    }
}
