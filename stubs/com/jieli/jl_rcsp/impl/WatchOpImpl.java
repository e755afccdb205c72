// Stand-in for JieLi's watch operations over RCSP (com.jieli.jl_rcsp), which can't be had here: on
// the stand-in watch, when it is a JieLi one and connected, the RCSP authentication that starts its
// file system, then listing, deleting and receiving files, which the watch keeps. Answers come on
// the main looper, as the watch's.
package com.jieli.jl_rcsp.impl;

import com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener;
import com.jieli.jl_fatfs.model.FatFile;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchCallback;
import com.jieli.jl_rcsp.interfaces.watch.OnWatchOpCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import standin.StandInWatch;

public class WatchOpImpl {
    /** Result codes: done; no connected JieLi watch; no such file; not enough room; unreadable file. */
    public static final int OK = 0, ERR_NO_WATCH = 1, ERR_NO_FILE = 2, ERR_NO_SPACE = 3, ERR_READ = 4;
    /** Bytes sent between two progress reports. */
    private static final int CHUNK = 4096;
    private static final WatchOpImpl INSTANCE = new WatchOpImpl();

    public static WatchOpImpl getInstance() {
        return INSTANCE;
    }

    private static boolean ready(StandInWatch watch) {
        return watch.jieLi && watch.isConnected();
    }

    /** Authenticates with the watch over RCSP; its file system then reports that it started (code 0) or why not. */
    public void startRcspAuth(OnWatchCallback callback) {
        StandInWatch watch = StandInWatch.get();
        watch.answer(() -> callback.onWatchSystemInit(ready(watch) ? OK : ERR_NO_WATCH));
    }

    /** The room of the watch's file system, in bytes. */
    public int getFileSpace() {
        return StandInWatch.get().fileSpace;
    }

    public void listWatchList(OnWatchOpCallback<ArrayList<FatFile>> callback) {
        StandInWatch watch = StandInWatch.get();
        watch.answer(() -> {
            if (!ready(watch)) {
                callback.onFailed(ERR_NO_WATCH);
                return;
            }
            ArrayList<FatFile> files = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : watch.jlFiles.entrySet()) {
                files.add(new FatFile(file.getKey(), file.getValue().length));
            }
            callback.onSuccess(files);
        });
    }

    public void deleteWatchFile(String path, OnFatFileProgressListener listener) {
        StandInWatch watch = StandInWatch.get();
        watch.answer(() -> {
            listener.onStart(path);
            listener.onStop(!ready(watch) ? ERR_NO_WATCH : watch.jlFiles.remove(path) == null ? ERR_NO_FILE : OK);
        });
    }

    /** Sends the phone's file; the watch keeps it as "/" + its name, in place of one of that name. */
    public void createWatchFile(String filePath, OnFatFileProgressListener listener) {
        StandInWatch watch = StandInWatch.get();
        String path = "/" + new File(filePath).getName();
        watch.answer(() -> {
            listener.onStart(path);
            if (!ready(watch)) {
                listener.onStop(ERR_NO_WATCH);
                return;
            }
            byte[] data;
            try {
                data = Files.readAllBytes(new File(filePath).toPath());
            } catch (IOException e) {
                listener.onStop(ERR_READ);
                return;
            }
            long used = 0;
            for (Map.Entry<String, byte[]> file : watch.jlFiles.entrySet()) {
                used += file.getKey().equals(path) ? 0 : file.getValue().length;
            }
            if (used + data.length > watch.fileSpace) {
                listener.onStop(ERR_NO_SPACE);
                return;
            }
            for (int sent = Math.min(CHUNK, data.length); ; sent = Math.min(sent + CHUNK, data.length)) {
                listener.onProgress(data.length == 0 ? 100f : sent * 100f / data.length);
                if (sent == data.length) {
                    break;
                }
            }
            watch.jlFiles.put(path, data);
            listener.onStop(OK);
        });
    }
}
