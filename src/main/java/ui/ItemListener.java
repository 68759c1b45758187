/*
 * Toggles a tapped photo's selected flag; the delete click later removes the files of all selected
 * photos.
 */
package ui;

import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ManageIntrudersDataActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IntruderModel;

import adapters.AdapterBase;

/** Tapping an intruder photo selects it for deletion, or clears the selection. */
public final class ItemListener implements AdapterBase.OnItemClick {
    public final ManageIntrudersDataActivity activity;
    public final int kind;

    public ItemListener(ManageIntrudersDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onItemClick(int position, Object item) {
        IntruderModel model = (IntruderModel) item;
        model.setSelected(!model.isSelected());
        // Rebinding that row makes the adapter show or hide its tick.
        activity.adapter.notifyItemChanged(position);
    }
}
