package com.bravora.commonutils.pojo;

/**
 * Parts of a device's remote settings (JSON keyed by these field names).
 */
public class RemoteInfo {

    /**
     * A cordon line, its ends in percent of the picture's width and height.
     */
    public static class LineClass {
        private float BeginX;
        private float BeginY;
        private float EndX;
        private float EndY;

        public float getBeginX() {
            return BeginX;
        }

        public void setBeginX(float beginX) {
            BeginX = beginX;
        }

        public float getBeginY() {
            return BeginY;
        }

        public void setBeginY(float beginY) {
            BeginY = beginY;
        }

        public float getEndX() {
            return EndX;
        }

        public void setEndX(float endX) {
            EndX = endX;
        }

        public float getEndY() {
            return EndY;
        }

        public void setEndY(float endY) {
            EndY = endY;
        }
    }

    /**
     * An alarm push schedule: weekdays and "HH:mm:ss" begin and end times.
     */
    public static class V2AlarmSchClass {
        private String Weekday;
        private String BeginTime;
        private String EndTime;

        public String getWeekday() {
            return Weekday;
        }

        public String getBeginTime() {
            return BeginTime;
        }

        public String getEndTime() {
            return EndTime;
        }
    }
}
