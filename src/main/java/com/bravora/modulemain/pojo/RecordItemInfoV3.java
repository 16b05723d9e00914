package com.bravora.modulemain.pojo;

import com.dalvafen.bussiness.bus.BusCallback1;
import com.dalvafen.bussiness.device.event.EventProperty;

/**
 * A recording (or picture) of the download list: the device's event it stands for, where it comes
 * from (record type 0 the cloud, 1 the card), its place in the day's groups, whether the user
 * selected or checked it, and its download: order number, progress (0-100), speed (bytes a
 * second), result (1 downloading, 2 done, 3 failed) and the local files it was copied to.
 */
public class RecordItemInfoV3 {

    private final EventProperty event;
    private int recordType = 1;
    private int recordGroupIndex;
    private int recordPositionIndex;
    private boolean selected;
    private boolean checked;
    private boolean downloaded;
    private boolean hideDurationInfo;
    private int downloadIndex;
    private int downloadProcess;
    private long downloadSpeed;
    private int downloadResult;
    private String localPath;
    private String localThumbPath;
    private String thumbnail;

    public RecordItemInfoV3(EventProperty event) {
        this.event = event;
    }

    public EventProperty getEvent() {
        return event;
    }

    /** The kind: 1 a recording; a picture's kind is the one its event was taken for. */
    public int getType() {
        return event instanceof RecordPicEventProperty ? ((RecordPicEventProperty) event).getPicType() : 1;
    }

    public int getStartTime() {
        return event.getStartTime();
    }

    public int getEndTime() {
        return event.getEndTime();
    }

    /** The length in seconds. */
    public int getDuration() {
        return event.getEndTime() - event.getStartTime();
    }

    /** Whether the item is a picture (its event is a RecordPicEventProperty). */
    public boolean isRecordPic() {
        return event instanceof RecordPicEventProperty;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public int getRecordGroupIndex() {
        return recordGroupIndex;
    }

    public void setRecordGroupIndex(int recordGroupIndex) {
        this.recordGroupIndex = recordGroupIndex;
    }

    public int getRecordPositionIndex() {
        return recordPositionIndex;
    }

    public void setRecordPositionIndex(int recordPositionIndex) {
        this.recordPositionIndex = recordPositionIndex;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isHideDurationInfo() {
        return hideDurationInfo;
    }

    public void setHideDurationInfo(boolean hideDurationInfo) {
        this.hideDurationInfo = hideDurationInfo;
    }

    public int getDownloadIndex() {
        return downloadIndex;
    }

    public void setDownloadIndex(int downloadIndex) {
        this.downloadIndex = downloadIndex;
    }

    public int getDownloadProcess() {
        return downloadProcess;
    }

    public void setDownloadProcess(int downloadProcess) {
        this.downloadProcess = downloadProcess;
    }

    public long getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(long downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public int getDownloadResult() {
        return downloadResult;
    }

    public void setDownloadResult(int downloadResult) {
        this.downloadResult = downloadResult;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalThumbPath() {
        return localThumbPath;
    }

    public void setLocalThumbPath(String localThumbPath) {
        this.localThumbPath = localThumbPath;
    }

    /** The thumbnail's address (a cloud recording's); null until known. */
    public String getThumbnail() {
        return thumbnail;
    }

    /**
     * Asks for the thumbnail's address; the callback hears it (code 0) once known. A card
     * recording's thumbnail is its local file, so it answers at once.
     */
    public void getThumbnailSync(BusCallback1 callback) {
        String known = thumbnail != null ? thumbnail : localThumbPath;
        callback.onDataAvailable(known == null ? -1 : 0, known, null, null);
    }
}
