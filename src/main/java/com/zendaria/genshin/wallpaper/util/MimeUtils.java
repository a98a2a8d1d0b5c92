package com.zendaria.genshin.wallpaper.util;

import java.util.HashMap;
import java.util.Map;

/**
 * MIME types of the files the app downloads and saves, keyed by extension with its dot.
 */
public class MimeUtils {

    /**
     * Only .mp4 is listed, so get returns null for any other extension.
     */
    public static final Map<String, String> extensionToMimeType = new HashMap<>();

    static {
        extensionToMimeType.put(".mp4", "video/mp4");
    }
}
