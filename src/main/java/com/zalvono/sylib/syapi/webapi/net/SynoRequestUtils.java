/*
 * Builds an OkHttp request body that streams a file and reports upload progress to an RxJava
 * observer as the running count of bytes written.
 */
package com.zalvono.sylib.syapi.webapi.net;

import com.zalvono.sylib.util.IOUtils;

import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class SynoRequestUtils {
    private static void writeToWithProgress(BufferedSink sink, File file, Observer<Long> observerProgress) throws IOException {
        // Without an observer, progress events go to a subject nobody listens to
        if (observerProgress == null) {
            observerProgress = PublishSubject.create();
        }
        Source source = null;
        try {
            source = Okio.source(file);
            long totalRead = 0;
            // Reads at most 2048 bytes into the sink's buffer, then flushes, so each count
            // reflects bytes passed on; a 5000-byte file read in full chunks emits 2048, 4096,
            // then 5000.
            for (long read; (read = source.read(sink.buffer(), 2048)) != -1; ) {
                totalRead += read;
                sink.flush();
                observerProgress.onNext(totalRead);
            }
            observerProgress.onComplete();
        } catch (IOException e) {
            // A read or write failure goes to the observer and is not rethrown, so writeTo returns
            // normally.
            observerProgress.onError(e);
        } finally {
            IOUtils.closeSilently(source);
        }
    }

    public static RequestBody create(final MediaType contentType, final File file, final Observer<Long> observerProgress) {
        if (file == null) throw new NullPointerException("content == null");

        return new RequestBody() {
            @Override public MediaType contentType() {
                return contentType;
            }

            @Override public long contentLength() {
                // Taken from the file when OkHttp asks, not when the body is created.
                return file.length();
            }

            @Override public void writeTo(BufferedSink sink) throws IOException {
                writeToWithProgress(sink, file, observerProgress);
            }
        };
    }
}
