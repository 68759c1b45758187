/*
 * Binds the front camera's preview and still capture to the helper's lifecycle once the provider
 * future is done, and hands the capture use case to the helper for later photos. Failures are only
 * logged.
 */
package camera;

import android.util.Log;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;

import utils.CameraHelper;

/** Runs when the camera provider is ready: binds the front camera's preview and photo capture. */
public final class ProviderCallback implements Runnable {
    public final CameraHelper helper;
    public final ListenableFuture<ProcessCameraProvider> future;
    public final PreviewView previewView;
    public final int kind;

    public ProviderCallback(CameraHelper helper, ListenableFuture<ProcessCameraProvider> future, PreviewView previewView, int kind) {
        this.helper = helper;
        this.future = future;
        this.previewView = previewView;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // Run once the future has completed, so get returns at once; a failed future throws
            // and lands in the catch.
            ProcessCameraProvider provider = future.get();
            Preview preview = new Preview.Builder().build();
            preview.setSurfaceProvider(previewView.getSurfaceProvider());
            ImageCapture imageCapture = new ImageCapture.Builder().build();
            // Unbinding first releases use cases bound earlier, so the bind below does not collide
            // with them.
            provider.unbindAll();
            // Bound to helper.lifecycleOwner, so the camera starts and stops with that owner.
            provider.bindToLifecycle(helper.lifecycleOwner, CameraSelector.DEFAULT_FRONT_CAMERA, preview, imageCapture);
            // Set only after a successful bind, so on failure helper.imageCapture keeps its
            // earlier value.
            helper.imageCapture = imageCapture;
        } catch (Exception e) {
            Log.e("CameraXHelper", "Use case binding failed", e);
        }
    }
}
