/*
 * Unit tests for two things a download uses: FileUtils.copyStreamToFile and ProgressResponseBody.
 * The first test checks that a copy keeps every byte and returns false when the target can't be
 * created. The others read a wrapped body to its end and record each (percent, done) report, with
 * " done" appended when the flag is set. Together they fix the report sequence for a known length,
 * an unknown length and an empty body.
 */
package com.prinonix.supervr.model;

import com.prinonix.supervr.model.remote.error.ProgressResponseBody;
import com.prinonix.supervr.model.remote.progress.ProgressListener;
import com.prinonix.supervr.model.util.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** What a download rests on: writing the stream to a file and reporting how much was read. */
public class DownloadPartsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void copiesEveryByteOrReportsFailure() throws Exception {
        File out = new File(folder.getRoot(), "f.bin");
        // 10000 zero bytes must give true and a file of exactly that length.
        assertTrue(FileUtils.copyStreamToFile(new ByteArrayInputStream(new byte[10000]), out));
        assertEquals(10000, out.length());
        // The parent folders don't exist, so the copy must return false rather than throw.
        assertFalse(FileUtils.copyStreamToFile(new ByteArrayInputStream(new byte[1]), new File(folder.getRoot(), "no/such/f.bin")));
    }

    @Test
    public void reportsPercentReadAndDoneAtTheEnd() throws Exception {
        List<String> reports = new ArrayList<>();
        // A body of 20480 bytes gives whole percents of that length: 8192 bytes is 40 and 16384 is
        // 80.
        ResponseBody body = new ProgressResponseBody(ResponseBody.create(MediaType.parse("application/zip"), new byte[20480]),
                (progress, done) -> reports.add(progress + (done ? " done" : "")));
        // Reading the whole body drives every read through the wrapper, including the last read at
        // the end of the stream.
        body.source().readByteArray();
        // The body arrives in segments of 8192 bytes: 40% and 80% read, then all of it, then its end.
        assertEquals(List.of("40", "80", "100", "100 done"), reports);
    }

    @Test
    public void reportsNoPercentWithoutAKnownLength() throws Exception {
        List<String> reports = new ArrayList<>();
        ProgressListener listener = (progress, done) -> reports.add(progress + (done ? " done" : ""));
        // A chunked body (length -1), then an empty one (length 0).
        new ProgressResponseBody(ResponseBody.create(null, -1, new Buffer().write(new byte[100])), listener).source().readByteArray();
        // An empty body reports only once, at its end, with 0.
        new ProgressResponseBody(ResponseBody.create(null, new byte[0]), listener).source().readByteArray();
        // The chunked body reports 0 for its data read, not a percent, then 0 with done at its
        // end.
        assertEquals(List.of("0", "0 done", "0 done"), reports);
    }
}
