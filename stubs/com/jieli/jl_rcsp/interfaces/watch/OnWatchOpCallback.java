// Stand-in for JieLi's watch operation callback (com.jieli.jl_rcsp), which can't be had here: the
// operation's result, or the code it failed with.
package com.jieli.jl_rcsp.interfaces.watch;

public interface OnWatchOpCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);
}
