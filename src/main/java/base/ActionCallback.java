/*
 * Logs the outcome of an intruder photo under the tag "CameraXHelper"; the kind's parity picks the
 * outcome.
 */
package base;

import android.util.Log;

/** Result of an intruder photo: even kinds report it saved, odd kinds report a failure. */
public final class ActionCallback implements Runnable {
    public final Object host;
    public final int kind;

    public ActionCallback(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 4 logs the save message; kind 3 logs the failure as an error.
        if (kind % 2 == 0) {
            Log.d("CameraXHelper", "Intruder photo saved");
        } else {
            Log.e("CameraXHelper", "Intruder photo failed");
        }
    }
}
