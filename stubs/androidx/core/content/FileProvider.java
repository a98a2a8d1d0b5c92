// Stand-in for AndroidX FileProvider: only the members this app calls.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

/**
 * Serves files from the app's cache and files dirs as content://authority/cache/... and
 * content://authority/files/... URIs.
 */
public class FileProvider extends ContentProvider {

    /**
     * AndroidX FileProvider reads its roots and their URI names from the provider's XML paths
     * meta-data; this stub always maps just the cache dir to "cache" and the files dir to "files".
     */
    public static PathStrategy getPathStrategy(Context context, String authority) {
        return new PathStrategy(context, authority);
    }

    /** Maps files under the cache or files dir to content URIs and back. */
    public static class PathStrategy {
        private final String authority;
        private final File cacheDir;
        private final File filesDir;

        PathStrategy(Context context, String authority) {
            this.authority = authority;
            cacheDir = context.getCacheDir();
            filesDir = context.getFilesDir();
        }

        public Uri getUriForFile(File file) {
            Uri.Builder uri = new Uri.Builder().scheme("content").authority(authority);
            String path = canonical(file);
            String rest = relative(path, cacheDir);
            if (rest != null) {
                uri.appendPath("cache");
            } else if ((rest = relative(path, filesDir)) != null) {
                uri.appendPath("files");
            } else {
                throw new IllegalArgumentException("Not under the cache or files dir: " + file);
            }
            for (String segment : rest.split("/")) {
                uri.appendPath(segment);
            }
            return uri.build();
        }

        File file(Uri uri) throws FileNotFoundException {
            List<String> segments = uri.getPathSegments();
            File file = segments.isEmpty() ? null
                    : "cache".equals(segments.get(0)) ? cacheDir
                    : "files".equals(segments.get(0)) ? filesDir : null;
            if (file == null) {
                throw new FileNotFoundException("No file for " + uri);
            }
            for (String segment : segments.subList(1, segments.size())) {
                file = new File(file, segment);
            }
            return file;
        }

        private static String relative(String path, File root) {
            String rootPath = canonical(root) + "/";
            return path.startsWith(rootPath) ? path.substring(rootPath.length()) : null;
        }

        private static String canonical(File file) {
            try {
                return file.getCanonicalPath();
            } catch (IOException e) {
                return file.getAbsolutePath();
            }
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = getPathStrategy(getContext(), uri.getAuthority()).file(uri);
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        String name = uri.getLastPathSegment();
        int dot = name == null ? -1 : name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns null, unlike AndroidX, whose query gives a cursor with the file's display name
        // and size.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // AndroidX FileProvider deletes the file here; this stub deletes nothing and returns 0.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
