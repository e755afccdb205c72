// Stand-in for JieLi's watch event callback (com.jieli.jl_rcsp), which can't be had here: a
// subclass overrides the events it wants.
package com.jieli.jl_rcsp.interfaces.watch;

public abstract class OnWatchCallback {

    /**
     * The watch's file system is ready (code 0) or failed to start (any other code).
     */
    public void onWatchSystemInit(int code) {
    }
}
