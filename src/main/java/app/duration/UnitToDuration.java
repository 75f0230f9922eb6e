package app.duration;

import java.time.Duration;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalUnit;
import java.util.function.Function;

/**
 * Converts a specified {@link Long} to a {@link Duration} defined in a {@link TemporalUnit unit}.
 */
public final class UnitToDuration implements Function<Long, Duration> {

    public final TemporalUnit unit;

    public UnitToDuration(ChronoUnit unit) {
        this.unit = unit;
    }

    @Override public Duration apply(Long aLong) {
        // A null value throws on unboxing, and overflow throws ArithmeticException. Units longer
        // than DAYS are rejected by Duration.of.
        return Duration.of(aLong, unit);
    }
}
