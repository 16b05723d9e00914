package com.dalvafen.device.utils;

/**
 * Keeps an edited text within a character limit: of the characters just typed, those past the
 * limit are dropped.
 */
public class LimitStringTool {

    /** A text cut to its limit and where the cursor goes in it. */
    public static class LimitString {
        private final String text;
        private final int selectPosition;

        LimitString(String text, int selectPosition) {
            this.text = text;
            this.selectPosition = selectPosition;
        }

        public int getSelectPosition() {
            return selectPosition;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    /**
     * The text s, in which count characters were typed at start (replacing before ones), cut to
     * limit characters by dropping the typed characters past it.
     */
    public static LimitString limitCharCount(String s, int start, int before, int count, int limit) {
        int over = s.length() - limit;
        if (over <= 0) {
            return new LimitString(s, start + count);
        }
        int keep = Math.max(count - over, 0);
        String text = s.substring(0, start + keep) + s.substring(Math.min(start + count, s.length()));
        if (text.length() > limit) {
            text = text.substring(0, limit);
        }
        return new LimitString(text, Math.min(start + keep, text.length()));
    }
}
