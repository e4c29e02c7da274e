package com.normebex.gankaolu.util;

/**
 * Version names compared part by part ("1.10.0" is newer than "1.9").
 */
public class UpDate {

    /**
     * 1 when version1 is newer than version2, -1 when it is older, 0 when they are the same. A
     * missing part counts as 0 and a part that is not a number compares as text.
     */
    public static int compareVersion(String version1, String version2) {
        String[] a = version1 == null ? new String[0] : version1.trim().split("\\.");
        String[] b = version2 == null ? new String[0] : version2.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i].trim() : "0";
            String y = i < b.length ? b[i].trim() : "0";
            int c;
            try {
                c = Long.compare(Long.parseLong(x), Long.parseLong(y));
            } catch (NumberFormatException e) {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c > 0 ? 1 : -1;
            }
        }
        return 0;
    }
}
