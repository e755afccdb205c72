package com.yc.gloryfitpro.utils;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Lets a caller wait for the watch's answer to a command. Each kind of command has its own list
 * of latches: the caller adds a latch to the list and waits on it, the SDK callback that answers
 * the command releases every latch in that list, and the caller then removes its latch. A wait
 * ends with no answer after its timeout, so a silent watch never blocks a caller for good.
 */
public class AppDownLatchUtil {
    /** Seconds a command waits for its answer unless the caller gives its own timeout. */
    private static final int DEFAULT_TIMEOUT = 5;
    private static AppDownLatchUtil instance;
    /** The latch each thread waited on last, so removeCountDownLatch removes that one. */
    private final ThreadLocal<CountDownLatch> waitedLatch = new ThreadLocal<>();

    private AppDownLatchUtil() {
    }

    public static synchronized AppDownLatchUtil getInstance() {
        if (instance == null) {
            instance = new AppDownLatchUtil();
        }
        return instance;
    }

    public void appLatchWait(List<CountDownLatch> latchList) {
        appLatchWait(latchList, DEFAULT_TIMEOUT);
    }

    public void appLatchWait(List<CountDownLatch> latchList, int timeoutSeconds) {
        CountDownLatch latch = new CountDownLatch(1);
        synchronized (latchList) {
            latchList.add(latch);
        }
        waitedLatch.set(latch);
        try {
            latch.await(timeoutSeconds, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void appLatchNotify(List<CountDownLatch> latchList) {
        synchronized (latchList) {
            for (CountDownLatch latch : latchList) {
                latch.countDown();
            }
        }
    }

    public void removeCountDownLatch(List<CountDownLatch> latchList) {
        CountDownLatch latch = waitedLatch.get();
        waitedLatch.remove();
        synchronized (latchList) {
            latchList.remove(latch);
        }
    }
}
