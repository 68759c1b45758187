/*
 * Connects video screens to VaultStore under the fixed kind "video". getList reads the device's
 * MediaStore videos and hideVideo moves one into the vault. Hidden rows come back as HideVideo
 * objects, which unHideVideo and deleteHideVideo pass back by id and paths. getHideVideoCount
 * counts across all folders.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.service;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideVideo;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.VideoModelExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.VideoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's videos and the hidden ones of the old vault.
 */
public class VideoService {
    private static final String KIND = "video";
    private final VaultStore store;

    public VideoService(Context context) {
        store = new VaultStore(context);
    }

    /** Every video on the device, newest first. */
    public List<VideoModel> getList() {
        List<VideoModel> list = new ArrayList<>();
        // A null cursor from the content resolver yields an empty list. Columns are read by
        // position in the order deviceFiles requests them: path, name, size.
        Cursor c = store.deviceFiles(MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        if (c != null) {
            while (c.moveToNext()) {
                list.add(new VideoModel(c.getString(0), c.getString(1), c.getLong(2)));
            }
            c.close();
        }
        return list;
    }

    public void hideVideo(VideoModelExt video, int groupId) {
        // If the move fails, VaultStore returns early, and neither MediaStore nor the table
        // changes.
        store.hide(KIND, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.getPath(), video.getDisplayName(), video.getSize(), groupId);
    }

    public List<HideVideo> getHideVideos(int groupId) {
        List<HideVideo> list = new ArrayList<>();
        Cursor c = store.hidden(KIND, groupId);
        while (c.moveToNext()) {
            // Positions 0 to 5 follow the select order in VaultStore.hidden.
            list.add(new HideVideo(c.getLong(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5)));
        }
        c.close();
        return list;
    }

    public void unHideVideo(HideVideo hideVideo) {
        store.unHide(hideVideo.getId(), hideVideo.getOldPathUrl(), hideVideo.getNewPathUrl());
    }

    public void deleteHideVideo(HideVideo hideVideo) {
        store.delete(hideVideo.getId(), hideVideo.getNewPathUrl());
    }

    public int getHideVideoCount() {
        return store.count(KIND);
    }
}
