/*
 * SQLiteOpenHelper for data.db whose tables come from a copy of the asset of the same name, not
 * from onCreate, which is empty. ensureDatabaseExists checks for the file in the app database
 * directory and only when it is absent opens and closes the helper so the directory exists, then
 * overwrites the file from assets.
 */
package com.zendaria.genshin.wallpaper.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DBHelperImpl extends SQLiteOpenHelper {

    //TAG
    public final String className = DBHelperImpl.class.getName();

    //멤버
    public Context context;

    //DB명, 버전
    private static final String dbName = "data.db";
    private static final int dbVersion = 1;

    //컨스트럭터
    public DBHelperImpl(Context context) {

        super(context, dbName, null, dbVersion);

        //멤버
        this.context = context;

    }

    /**
     * Left empty because the database file created here is replaced by the asset copy.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * DB가 설치되었는지 확인
     */
    public void ensureDatabaseExists() throws IOException {

        boolean dbExists = false;

        try {

            // The same place where SQLiteOpenHelper puts dbName.
            File dbFile = context.getDatabasePath(dbName);
            dbExists = dbFile.exists();

        } catch (SQLiteException e) {
            dbExists = false;
        }

        //DB 없는 경우에만 설치
        if (!dbExists) {

            //DB 디렉토리가 없으면 생성
            this.getReadableDatabase();
            // Closing drops the helper's connection before its file is overwritten.
            this.close();

            //asset으로부터 DB 복제
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // The IOException becomes an Error, so a caller catching IOException does not
                // catch it.
                throw new Error("Error copying database");
            }

        }

    }

    /**
     * DB 불러와서 설치
     */
    public final void copyDatabaseFromAssets() throws IOException {

        //DB 힌들러
        InputStream inputStream = context.getAssets().open(dbName);

        File outputFile = context.getDatabasePath(dbName);

        // FileOutputStream truncates the existing file, so the asset fully replaces the empty
        // database.
        OutputStream outputStream = new FileOutputStream(outputFile);

        //읽기 버퍼
        byte[] buffer = new byte[1024];
        int length;

        //읽기
        while ((length = inputStream.read(buffer)) > 0) {
            // Writes only the bytes read, so a 1324-byte asset writes 1024 then 300 bytes, not
            // 2048.
            outputStream.write(buffer, 0, length);
        }

        //스트림 닫기
        outputStream.flush();
        outputStream.close();
        inputStream.close();

    }

}
