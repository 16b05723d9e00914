package com.bravora.modulemain.event;

import com.bravora.modulemain.pojo.RecordItemInfoV3;

import java.util.List;

/** The recordings the user removed from the download queue on the progress screen. */
public class DownloadProcessRemoveEvent {
    public List<RecordItemInfoV3> removeList;
}
