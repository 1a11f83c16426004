/*
 * Serves a static list of files as media store rows under MediaStore.AUTHORITY. install replaces
 * the list and registers the provider. query builds one MatrixCursor row per file, or a single row
 * when the URI ends in a numeric id, and openFile opens the file for a numeric id read-only. Ids
 * are 1-based positions in the list, so install has to run before any query, and a later install
 * renumbers the files. Inserts, updates and deletes change nothing.
 */
package com.beldero.android.jobs.controls;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's media store as the app's gallery reads it (stand-in for the system's "media"
 * provider): the photos and videos it holds, listed with the columns a device answers, and each
 * opened by its content address.
 */
public class DeviceGallery extends ContentProvider {
    /**
     * Static, so the provider instance that Robolectric creates sees the files that install added.
     */
    private static final List<File> media = new ArrayList<>();

    /** Puts the system's media provider on the device, holding these files (ids 1, 2, …). */
    static void install(File... files) {
        // Clearing first means a later install never keeps files from an earlier one.
        media.clear();
        for (File f : files) media.add(f);
        Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // With no projection, rows carry only the id, display name and size.
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns);
        // A last path segment made only of digits selects one file, so a URI ending in /2 returns
        // just the second file. Any other ending gives -1, which returns every file.
        long only = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+") ? Long.parseLong(uri.getLastPathSegment()) : -1;
        for (int i = 0; i < media.size(); i++) {
            if (only != -1 && only != i + 1) continue;
            File f = media.get(i);
            // The file extension alone decides the type: .mp4 is reported as video, and every
            // other file as a JPEG image, even a PNG.
            boolean video = f.getName().endsWith(".mp4");
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                switch (columns[c]) {
                    case MediaStore.MediaColumns._ID: row[c] = i + 1; break;
                    case MediaStore.MediaColumns.DISPLAY_NAME: row[c] = f.getName(); break;
                    // The title drops everything from the first dot onward, so "site.png" becomes
                    // "site" and "a.b.jpg" becomes "a".
                    case MediaStore.MediaColumns.TITLE: row[c] = f.getName().replaceAll("\\..*", ""); break;
                    case MediaStore.MediaColumns.SIZE: row[c] = f.length(); break;
                    case MediaStore.MediaColumns.MIME_TYPE: row[c] = video ? "video/mp4" : "image/jpeg"; break;
                    case MediaStore.MediaColumns.RELATIVE_PATH: row[c] = "DCIM/Camera/"; break;
                    case MediaStore.MediaColumns.DATA: row[c] = f.getPath(); break;
                    case MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME: row[c] = "Camera"; break;
                    case MediaStore.Files.FileColumns.MEDIA_TYPE: row[c] = video ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; break;
                    // Any other requested column gets 0, so every row still has a value for each
                    // column in the projection.
                    default: row[c] = 0;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The last segment must parse as an integer, and an id of 0 or one past the list size
        // gives FileNotFoundException.
        int id = Integer.parseInt(uri.getLastPathSegment());
        if (id < 1 || id > media.size()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(media.get(id - 1), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
