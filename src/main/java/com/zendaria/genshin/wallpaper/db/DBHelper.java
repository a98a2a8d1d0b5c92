/*
 * Singleton front for the bundled SQLite database. initDatabase must run before the queries, since
 * it creates the DBHelperImpl they lock on and installs the database from assets when missing.
 * isFavorite looks up tb_favorite by the encoded thumbnail path, and getPhotos reads tb_photos
 * newest first, decoding stored paths through Protector. Both queries lock on impl so they do not
 * overlap and absorb exceptions; if initDatabase has not run, isFavorite returns false while
 * getPhotos throws NullPointerException from its lock.
 */
package com.zendaria.genshin.wallpaper.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zendaria.genshin.wallpaper.model.Photo;
import com.zendaria.genshin.wallpaper.protect.Protector;

import java.io.IOException;
import java.util.ArrayList;

public class DBHelper {

    //싱글턴
    public static DBHelper instance;
    public DBHelperImpl impl;

    /**
     * 싱글턴 객체
     */
    public static synchronized DBHelper getInstance() {

        // Created lazily; the method is synchronized so concurrent first calls share one object.
        if (instance == null) {
            instance = new DBHelper();
        }

        return instance;

    }

    /**
     * DB설정
     */
    public void initDatabase(Context context) {

        //DB로딩
        impl = new DBHelperImpl(context);

        // Only an IOException from the check is absorbed here; a failed asset copy surfaces as an
        // Error, which reaches the caller.
        try {
            //DB확인/설치
            impl.ensureDatabaseExists();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * 즐겨찾기 여부 DB에서 확인
     */
    public boolean isFavorite(String thumbnail) {

        //리턴할 기본값
        boolean isFavorite = false;

        try {

            //경로를 DB 저장 형식으로 변환
            thumbnail = Protector.getInstance().encode(thumbnail);

            // Locking on impl keeps this read from running alongside getPhotos.
            synchronized (impl) {

                //조회 읽기모드로 DB열기
                SQLiteDatabase sqDatabase = impl.getReadableDatabase();

                String table = "tb_favorite";
                String[] columns = null;
                String selection = "thumb=?";
                // The thumbnail is compared in encoded form, so the stored thumb column must be encoded the
                // same way.
                String[] selectionArgs = new String[] {thumbnail};
                String groupBy = null;
                String having = null;
                String orderBy = null;

                //조회
                Cursor cursor = sqDatabase.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, null);

                //조회 성공여부
                if (sqDatabase.isOpen() && cursor != null) {

                    //검색결과 있음
                    if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                        // Any matching row is enough; no column of the row is read.
                        isFavorite = true;
                    }

                }

                //커서 해제
                if (cursor != null) {
                    cursor.close();
                }

            }

        } catch (Exception ignored) {
        }

        // False when no row matches, when encoding fails or when the query throws.
        return isFavorite;

    }

    /**
     * 이미지 조회
     */
    public ArrayList<Photo> getPhotos() {

        //리턴할 배열
        ArrayList<Photo> results = new ArrayList<>();

        synchronized (impl) {

            //조회 읽기모드로 DB열기
            SQLiteDatabase sqDatabase = impl.getReadableDatabase();

            // An exception drops the rest of the rows but keeps those already added, so a failure
            // mid-loop yields a partial list.
            try {

                String table = "tb_photos";

                //조회
                Cursor cursor = sqDatabase.query(table, null, null, null, null, null, "created DESC", null);

                //조회 성공여부
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {

                    do {

                        //이미지들
                        String created = cursor.getString(cursor.getColumnIndex("created"));
                        // getColumnIndex returns -1 for a missing column, and the resulting
                        // getString failure ends the loop through the catch below.
                        String thumb = cursor.getString(cursor.getColumnIndex("thumb"));
                        String opath = cursor.getString(cursor.getColumnIndex("opath"));
                        String dur = cursor.getString(cursor.getColumnIndex("duration"));

                        Photo iphoto = new Photo();

                        iphoto.created = created;

                        // Stored paths are encoded, so they are decoded here with the same
                        // Protector that isFavorite encodes with.
                        iphoto.thumbnail = Protector.getInstance().decode(thumb);
                        iphoto.path = Protector.getInstance().decode(opath);
                        // Kept as the stored string; it is not parsed.
                        iphoto.duration = dur; //주기

                        results.add(iphoto);

                    } while (cursor.moveToNext());

                }

                //커서 해제
                if (cursor != null) {
                    cursor.close();
                }

            } catch (Exception ignored) {
            }

        }

        return results;

    }

}
