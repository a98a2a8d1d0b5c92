// Stand-in for androidx.recyclerview.R$dimen, which in the shrunk build holds PRDownloader's temp-path helper.
package androidx.recyclerview;

import java.io.File;

public class R$dimen {
    // The temp file a download writes before it is renamed to dir/name.
    public static String k(String dirPath, String fileName) {
        return new File(dirPath, fileName + ".temp").getPath();
    }
}
