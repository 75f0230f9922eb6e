/*
 * Wraps a downstream subscriber so that its next, error and complete calls from several threads
 * reach it one at a time. The emitting flag, guarded by the object's lock, lets only one thread
 * call actual directly. Other threads turn their signal into an entry in queue and return, and the
 * emitting thread drains that queue after its own delivery. The volatile done flag gives a
 * lock-free early exit once a terminal signal has been taken, while request and cancel go straight
 * to the upstream subscription s.
 */
package app.rx;

import hj0.f_2;

import ij0.d_2;
import ij0.e_2;

import streams.b_2;
import streams.c_2;

import si0.h_2;

public final class SerializedSubscriber<T> implements h_2<T>, c_2 {

    public final b_2<? super T> actual;
    public ij0.a_2<Object> queue;
    public c_2 s;

    public volatile boolean done;

    public boolean emitting;

    public SerializedSubscriber(b_2<? super T> actual) {
        this.actual = actual;
    }

    @Override
    public final void e(c_2 s) {
        // Only when f_2.validate accepts the new subscription is it stored and this wrapper handed
        // downstream.
        if (f_2.validate(this.s, s)) {
            this.s = s;
            actual.e(this);
        }
    }

    @Override
    public final void onError(Throwable t) {
        // An error that arrives after termination is passed to lj0.a_2.a rather than to the
        // subscriber.
        if (done) {
            lj0.a_2.a(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            if (done) {
                reportError = true;
            } else {
                reportError = false;
            }
            if (!reportError) {
                if (emitting) {
                    done = true;
                    ij0.a_2 queue = this.queue;
                    if (queue == null) {
                        queue = new ij0.a_2();
                        this.queue = queue;
                    }
                    Object error = e_2.error(t);
                    Object[] items = queue.a;
                    items[0] = error;
                    return;
                }
                done = true;
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            lj0.a_2.a(t);
        } else {
            actual.onError(t);
        }
    }

    @Override
    public final void a() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                ij0.a_2<Object> queue = this.queue;
                if (queue == null) {
                    queue = new ij0.a_2<>();
                    this.queue = queue;
                }
                queue.b(e_2.complete());
                return;
            }
            this.done = true;
            this.emitting = true;
        }
        this.actual.a();
    }

    @Override
    public final void d(T t) {
        if (done) {
            return;
        }
        // A null value cancels upstream and becomes an error, so actual never receives null.
        if (t == null) {
            this.s.cancel();
            onError(d_2.a("onNext called with a null value."));
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Another thread is emitting: queue the value for it to deliver.
            if (emitting) {
                ij0.a_2<Object> queue = this.queue;
                if (queue == null) {
                    queue = new ij0.a_2<>();
                    this.queue = queue;
                }
                queue.b(e_2.next(t));
                return;
            }
            this.emitting = true;
        }
        this.actual.d(t);
        // Drain whatever other threads queued while this one was emitting.
        while (true) {
            ij0.a_2<Object> queue;
            synchronized (this) {
                queue = this.queue;
                if (queue == null) {
                    this.emitting = false;
                    return;
                }
                // Detaching the queue under the lock lets other threads start a fresh one while
                // this batch is delivered outside the lock.
                this.queue = null;
            }
            // When the queue's a method returns true, the loop ends with emitting still set, so
            // later values are only queued.
            if (queue.a(this.actual)) {
                return;
            }
        }
    }

    @Override
    public final void request(long n) {
        this.s.request(n);
    }

    @Override
    public final void cancel() {
        this.s.cancel();
    }
}
