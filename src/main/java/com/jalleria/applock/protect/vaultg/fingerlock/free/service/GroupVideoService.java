/*
 * Lists video folders from the old vault database. Each row that VaultStore.groups returns for
 * kind "video" becomes a GroupVideo of id, parent id and name, in id order. The result is an empty
 * list when no folder has that parent.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.service;

import android.content.Context;
import android.database.Cursor;

import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * Folders of hidden videos.
 */
public class GroupVideoService {
    private final VaultStore store;

    public GroupVideoService(Context context) {
        store = new VaultStore(context);
    }

    /** The folders inside groupId (-1 for the top level). */
    public List<GroupVideo> getGroupFiles(int groupId) {
        List<GroupVideo> list = new ArrayList<>();
        Cursor c = store.groups("video", groupId);
        while (c.moveToNext()) {
            list.add(new GroupVideo(c.getLong(0), c.getInt(1), c.getString(2)));
        }
        c.close();
        return list;
    }
}
