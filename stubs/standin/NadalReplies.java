// How the stand-in watch answers through the nadalsdk and utefor stand-ins: result codes, the values it keeps, file transfers.
package standin;

import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.FileService;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.Future;
import java.util.function.BiConsumer;

public final class NadalReplies {
    /** The codes the app reads: the watch took the command; no answer came in time. */
    public static final int OK = 100000;
    public static final int NO_ANSWER = 408;
    /** The state a sync listener gets once the watch holds everything (the app only logs it). */
    public static final int SYNC_DONE = 1;

    private NadalReplies() {
    }

    /** OK while the watch is connected and answering. */
    public static int code() {
        StandInWatch watch = StandInWatch.get();
        return watch.isConnected() && watch.answering ? OK : NO_ANSWER;
    }

    /** The watch's answer: the value, if the watch answers at all. */
    public static <T> Response<T> reply(T value) {
        int code = code();
        return new Response<>(code, code == OK ? value : null);
    }

    /** A command the watch only has to take. */
    public static <T> Response<T> done() {
        return new Response<>(code());
    }

    /** Keeps the value under key, if the watch takes it. */
    public static <T> Response<T> write(String key, Object value) {
        int code = code();
        if (code == OK) {
            StandInWatch.get().put(key, value);
        }
        return new Response<>(code);
    }

    /** Keeps the value under key and answers with it. */
    public static <T> Response<T> echo(String key, T value) {
        write(key, value);
        return reply(value);
    }

    /** What the watch keeps under key, or its value out of the box. */
    public static <T> Response<T> read(String key, T initial) {
        return reply(StandInWatch.get().get(key, initial));
    }

    /** After a command the watch took, its later answer on the main looper. */
    public static <T> Response<T> then(Response<T> response, Runnable answer) {
        if (response.isSuccess()) {
            StandInWatch.get().answer(answer);
        }
        return response;
    }

    /** Sends one file, which the watch keeps under key: progress, then completed. */
    public static Future<?> send(String key, File file, FileService.Callback callback) {
        return transfer(callback::onFail, () -> {
            callback.onProgress(100, 100);
            StandInWatch.get().put(key, file);
            callback.onCompleted();
        });
    }

    /** Sends several files, which the watch keeps under key: found, then progress and completed for each. */
    public static Future<?> sendAll(String key, List<File> files, FileService.MultiCallback callback) {
        return transfer(callback::onFail, () -> {
            String[] paths = files.stream().map(File::getPath).toArray(String[]::new);
            callback.onFound(paths);
            for (String path : paths) {
                callback.onProgress(path, 100, 100);
                callback.onCompleted(path);
            }
            StandInWatch.get().put(key, files);
        });
    }

    /**
     * Fetches the watch's files of a kind (Files that a test or the run added as records of that
     * kind) into the files the app names for them.
     */
    public static Future<?> fetch(String kind, FileService.MultiCallback callback) {
        return transfer(callback::onFail, () -> {
            List<Object> files = StandInWatch.get().records(kind);
            callback.onFound(files.stream().map(f -> ((File) f).getName()).toArray(String[]::new));
            for (Object f : files) {
                File from = (File) f;
                File to = callback.onStart(from.getName());
                if (to != null) {
                    try {
                        Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
                callback.onProgress(from.getName(), 100, 100);
                callback.onCompleted(from.getName());
            }
        });
    }

    /** A transfer runs as the watch's answer, and fails when the watch is not connected. */
    private static Future<?> transfer(BiConsumer<Integer, Throwable> fail, Runnable transfer) {
        StandInWatch watch = StandInWatch.get();
        FutureImpl future = new FutureImpl();
        watch.answer(() -> {
            if (!watch.isConnected()) {
                future.setCancelled(true);
                fail.accept(NO_ANSWER, new IOException("The watch is not connected"));
                return;
            }
            transfer.run();
            future.setDone(true);
        });
        return future;
    }
}
