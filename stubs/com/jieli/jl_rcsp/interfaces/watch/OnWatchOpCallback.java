// Stand-in for JieLi's watch operation callback type (com.jieli.jl_rcsp), which can't be had here.
package com.jieli.jl_rcsp.interfaces.watch;

public interface OnWatchOpCallback<T> {
}
