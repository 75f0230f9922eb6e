/*
 * Converts a Duration to its whole minutes, dropping any leftover seconds and nanoseconds.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToMinutes implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.toMinutes();
    }
}
