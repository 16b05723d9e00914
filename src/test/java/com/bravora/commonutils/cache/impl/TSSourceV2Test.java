/*
 * Runs TSSourceV2 against an in-process HttpServer on loopback. The server serves a.ts, b.ts and
 * c.ts, each with its upper-cased name as the body, so the final file content shows which segments
 * were fetched and in what order. Each test builds a playlist of absolute segment URLs and records
 * listener events as strings: a segment's URL when it starts, "done" on success and "fail <code>"
 * on failure.
 */
package com.bravora.commonutils.cache.impl;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * A playlist's missing segments are appended to the cached file from a server on 127.0.0.1; a
 * missing segment stops the download with its status.
 */
public class TSSourceV2Test {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    private String base;

    @Before
    public void serveSegments() throws Exception {
        // Port 0 lets the system pick a free port, and base is built from the port actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String name : new String[]{"a", "b", "c"}) {
            // Only these three paths have a context, so any other path, such as gone.ts, gets a
            // 404 from HttpServer.
            server.createContext("/" + name + ".ts", exchange -> {
                byte[] body = name.toUpperCase().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
        }
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private String playlist(String... names) {
        // Each segment is given as 4.5 seconds, so three of them add up to the 13.5 asserted as
        // the target duration.
        StringBuilder m3u8 = new StringBuilder("#EXTM3U\n#EXT-X-TARGETDURATION:5\n");
        for (String name : names) {
            m3u8.append("#EXTINF:4.5,\n").append(base).append(name).append(".ts\n");
        }
        return m3u8.append("#EXT-X-ENDLIST\n").toString();
    }

    @Test
    public void resumesAfterTheCompletedSegments() throws Exception {
        File target = folder.newFile("clip.ts");
        // The file already holds segment a's body and the last constructor argument is 1, so only
        // b and c are fetched and appended. The events therefore start at b and the content ends
        // as ABC.
        Files.write(target.toPath(), "A".getBytes(StandardCharsets.UTF_8));
        List<String> events = new ArrayList<>();
        TSSourceV2 source = new TSSourceV2(new HttpFileCache(), target, playlist("a", "b", "c"), 1);
        source.setEventListener(listener(events));
        source.write();
        assertEquals(13.5, source.getTargetDuration(), 0.001);
        assertEquals(List.of(base + "b.ts", base + "c.ts", "done"), events);
        assertEquals("ABC", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aMissingSegmentFailsWithItsStatus() throws Exception {
        // The target lies in a subdirectory that the test does not create, and the last argument
        // is 0, so fetching starts from the first segment.
        File target = new File(folder.getRoot(), "sub/clip.ts");
        List<String> events = new ArrayList<>();
        TSSourceV2 source = new TSSourceV2(new HttpFileCache(), target, playlist("a", "gone", "c"), 0);
        source.setEventListener(listener(events));
        source.write();
        // After the 404 on gone.ts, segment c is never started and no "done" is reported.
        assertEquals(List.of(base + "a.ts", "fail 404"), events);
    }

    private static TSSource.TSSourceEventListener listener(List<String> events) {
        return new TSSource.TSSourceEventListener() {
            @Override
            public void onNextSource(HttpFileCache.HttpFileSource currentSource) {
                events.add(currentSource.getUrl());
            }

            @Override
            public void onDone() {
                events.add("done");
            }

            @Override
            public void onFail(int errorCode) {
                events.add("fail " + errorCode);
            }
        };
    }
}
