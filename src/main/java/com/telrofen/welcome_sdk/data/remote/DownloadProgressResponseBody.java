/*
 * Wraps an OkHttp response body so that reading it reports download progress. Length and type pass
 * straight through to the wrapped body. The source method lazily builds one buffered source over a
 * forwarding source that counts the bytes each read returns. After every read, including the final
 * read that returns -1, the listener gets the progress id, the running total, the wrapped body's
 * content length and whether the stream has ended.
 */
package com.telrofen.welcome_sdk.data.remote;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class DownloadProgressResponseBody extends ResponseBody {
    DownloadProgressListener listener;
    ResponseBody responseBody;
    /**
     * Created on the first source call and returned on later calls, so every reader shares one
     * counted stream.
     */
    private BufferedSource bufferedSource;
    int progressId;

    public DownloadProgressResponseBody(ResponseBody responseBody, int progressId, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.progressId = progressId;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        long contentLength = responseBody.contentLength();
        return contentLength;
    }

    @Override
    public MediaType contentType() {
        MediaType contentType = responseBody.contentType();
        return contentType;
    }

    @Override
    public BufferedSource source() {
        int i2 = 1;
        if (!(bufferedSource != null)) {
            i2 = 0;
        }
        if (i2 == 0) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        BufferedSource bufferedSource2 = bufferedSource;
        return bufferedSource2;
    }

    private Source wrapSource(Source source) {
        ForwardingSource forwardingSource = new ForwardingSource(source) {
            // Running total across reads, e.g. reads of 8192 and 1000 bytes then -1 report 8192,
            // 9192 and 9192 with done true.
            private long totalRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long result = super.read(sink, byteCount);
                long auxTotal;
                // -1 marks the end of the stream and adds nothing to the total
                if (!(result != -1)) {
                    auxTotal = 0;
                } else {
                    auxTotal = result;
                }
                totalRead += auxTotal;
                if (listener != null) {
                    listener.onResponseProgress(progressId, totalRead, responseBody.contentLength(), result == -1);
                }
                long j = result;
                return j;
            }
        };
        return forwardingSource;
    }

    public interface DownloadProgressListener {
        void onResponseProgress(int progressId, long bytesRead, long contentLength, boolean done);
    }
}
