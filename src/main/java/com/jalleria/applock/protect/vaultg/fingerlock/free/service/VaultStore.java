/*
 * Keeps the old vault's records in an SQLite file and moves the files themselves. hide picks a
 * free name in a per-kind hidden folder, moves the file, removes its MediaStore row and only then
 * inserts the record. unHide drops the record only when the move back worked. The query methods
 * return open cursors that callers read by column position and must close. The application context
 * is kept, so an instance does not hold on to a screen.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.service;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Storage of the old vault. A hidden file is moved out of the gallery into the app's hidden
 * folder and recorded with its original path in hide_file; recover moves it back. Folders are
 * rows of group_file. kind is "image" or "video".
 */
class VaultStore extends SQLiteOpenHelper {
    private final Context context;

    VaultStore(Context context) {
        // Every service creates its own instance, and all of them open the same old_vault.db at
        // version 1.
        super(context.getApplicationContext(), "old_vault.db", null, 1);
        this.context = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // kind separates images from videos in both tables. group_id and parent_id hold a
        // group_file _id, or -1 for the top level, with no foreign key between them.
        db.execSQL("CREATE TABLE hide_file (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL,"
                + " group_id INTEGER NOT NULL, old_path TEXT NOT NULL, new_path TEXT NOT NULL,"
                + " display_name TEXT, size INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE group_file (_id INTEGER PRIMARY KEY AUTOINCREMENT, kind TEXT NOT NULL,"
                + " parent_id INTEGER NOT NULL, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Device files of a MediaStore table: path, name and size columns. */
    Cursor deviceFiles(Uri mediaUri) {
        // The DATA column is the file path that hide later moves. The result may be null, and the
        // callers check for that.
        return context.getContentResolver().query(mediaUri, new String[]{MediaStore.MediaColumns.DATA,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
    }

    /** Hidden files of one folder: _id, group_id, old_path, new_path, display_name, size. */
    Cursor hidden(String kind, int groupId) {
        // Arguments are bound as strings; for example, kind "image" in folder 3 binds ["image",
        // "3"].
        return getReadableDatabase().rawQuery("SELECT _id, group_id, old_path, new_path, display_name, size"
                + " FROM hide_file WHERE kind = ? AND group_id = ? ORDER BY _id",
                new String[]{kind, String.valueOf(groupId)});
    }

    /** Folders inside parentId: _id, parent_id, name. */
    Cursor groups(String kind, int parentId) {
        return getReadableDatabase().rawQuery("SELECT _id, parent_id, name FROM group_file"
                + " WHERE kind = ? AND parent_id = ? ORDER BY _id", new String[]{kind, String.valueOf(parentId)});
    }

    /**
     * Counts across all folders of one kind; no row reads as 0, and the cursor is closed in
     * finally.
     */
    int count(String kind) {
        Cursor c = getReadableDatabase().rawQuery("SELECT COUNT(*) FROM hide_file WHERE kind = ?", new String[]{kind});
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    /** Moves the file into the hidden folder, takes it off the gallery and records it. */
    void hide(String kind, Uri mediaUri, String path, String displayName, long size, int groupId) {
        // Clashing names get a counter prefix: with photo.jpg taken, it tries 1_photo.jpg, then
        // 2_photo.jpg, until a name is free.
        File source = new File(path);
        File dir = new File(context.getExternalFilesDir(null), ".hide_" + kind);
        dir.mkdirs();
        File target = new File(dir, source.getName());
        for (int n = 1; target.exists(); n++) {
            target = new File(dir, n + "_" + source.getName());
        }
        // A failed move stops here and leaves the gallery entry and the table untouched.
        if (!move(source, target)) {
            return;
        }
        // The gallery row is found by its old DATA path and deleted before the record is written.
        context.getContentResolver().delete(mediaUri, MediaStore.MediaColumns.DATA + " = ?", new String[]{path});
        ContentValues values = new ContentValues();
        values.put("kind", kind);
        values.put("group_id", groupId);
        values.put("old_path", path);
        values.put("new_path", target.getPath());
        values.put("display_name", displayName);
        values.put("size", size);
        getWritableDatabase().insert("hide_file", null, values);
    }

    /** Moves the file back to its original path, back into the gallery, and forgets it. */
    void unHide(Long id, String oldPath, String newPath) {
        // Recreates the original folder if it is gone. If the move back fails, the row and the
        // hidden file are both kept, so the item stays listed.
        File target = new File(oldPath);
        target.getParentFile().mkdirs();
        if (move(new File(newPath), target)) {
            getWritableDatabase().delete("hide_file", "_id = ?", new String[]{String.valueOf(id)});
            MediaScannerConnection.scanFile(context, new String[]{oldPath}, null, null);
        }
    }

    /**
     * Removes the hidden copy and its row, and returns nothing to the gallery.
     */
    void delete(Long id, String newPath) {
        new File(newPath).delete();
        getWritableDatabase().delete("hide_file", "_id = ?", new String[]{String.valueOf(id)});
    }

    /** Renames, or copies and deletes where source and target lie on different volumes. */
    private static boolean move(File source, File target) {
        // renameTo works only within one filesystem; otherwise the file is copied in 8 KB chunks.
        // A failed copy removes the partial target and returns false. After a full copy, the
        // result is whether the source could be deleted, so true always means the file now exists
        // only at target.
        if (source.renameTo(target)) {
            return true;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
            target.delete();
            return false;
        }
        return source.delete();
    }
}
