/*
 * Opens a stored file in an outside viewer. It guesses the MIME type from the file's extension,
 * wraps the file in a FileProvider content URI and sends ACTION_VIEW with read permission granted.
 * One shared instance is reached through getInstance.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens a file in another app chosen by the file's MIME type.
 */
public class OpenMIMEUtil {
    private static final OpenMIMEUtil INSTANCE = new OpenMIMEUtil();

    public static OpenMIMEUtil getInstance() {
        return INSTANCE;
    }

    public void openFile(Context context, String path) {
        File file = new File(path);
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // The authority is the package name plus ".fileprovider" and must match the provider
        // declared for this app. A file outside that provider's configured paths makes
        // getUriForFile throw.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, file.getName(), Toast.LENGTH_SHORT).show();
        }
    }
}
