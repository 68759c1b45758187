/*
 * RecyclerView adapter over the intruder photos held in AdapterBase's items: each row loads its
 * file with Glide, shows the tick when selected, and sends taps to the item listener, which on
 * this screen toggles selection.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.activities.ManageIntrudersDataActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.IntruderModel;

import java.io.File;

import adapters.AdapterBase;

/** Grid of intruder photos; a selected photo shows its tick. */
public final class IntruderAdapter extends AdapterBase<IntruderModel, IntruderAdapter.Holder> {
    public final ManageIntrudersDataActivity activity;
    public final int kind;

    public IntruderAdapter(ManageIntrudersDataActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final ImageView tick;

        /**
         * Both views are found once per holder, so binding only sets content.
         */
        Holder(View view) {
            super(view);
            photo = view.findViewById(R.id.intruderPhoto);
            tick = view.findViewById(R.id.intruderTick);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_intruder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IntruderModel model = items.get(position);
        // Glide loads the file into the view without blocking the bind.
        Glide.with(activity).load(new File(model.getPath())).into(holder.photo);
        holder.tick.setVisibility(model.isSelected() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                // The position is read at tap time, because rows can move after binding; the model
                // is the one captured at bind.
                itemListener.onItemClick(holder.getBindingAdapterPosition(), model);
            }
        });
    }
}
