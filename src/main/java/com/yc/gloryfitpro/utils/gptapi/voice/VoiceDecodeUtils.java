/*
 * Decodes a buffer of back-to-back Opus packets into raw PCM with the platform MediaCodec decoder
 * and writes it to gpt_voice.pcm in the app's cache directory. decode moves the work to an io
 * thread and turns any exception into a VoiceDecodeBean of state -1, so the observer gets a
 * failure as a result, not as an error. decodeToFile builds the decoder from a hand-made Opus
 * header, feeds one packet per input buffer and drains output until end of stream.
 */
package com.yc.gloryfitpro.utils.gptapi.voice;

import android.media.MediaCodec;
import android.media.MediaFormat;

import com.yc.gloryfitpro.MyApplication;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.widgets.thread.BaseDisposableObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns the Opus voice the watch recorded into a 16-bit PCM file for speech to text. The watch
 * sends 16 kHz mono Opus as packets of FRAME_BYTES bytes, one per 20 ms, back to back.
 */
public class VoiceDecodeUtils {
    private static final String TAG = "VoiceDecodeUtils";
    private static final int SAMPLE_RATE = 16000;
    private static final int FRAME_BYTES = 40;
    private static final long FRAME_US = 20000;
    private static final long TIMEOUT_US = 10000;

    /**
     * Decodes on an io thread and answers on the main thread.
     */
    public static void decode(byte[] opusData, BaseDisposableObserver<VoiceDecodeBean> observer) {
        Observable.fromCallable(() -> {
            try {
                // The file name is fixed, so each call overwrites the PCM of the one before.
                File pcmFile = new File(MyApplication.getContext().getCacheDir(), "gpt_voice.pcm");
                decodeToFile(opusData, pcmFile);
                return new VoiceDecodeBean(1, pcmFile.getAbsolutePath());
            } catch (Exception e) {
                UteLog.e(TAG, "decode failed " + e);
                // String.valueOf keeps msg non-null: an exception with no message gives the text
                // "null".
                return new VoiceDecodeBean(-1, String.valueOf(e.getMessage()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    private static void decodeToFile(byte[] opusData, File pcmFile) throws Exception {
        // MediaCodec's Opus decoder takes this identification header as csd-0. csd-1 and csd-2 are
        // the codec delay and seek pre-roll in nanoseconds, as 8-byte values, both 0 here.
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, SAMPLE_RATE, 1);
        // Opus identification header: version 1, one channel, no pre-skip, 16 kHz, no gain.
        ByteBuffer head = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        head.put("OpusHead".getBytes()).put((byte) 1).put((byte) 1).putShort((short) 0).putInt(SAMPLE_RATE).putShort((short) 0).put((byte) 0);
        // Sets the limit to the 19 bytes written and the position back to 0, so the codec reads
        // the whole header.
        head.flip();
        format.setByteBuffer("csd-0", head);
        format.setByteBuffer("csd-1", ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(0, 0));
        format.setByteBuffer("csd-2", ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(0, 0));

        MediaCodec codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_AUDIO_OPUS);
        codec.configure(format, null, null, 0);
        codec.start();
        // The finally block below stops and releases the codec even when writing fails.
        try (FileOutputStream out = new FileOutputStream(pcmFile)) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int offset = 0;
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    // Waits up to TIMEOUT_US (10 ms). A negative index means no buffer is free
                    // yet, and the loop goes on to drain output so one can free up.
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        // The last packet may be short: 100 bytes go in as 40, 40 and 20. At the
                        // end len is 0, and one empty end-of-stream buffer is queued. With empty
                        // opusData that happens on the first free buffer.
                        int len = Math.min(FRAME_BYTES, opusData.length - offset);
                        if (len <= 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.getInputBuffer(in).put(opusData, offset, len);
                            // The timestamp comes from the packet index: offset 80 is packet 2,
                            // giving 2 × 20000 = 40000 µs.
                            codec.queueInputBuffer(in, 0, len, offset / FRAME_BYTES * FRAME_US, 0);
                            offset += len;
                        }
                    }
                }
                // Negative results, meaning no output yet or a format or buffer change, are
                // skipped and the loop polls again.
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                    // The info.size bytes are copied from info.offset before the buffer is
                    // released. After releaseOutputBuffer the codec may reuse the buffer, and
                    // without the release it runs out of output buffers.
                    byte[] pcm = new byte[info.size];
                    buffer.position(info.offset);
                    buffer.get(pcm);
                    out.write(pcm);
                    codec.releaseOutputBuffer(outIndex, false);
                    // The loop ends only when the decoder passes the end-of-stream flag back,
                    // after the last PCM is written.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
        }
    }
}
