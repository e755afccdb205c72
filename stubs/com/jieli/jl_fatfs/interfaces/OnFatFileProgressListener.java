// Stand-in for JieLi's file progress listener (com.jieli.jl_fatfs), which can't be had here: a file
// operation on the watch starts, makes progress (percent) and stops with a result (0 = done).
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
    void onStart(String filePath);

    void onProgress(float progress);

    void onStop(int result);
}
