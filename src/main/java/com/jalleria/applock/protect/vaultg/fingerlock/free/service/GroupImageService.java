/*
 * Lists image folders from the old vault database. Each row that VaultStore.groups returns for
 * kind "image" becomes a GroupImage of id, parent id and name, in id order. The result is an empty
 * list when no folder has that parent.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.service;

import android.content.Context;
import android.database.Cursor;

import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Folders of hidden images.
 */
public class GroupImageService {
    private final VaultStore store;

    public GroupImageService(Context context) {
        store = new VaultStore(context);
    }

    /** The folders inside groupId (-1 for the top level). */
    public List<GroupImage> getGroupFiles(int groupId) {
        List<GroupImage> list = new ArrayList<>();
        Cursor c = store.groups("image", groupId);
        while (c.moveToNext()) {
            list.add(new GroupImage(c.getLong(0), c.getInt(1), c.getString(2)));
        }
        c.close();
        return list;
    }
}
