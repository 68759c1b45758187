/*
 * Lists the file names found in one trash folder of the vault, or shows a "trash empty" text when
 * there are none. The folder is chosen from the "position" argument and read once, when the view
 * is created.
 */
package adapters;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

import java.io.File;
import java.util.ArrayList;

/** One trash page: 0 the image trash, 1 the video trash, each a folder of the hidden vault. */
public final class TrashPageFragment extends Fragment {
    /**
     * Passing the index in the arguments bundle keeps it across fragment recreation.
     */
    public static TrashPageFragment newInstance(int position) {
        TrashPageFragment fragment = new TrashPageFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a path only; nothing is created or checked here.
     */
    public static File trashFolder(android.content.Context context, int position) {
        // The vault is a dot-prefixed folder named after the package inside the public Pictures
        // directory.
        File vault = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "." + context.getPackageName());
        // Position 0 gives the images folder; any other position gives the videos folder.
        return new File(vault, position == 0 ? "Trash/Images" : "Trash/Videos");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ListView list = new ListView(requireContext());
        TextView empty = new TextView(requireContext());
        empty.setText(R.string.fresh_trash_empty);
        ArrayList<String> names = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read, which is handled
        // below as an empty list.
        File[] files = trashFolder(requireContext(), requireArguments().getInt("position")).listFiles();
        if (files != null) {
            for (File file : files) {
                names.add(file.getName());
            }
        }
        // Names are taken once at creation, so files trashed later only show up after the view is
        // rebuilt.
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, names));
        if (names.isEmpty()) {
            // With no names the text view is returned in place of the list, so the list is never
            // shown.
            return empty;
        }
        return list;
    }
}
