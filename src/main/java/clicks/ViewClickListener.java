/*
 * Back and close buttons of several screens; every kind simply finishes the activity.
 */
package clicks;

import android.app.Activity;
import android.view.View;

/** Back / close buttons of the fresh screens (8 live themes, 9 permission guide, 10 trash). */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ViewClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The kind is not consulted, so all listed screens behave alike.
        activity.finish();
    }
}
