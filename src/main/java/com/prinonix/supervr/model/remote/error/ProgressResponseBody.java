/*
 * Wraps an OkHttp response body so that reading it reports download progress. Length and media
 * type come straight from the wrapped body. source() wraps the delegate's stream once in a
 * counting ForwardingSource. Each read adds its byte count to a running total and passes a
 * percentage and an end-of-stream flag to the listener.
 */
package com.prinonix.supervr.model.remote.error;

import com.prinonix.supervr.model.remote.progress.ProgressListener;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    private ResponseBody delegate;
    private ProgressListener listener;

    private BufferedSource cachedSource;

    public ProgressResponseBody(ResponseBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    /**
     * The wrapped source is created once and cached. Later source() calls return the same buffer,
     * so the running byte total is never split or restarted.
     */
    @Override
    public BufferedSource source() {
        if (cachedSource == null) {
            cachedSource = Okio.buffer(wrapSource(delegate.source()));
        }
        return cachedSource;
    }

    private Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            // Running byte count for this wrapped stream; it starts at 0 when the wrapper is
            // created.
            long totalRead = 0L;

            // Reports the percentage of the body read so far after each chunk.
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read returns -1 at end of stream. That value is not added, so the total stays
                // at the real byte count.
                totalRead += (bytesRead != -1) ? bytesRead : 0;
                if (listener != null) {
                    // Multiplying before dividing keeps small fractions: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25. An unknown (-1) or empty (0) length reports 0.
                    long length = delegate.contentLength();
                    int progress = length > 0 ? (int) (totalRead * 100 / length) : 0;
                    // done is true only on the read that returns -1, after the last data chunk.
                    listener.update(progress, (bytesRead == -1));
                }
                return bytesRead;
            }
        };
    }
}
