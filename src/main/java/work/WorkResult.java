/*
 * Defines result states: shared SUCCESS and IN_PROGRESS instances, plus Failure objects that each
 * carry the Throwable behind them.
 */
package work;

import android.annotation.SuppressLint;

public interface WorkResult {
    @SuppressLint("SyntheticAccessor")
    public static final State.Success SUCCESS = new State.Success();
    @SuppressLint("SyntheticAccessor")
    public static final State.InProgress IN_PROGRESS = new State.InProgress();

    public abstract class State {

        public static final class InProgress extends State {
            @Override
            public final String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Success extends State {
            @Override
            public final String toString() {
                return "SUCCESS";
            }
        }

        public static final class Failure extends State {
            public final Throwable throwable;

            @Override
            public final String toString() {
                // getMessage() may be null, giving "FAILURE (null)"; the throwable itself must be
                // non-null here.
                String message = throwable.getMessage();
                return "FAILURE (" + message + ")";
            }

            public Failure(Throwable throwable) {
                super();
                this.throwable = throwable;
            }
        }
    }
}
