// Stands in for the nadalsdk FutureImpl (the maker's watch SDK, which can't be had): a file transfer's state.
package com.yc.nadalsdk.bean;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class FutureImpl implements Future<Object> {
    private volatile boolean done;
    private volatile boolean cancelled;

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        if (done) {
            return false;
        }
        cancelled = true;
        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        return done;
    }

    /** The transfer's outcome comes through its callback; there is no value to wait for. */
    @Override
    public Object get() {
        return null;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return null;
    }
}
