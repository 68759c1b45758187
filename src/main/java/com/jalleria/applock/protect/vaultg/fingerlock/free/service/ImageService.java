/*
 * Connects image screens to VaultStore under the fixed kind "image". getList reads the device's
 * MediaStore images and hideImage moves one into the vault. Hidden rows come back as HideImage
 * objects, which unHideImage and deleteHideImage pass back by id and paths. getHideImageCount
 * counts across all folders.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.service;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideImage;
import com.jalleria.applock.protect.vaultg.fingerlock.free.entity.ImageModelExt;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's images and the hidden ones of the old vault.
 */
public class ImageService {
    private static final String KIND = "image";
    private final VaultStore store;

    public ImageService(Context context) {
        store = new VaultStore(context);
    }

    /** Every image on the device, newest first. */
    public List<ImageModel> getList() {
        List<ImageModel> list = new ArrayList<>();
        // A null cursor from the content resolver yields an empty list. Columns are read by
        // position in the order deviceFiles requests them: path, name, size.
        Cursor c = store.deviceFiles(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (c != null) {
            while (c.moveToNext()) {
                list.add(new ImageModel(c.getString(0), c.getString(1), c.getLong(2)));
            }
            c.close();
        }
        return list;
    }

    public void hideImage(ImageModelExt image, int groupId) {
        // If the move fails, VaultStore returns early, and neither MediaStore nor the table
        // changes.
        store.hide(KIND, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getPath(), image.getDisplayName(), image.getSize(), groupId);
    }

    public List<HideImage> getHideImages(int groupId) {
        List<HideImage> list = new ArrayList<>();
        Cursor c = store.hidden(KIND, groupId);
        while (c.moveToNext()) {
            // Positions 0 to 5 follow the select order in VaultStore.hidden.
            list.add(new HideImage(c.getLong(0), c.getInt(1), c.getString(2), c.getString(3), c.getString(4), c.getLong(5)));
        }
        c.close();
        return list;
    }

    public void unHideImage(HideImage hideImage) {
        store.unHide(hideImage.getId(), hideImage.getOldPathUrl(), hideImage.getNewPathUrl());
    }

    public void deleteHideImage(HideImage hideImage) {
        store.delete(hideImage.getId(), hideImage.getNewPathUrl());
    }

    public int getHideImageCount() {
        return store.count(KIND);
    }
}
