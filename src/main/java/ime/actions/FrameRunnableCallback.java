/*
 * Adapts a plain Runnable to a Choreographer frame callback, running it on each frame and ignoring
 * the frame time.
 */
package ime.actions;

import android.view.Choreographer;

public final class FrameRunnableCallback implements Choreographer.FrameCallback {
	public FrameRunnableCallback(Runnable runnable) {
		super();
		this.runnable = runnable;
	}

	 public final Runnable runnable;

	@Override
	public final void doFrame(long frameTimeNanos) {
		this.runnable.run();
	}
}
