/*
 * Builds a list with one IntruderModel for each file in a hidden folder under the shared Pictures
 * directory. Each model is made from the file's absolute path and false. A folder that is missing
 * or cannot be listed gives an empty list.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

import android.os.Environment;
import android.util.Log;

import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IntruderModel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IntruderImages {
    public static List<IntruderModel> GetImagesFromFolder() {
        List<IntruderModel> list = new ArrayList<>();
        list.clear();
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/.AppLockerIntruderSelfie");
        Log.d("ddd", folder.getPath());
        // -1 marks a folder that is missing or unlistable, so the loop is skipped. An empty folder
        // gives 0 and also adds nothing.
        int fileCount = -1;
        if (folder.exists()) {
            File[] files = folder.listFiles();
            if (files != null) {
                fileCount = files.length;
            }
        }
        Log.d("ddd", "image count is :" + fileCount);
        if (fileCount != -1) {
            for (int i = 0; i < fileCount; i++) {
                // Each pass takes a fresh listing of the folder by index, not the files array read
                // above.
                String path = folder.listFiles()[i].getAbsolutePath();
                list.add(new IntruderModel(path, false));
            }
        }
        return list;
    }
}
