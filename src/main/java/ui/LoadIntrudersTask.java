/*
 * Coroutine body for the intruder screen: reads the photo list from IntruderImages, then on the
 * main thread copies it into the activity's items, hands it to the adapter and shows the
 * empty-folder note when there are none.
 */
package ui;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ManageIntrudersDataActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IntruderModel;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.IntruderImages;

import java.util.List;

import databinding.ManageIntrudersBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** Reads the intruder photos from their folder and shows them (or the empty-folder note). */
public final class LoadIntrudersTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ManageIntrudersDataActivity activity;

    public LoadIntrudersTask(ManageIntrudersDataActivity activity, Continuation<? super Unit> continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        List<IntruderModel> photos = IntruderImages.GetImagesFromFolder();
        // The folder read happens before the post; only the view updates run on the main looper,
        // where views must be touched.
        new Handler(Looper.getMainLooper()).post(() -> {
            activity.items.clear();
            activity.items.addAll(photos);
            activity.adapter.setItems(photos);
            ((ManageIntrudersBinding) activity.getBinding()).layoutNotFound.setVisibility(photos.isEmpty() ? View.VISIBLE : View.GONE);
        });
        return Unit.INSTANCE;
    }
}
