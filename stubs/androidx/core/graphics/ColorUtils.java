// Stand-in for AndroidX ColorUtils: only the colour blend this app calls.
package androidx.core.graphics;

public class ColorUtils {

    /** Blends two ARGB colours channel by channel: ratio 0 gives color1, 1 gives color2. */
    public static int blendARGB(int color1, int color2, float ratio) {
        int result = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int from = (color1 >>> shift) & 0xff;
            int to = (color2 >>> shift) & 0xff;
            // Rounds; AndroidX truncates each channel.
            result |= (Math.round(from + (to - from) * ratio) & 0xff) << shift;
        }
        return result;
    }
}
