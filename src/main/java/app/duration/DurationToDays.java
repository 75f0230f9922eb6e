/*
 * Converts a Duration to its count of whole days, dropping any remainder.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToDays implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.toDays();
    }
}
