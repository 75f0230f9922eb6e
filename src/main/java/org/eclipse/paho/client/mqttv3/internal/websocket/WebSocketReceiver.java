/*
 * Runs a background thread that reads WebSocket frames from an input stream and copies each
 * payload into a pipe whose input end the caller supplies. start2 launches the thread at most once
 * while it is running. stop closes the pipe, waits for the thread unless called from it, and marks
 * a stop frame as expected. An IO error on the thread ends the loop through stop, while a read
 * timeout just retries.
 */
package org.eclipse.paho.client.mqttv3.internal.websocket;

import app.logging2.Logger;
import app.logging2.LoggerFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.SocketTimeoutException;

public final class WebSocketReceiver implements Runnable {
 	public final Logger logger;

	 public final InputStream input;

	 public final PipedOutputStream pipeOut;

	 public boolean running;

	 public final Object lock;

	 public Thread thread;

	 public boolean stopping;

	public WebSocketReceiver(InputStream input, PipedInputStream pipeIn) throws IOException {
		super();
		this.logger = LoggerFactory.getLogger("dl0.g");
		this.running = false;
		this.stopping = false;
		this.lock = new Object();
		this.thread = null;
		this.input = input;
		this.pipeOut = new PipedOutputStream();
		// After connecting, the caller's pipe input reads exactly the bytes that run writes.
		pipeIn.connect(this.pipeOut);
	}

	 public final void start2(String threadName) {
 		this.logger.warn("dl0.g", "start", "855");
		synchronized(this.lock) {
			if (!this.running) {
				this.running = true;
				this.thread = new Thread(this, threadName);
				this.thread.start();
			}

		}
	}

 	 public final void stop() {
		this.stopping = true;
		boolean wasRunning = false;
		synchronized(this.lock) {
 			this.logger.warn("dl0.g", "stop", "850");
			if (this.running) {
				this.running = false;
				wasRunning = true;

				try {
					this.pipeOut.close();
				} catch (IOException ignored) {
				}

			}
		}

		// Joining from the receiver thread itself would wait forever, so a stop call from the IO
		// error path skips the join.
		if (wasRunning && !Thread.currentThread().equals(this.thread)) {
			try {
				if (this.thread != null) {
					this.thread.join();
				}
			} catch (InterruptedException ignored) {
			}
		}

		this.thread = null;
 		this.logger.warn("dl0.g", "stop", "851");
	}

	@Override
	public final void run() {
		while(this.running && this.input != null) {
			try {
 				this.logger.warn("dl0.g", "run", "852");
				this.input.available();
				WebSocketFrame frame = new WebSocketFrame(this.input);
				// A stop frame counts as an error unless stop was already called; when it is
				// expected, it is simply dropped.
				if (frame.stop) {
					if (!this.stopping) {
						throw new IOException("Server sent a WebSocket Frame with the Stop OpCode");
					}
				} else {
					int index = 0;

					while(index < frame.payload.length) {
						this.pipeOut.write(frame.payload[index]);
						++index;
					}

					this.pipeOut.flush();
				}
			} catch (SocketTimeoutException e) {
				// a read timeout is not fatal; wait for the next frame
			} catch (IOException e) {
				this.stop();
			}
		}

	}
}
