/*
 * Converts a Duration to microseconds by dividing its nanosecond count by 1,000.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToMicros implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.toNanos() / 1_000;
    }
}
