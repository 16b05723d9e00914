package com.dalvafen.bussiness.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The video cache records: saved by their cache path, read back as event 1, gone after a delete. */
public class DataBusTest {

    /** Stands for the app's cache record (its media cache path and state). */
    static class CacheRecord {
        String mediaCachePath = "/cache/clip.ts";
        int cacheStat = 2;
    }

    @Test
    public void saveQueryAndDeleteACacheRecord() {
        List<Object[]> answers = new ArrayList<>();
        DataBus.request(DataBus.SAVE_VIDEO_CACHE, new CacheRecord());
        DataBus.requestForResult(DataBus.QUERY_VIDEO_CACHE, (id, json, e) -> answers.add(new Object[]{id, json}), "/cache/clip.ts");
        assertEquals(1, answers.get(0)[0]);
        assertTrue(((String) answers.get(0)[1]).contains("\"cacheStat\":2"));

        DataBus.request(DataBus.DELETE_VIDEO_CACHE, "/cache/clip.ts");
        DataBus.requestForResult(DataBus.QUERY_VIDEO_CACHE, (id, json, e) -> answers.add(new Object[]{id, json}), "/cache/clip.ts");
        assertEquals(0, answers.get(1)[0]);
        assertNull(answers.get(1)[1]);
    }
}
