/*
 * Converts a Duration to 12-hour periods by dividing its whole hours by 12.
 */
package app.duration;

import java.time.Duration;
import java.util.function.Function;

public final class DurationToHalfDays implements Function<Duration, Long> {

    @Override public Long apply(Duration duration) {
        return duration.toHours() / 12L;
    }
}
