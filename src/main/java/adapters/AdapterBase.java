/*
 * Shared base for list adapters: one item list, replaced wholesale by setItems, and one click
 * listener that subclasses fire from their rows.
 */
package adapters;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Base of the fresh screens' list adapters: the items and the item click listener. */
public abstract class AdapterBase<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public interface OnItemClick {
        void onItemClick(int position, Object item);
    }

    /**
     * The list is final and refilled in place, so every reader sees the current items without
     * having to re-fetch the field.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public OnItemClick itemListener;

    @SuppressWarnings("unchecked")
    public void setItems(List<?> newItems) {
        items.clear();
        // The cast is unchecked, so a list of the wrong element type is accepted here and only
        // fails where a subclass reads an item as T.
        items.addAll((List<T>) newItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
