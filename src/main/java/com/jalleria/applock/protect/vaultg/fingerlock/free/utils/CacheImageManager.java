/*
 * Saves and reloads one bitmap per package name as a file in the app's cache directory, where the
 * file is named after the package. putImage writes the bitmap as PNG, and getImage decodes that
 * file back. getImage returns null when the file is missing or cannot be decoded, so callers must
 * handle a null bitmap. Both methods build the same path, so the same package name is needed to
 * read back what was written.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CacheImageManager {

    public static Bitmap getImage(final Context context, final String packageName) {
        String patch = context.getCacheDir() + "/" + packageName;

        File avatarFile = new File(patch);
        Bitmap bMap = null;
        // A missing file throws FileNotFoundException, a subclass of IOException, so it is caught
        // here and bMap stays null.
        try (InputStream inputStream = new FileInputStream(avatarFile)) {
            bMap = BitmapFactory.decodeStream(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bMap;
    }

    public static void putImage(final Context context, final String packageName, final Bitmap bitmap) {
        String patch = context.getCacheDir() + "/" + packageName;

        File file = new File(patch);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 50 has no effect on the saved image.
            bitmap.compress(Bitmap.CompressFormat.PNG, 50, fos);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
