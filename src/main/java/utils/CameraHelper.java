/*
 * Saves intruder pictures into a fixed public folder. imageCapture starts null and must be
 * assigned by the binding code before capturePhoto can save anything; until then each call logs
 * and reports failure at once on the caller's thread. Saving runs on this helper's own
 * single-thread executor, so onSaved and onError come back off the main thread when the save ends.
 */
package utils;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.lifecycle.LifecycleOwner;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Front-camera intruder photos for the lock screen. camera.ProviderCallback binds the preview and
 * the capture use case; capturePhoto saves a JPEG in Pictures/.AppLockerIntruderSelfie, the folder
 * the intruder screens read.
 */
public final class CameraHelper {
    public final Context context;
    public final LifecycleOwner lifecycleOwner;
    public final ExecutorService cameraExecutor = Executors.newSingleThreadExecutor();
    public ImageCapture imageCapture;

    public CameraHelper(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    public static File intruderFolder() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".AppLockerIntruderSelfie");
    }

    public void capturePhoto(Runnable onSaved, Runnable onError) {
        // Read once into a local, so the null check and the capture use the same instance.
        ImageCapture capture = imageCapture;
        if (capture == null) {
            Log.e("CameraXHelper", "Camera is not bound.");
            onError.run();
            return;
        }
        File folder = intruderFolder();
        folder.mkdirs();
        // Each name carries the capture time in milliseconds, so the files sort in capture order.
        File file = new File(folder, "intruder_" + System.currentTimeMillis() + ".jpg");
        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file).build();
        capture.takePicture(options, cameraExecutor, new ImageCapture.OnImageSavedCallback() {
            @Override
            public void onImageSaved(@NonNull ImageCapture.OutputFileResults results) {
                onSaved.run();
            }

            @Override
            public void onError(@NonNull ImageCaptureException exception) {
                onError.run();
            }
        });
    }
}
