package com.zendaria.genshin.wallpaper.protect;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the thumb and opath values the database stores, and decodes them for their readers.
 */
public class Protector {

    public static Protector instance;

    public static synchronized Protector getInstance() {
        if (instance == null) {
            instance = new Protector();
        }
        return instance;
    }

    /**
     * Base64 needs nothing prepared.
     */
    public void init(Context context) {
    }

    /**
     * NO_WRAP keeps the result on one line. The tests build their expected values with the same
     * flag.
     */
    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Throws IllegalArgumentException when text is not valid Base64.
     */
    public String decode(String text) {
        return new String(Base64.decode(text, Base64.NO_WRAP), StandardCharsets.UTF_8);
    }
}
