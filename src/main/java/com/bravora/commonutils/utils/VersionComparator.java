package com.bravora.commonutils.utils;

/**
 * Compares dotted version names.
 */
public class VersionComparator {

    /**
     * Negative when first is older than second, 0 when equal, positive when newer. Parts are
     * compared as numbers ("1.10" is newer than "1.9"), missing parts count as 0, and a part's
     * non-digit tail (such as "3-beta") is ignored; a null or empty version is the oldest.
     */
    public static int compareVersions(String first, String second) {
        if (first == null || first.isEmpty() || second == null || second.isEmpty()) {
            boolean firstEmpty = first == null || first.isEmpty();
            boolean secondEmpty = second == null || second.isEmpty();
            return Boolean.compare(!firstEmpty, !secondEmpty);
        }
        String[] a = first.trim().split("\\.");
        String[] b = second.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            long x = i < a.length ? leadingNumber(a[i]) : 0;
            long y = i < b.length ? leadingNumber(b[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && end < 18 && Character.isDigit(part.charAt(end))) {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(part.substring(0, end));
    }
}
