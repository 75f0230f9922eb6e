/*
 * Converts a Duration to its whole milliseconds, dropping any finer nanosecond part.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToMillis implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.toMillis();
    }
}
