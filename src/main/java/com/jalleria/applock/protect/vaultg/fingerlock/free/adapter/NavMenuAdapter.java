/*
 * Shows the navigation drawer rows (title text and icon) from a list supplied through setList, and
 * handles row taps. A tap is matched to an action by comparing the row's title with string
 * resources, so the text on screen decides what runs. The intruder entry closes the drawer and,
 * 400 ms later, either asks for storage permissions or opens the intruder photo fragment with a
 * fresh folder scan. Feedback opens an email chooser, and the rate, privacy, share and quit
 * entries call methods on MainActivity. The context must be a MainActivity for those branches.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleria.applock.protect.vaultg.fingerlock.free.MainActivity;
import com.jalleria.applock.protect.vaultg.fingerlock.free.MyConstants;
import com.jalleria.applock.protect.vaultg.fingerlock.free.R;
import com.jalleria.applock.protect.vaultg.fingerlock.free.utils.IntruderImages;
import com.jalleria.applock.protect.vaultg.fingerlock.free.vault.IntruderPhotoPreViewFragment;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.NavMenuOptions;

import java.util.List;

public class NavMenuAdapter extends RecyclerView.Adapter<NavMenuAdapter.MenuViewHolder> {
    /**
     * Used for inflation and string lookup, and cast to MainActivity by the menu actions.
     */
    private Context context;
    private List<NavMenuOptions> list;
    public interface onItemClickListener {
        void onItemClick(int position);
    }
    public NavMenuAdapter(Context context) {
        this.context = context;
    }
    /**
     * Does not call notifyDataSetChanged, so a list set after rows are drawn appears only after a
     * later refresh.
     */
    public void setList(List<NavMenuOptions> list) {
        this.list = list;
    }
    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_main_drawer_row, parent, false);
        return new MenuViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.tv_menuHeading.setText(list.get(position).getOptionTitle());
        holder.item_Icon.setBackgroundResource(list.get(position).getIconId());
    }
    @Override
    public int getItemCount() {
        // A null list shows no rows.
        if (list != null) {
            return list.size();
        }
        return 0;
    }
    class MenuViewHolder extends RecyclerView.ViewHolder {
        public static final String HTTPS_SOFTCLICKAPPS_GMAIL_COM = "feedback@example.com";
        ImageView item_Icon;
        TextView tv_menuHeading;
        MenuViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_menuHeading = itemView.findViewById(R.id.tv_name);
            item_Icon = itemView.findViewById(R.id.img_icon);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Titles are compared with localized strings, so a title that matches none of
                    // them does nothing. If two resources share the same text, the earlier branch
                    // wins.
                    if (list.get(getAdapterPosition()).getOptionTitle().equals(context.getString(R.string.inturder_manager))) {
                        ((MainActivity) context).closeDrawer();
                        // The action runs 400 ms after closeDrawer, so the drawer is already
                        // closing when the permission dialog or the fragment switch happens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If any storage permission is missing, all of them are requested
                                // with STORAGE_ALL. This branch does not open the fragment.
                                if (!hasPermissions(context, MyConstants.STORAGEPERMISSIONS)) {
                                    ActivityCompat.requestPermissions(((MainActivity) context), MyConstants.STORAGEPERMISSIONS, MyConstants.STORAGE_ALL);

                                } else {
                                    // The folder is scanned at tap time, so the fragment gets the
                                    // files present at that moment.
                                    MainActivity.OpenFragment(new IntruderPhotoPreViewFragment(context, IntruderImages.GetImagesFromFolder(), -1), null, true);
                                }
                            }
                        },400);

                    } else if (list.get(getAdapterPosition()).getOptionTitle().equals(context.getString(R.string.feedback))) {
                        // ACTION_SENDTO with a mailto URI limits the handlers to email apps. The
                        // chooser lets the user pick among them.
                        Intent intent = new Intent(Intent.ACTION_SENDTO);
                        intent.setData(Uri.parse("mailto:feedback@example.com")); // only email apps should handle this
                        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Your subject");
                        intent.putExtra(Intent.EXTRA_TEXT, "Email message goes here");
                        try {
                            // If no activity can handle the chooser, ActivityNotFoundException is
                            // caught and a toast is shown instead of crashing.
                            context.startActivity(Intent.createChooser(intent, "Send mail..."));
                        } catch (ActivityNotFoundException e) {
                            // cannot send email for some reason
                            Toast.makeText(context, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                        }
                    } else if (list.get(getAdapterPosition()).getOptionTitle().equals(context.getString(R.string.RATE_US))) {
                        ((MainActivity) context).RatUsDialog();
                    } else if (list.get(getAdapterPosition()).getOptionTitle().equals(context.getString(R.string.PRIVACY_POLICY))) {
                        ((MainActivity) context).dialogPrivacy();
                    } else if (list.get(getAdapterPosition()).getOptionTitle().equals(context.getString(R.string.Share_App))) {
                        ((MainActivity) context).AppsShareCurrentApplication();
                    } else if (list.get(getAdapterPosition()).getOptionTitle().equals(context.getString(R.string.quite_app))) {
                        ((MainActivity) context).ExitApplication();
                    }
                }
            });
        }
    }

    /**
     * Returns false at the first permission that is not granted. A null context, a null array or
     * an empty array all return true, because nothing is checked.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if ((ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)) {
                    return false;
                }
            }
        }
        return true;
    }
}
