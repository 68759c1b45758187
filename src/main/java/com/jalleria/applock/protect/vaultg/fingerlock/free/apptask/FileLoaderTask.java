/*
 * Recursively walks the primary external storage root from a background task, visiting every file
 * and testing each regular file's lowercased name for an .mp3 suffix.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.apptask;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class FileLoaderTask {

    private void GetAllDocumentsFromSDCARD(File dir) {
        try {
            File listFile[] = dir.listFiles();
            // listFiles returns null for an unreadable path or a non-directory, so this check ends
            // the recursion there instead of throwing.
            if (listFile != null && listFile.length > 0) {
                for (File file : listFile) {
                    if (file.isDirectory()) {
                        GetAllDocumentsFromSDCARD(file);
                    } else {
                        // Matching .mp3 files are found but not collected
                        if (file.getName().toLowerCase().endsWith(".mp3")) {
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Each recursion level has its own catch, so an exception ends the scan of that one
            // directory while the caller goes on with its siblings.
            Log.d("TAG", "Get all documents Exp\n" + e.getMessage());
        }
    }

    private class LoadSongsAsyncTask extends AsyncTask<Void,Void,Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            GetAllDocumentsFromSDCARD(new File(
                    Environment.getExternalStorageDirectory().getAbsolutePath()));
            return null;
        }
    }
}
