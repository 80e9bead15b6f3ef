/*
 * Wraps an OkHttp request body so that writing it reports upload progress. writeTo counts its own
 * calls and routes the wrapped body's bytes through a CountingSink. Once the call count passes
 * writeLimit, the sink adds each chunk to a running total and passes that total and the body's
 * content length to the listener.
 */
package com.telrofen.welcome_sdk.data.remote;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

public class UploadProgressRequestBody extends RequestBody {
    @Nullable
    UploadProgressListener listener;
    int writeCount;
    int writeLimit;
    private RequestBody requestBody;

    public UploadProgressRequestBody(RequestBody requestBody, UploadProgressListener listener,
            boolean forceReadAlways) {
        writeCount = 0;
        // With forceReadAlways true, writeLimit is 1: the first writeTo makes writeCount 1, not
        // above the limit, so nothing is reported, and the second makes it 2 and reports. With
        // false, the limit is 0 and the first write reports.
        setup(requestBody, listener, forceReadAlways ? 1 : 0);
    }

    private void setup(RequestBody requestBody, @Nullable UploadProgressListener listener,
            int writeLimit) {
        this.requestBody = requestBody;
        this.listener = listener;
        this.writeLimit = writeLimit;
    }

    @Override
    public long contentLength() {
        try {
            long contentLength = requestBody.contentLength();
            return contentLength;
        } catch (IOException exception) {
            exception.printStackTrace();
            // An IOException from the wrapped body yields -1, OkHttp's value for an unknown
            // length.
            return -1;
        }
    }

    @Override
    public MediaType contentType() {
        MediaType contentType = requestBody.contentType();
        return contentType;
    }

    @Override
    public void writeTo(@NonNull BufferedSink sink) throws IOException {
        writeCount++;
        // A new CountingSink per call, so bytesWritten restarts at zero on each write pass.
        BufferedSink bufferedSink = Okio.buffer(new CountingSink(sink));
        requestBody.writeTo(bufferedSink);
        // Flushing pushes bytes still held in the buffer through the CountingSink, so they reach
        // the sink and are counted.
        bufferedSink.flush();
    }

    @FunctionalInterface
    public interface UploadProgressListener {
        void onRequestProgress(long bytesWritten, long contentLength);
    }

    final class CountingSink extends ForwardingSink {
        private long bytesWritten = 0L;

        CountingSink(Sink delegate) {
            super(delegate);
        }

        @Override
        public final void write(@NonNull Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            // Progress is only reported once writeTo has been called more than writeLimit times
            if (writeCount > writeLimit) {
                bytesWritten += byteCount;
                if (listener != null) {
                    UploadProgressRequestBody uploadProgressRequestBody = UploadProgressRequestBody.this;
                    uploadProgressRequestBody.listener.onRequestProgress(bytesWritten, uploadProgressRequestBody.contentLength());
                    return;
                }
                return;
            }
        }
    }
}
