/*
 * Converts a Duration to its whole hours, dropping any minutes and seconds.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToHours implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.toHours();
    }
}
