/*
 * Downloads the JSON array at photos_url and turns each entry into a tb_photos row. A row is
 * skipped when one with the same thumb already exists. Relative thumb and opath values are
 * resolved against the feed URL and stored encoded by Protector, so readers must decode them;
 * created and duration are stored as given. Any network, JSON or database error is printed and
 * swallowed, and observers are told on the main thread either way.
 */
package com.zendaria.genshin.wallpaper.task;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.zendaria.genshin.wallpaper.R;
import com.zendaria.genshin.wallpaper.db.DBHelper;
import com.zendaria.genshin.wallpaper.db.DBHelperImpl;
import com.zendaria.genshin.wallpaper.observables.DataFetchObservable;
import com.zendaria.genshin.wallpaper.protect.Protector;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the photo feed named by the photos_url setting and stores the photos the database lacks,
 * then tells the data observers on the main thread.
 */
public class UpdatePhotoTask extends AsyncTask<Void, Void, Void> {

    public final Context context;
    public final Listener listener;

    public UpdatePhotoTask(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            URL feed = new URL(context.getString(R.string.photos_url));
            // The whole response is buffered, because JSONArray parses from a complete string.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = feed.openStream()) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, len);
                }
            }
            // The body is read as UTF-8 whatever charset the server declares.
            JSONArray photos = new JSONArray(bytes.toString("UTF-8"));
            DBHelperImpl impl = DBHelper.getInstance().impl;
            // Holds the helper's monitor for the whole batch, so other code that synchronizes on
            // the same helper waits until every row is written.
            synchronized (impl) {
                SQLiteDatabase database = impl.getWritableDatabase();
                // There is no transaction: a bad entry midway throws out of the loop, and rows
                // inserted before it stay while later ones are skipped.
                for (int i = 0; i < photos.length(); i++) {
                    JSONObject photo = photos.getJSONObject(i);
                    // Paths in the feed may be relative to the feed itself.
                    ContentValues values = new ContentValues();
                    values.put("created", photo.getString("created"));
                    // new URL(feed, "thumbs/1.png") resolves the path against the feed's folder,
                    // while an absolute thumb URL replaces the base entirely; the result is then
                    // encoded.
                    values.put("thumb", Protector.getInstance().encode(new URL(feed, photo.getString("thumb")).toString()));
                    values.put("opath", Protector.getInstance().encode(new URL(feed, photo.getString("opath")).toString()));
                    values.put("duration", photo.getString("duration"));
                    // thumb is unique, so photos stored before are left as they are.
                    database.insertWithOnConflict("tb_photos", null, values, SQLiteDatabase.CONFLICT_IGNORE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Runs even when the fetch failed, so observers always re-read the table afterwards.
        DataFetchObservable.getInstance().notifyDataChanged();
    }

    public interface Listener {
    }
}
