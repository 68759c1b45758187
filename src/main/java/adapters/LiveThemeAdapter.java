/*
 * Shows drawable names as pictures in grid cells and reports taps through AdapterBase's
 * itemListener with the tapped name. Each name is resolved to a drawable id at bind time, and the
 * cell height is set from the kind and the row position. The caller fills items with setItems and
 * sets itemListener.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

/** Grid of theme pictures (items are drawable names); kind 2 gives the live themes' tall cells. */
public final class LiveThemeAdapter extends AdapterBase<String, LiveThemeAdapter.Holder> {
    public final int kind;
    public final Activity activity;

    public LiveThemeAdapter(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.themeImage);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated from the activity; attachToRoot is false because RecyclerView attaches the cell
        // itself.
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_theme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String name = items.get(position);
        // getIdentifier looks the name up at run time and returns 0 when no drawable of that name
        // exists in the package.
        holder.image.setImageResource(activity.getResources().getIdentifier(name, "drawable", activity.getPackageName()));
        // Heights are in dp scaled to pixels: on a density of 2.0 with kind 2, position 3 (odd)
        // gets 520 px and position 2 gets 400 px; any other kind gets 400 px for every cell.
        float density = activity.getResources().getDisplayMetrics().density;
        // Staggered heights for the live grid, even ones for the theme pages.
        holder.image.getLayoutParams().height = (int) (density * (kind == 2 && position % 2 == 1 ? 260 : 200));
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read at click time, not captured at bind, because rows can move
                // after binding; the name, though, is the one captured when this row was bound.
                itemListener.onItemClick(holder.getBindingAdapterPosition(), name);
            }
        });
    }
}
