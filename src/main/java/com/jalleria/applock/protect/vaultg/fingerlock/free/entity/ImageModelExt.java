/*
 * Copies an ImageModel's path, name and size through its protected copy constructor and adds an
 * unticked selection flag; transList does this for each element and returns an empty list for a
 * null list.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.PicHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.ImageModel;

import java.util.ArrayList;
import java.util.List;

/**
 * A ImageModel with the selection flag the vault lists tick.
 */
public class ImageModelExt extends ImageModel implements PicHideAdapter.IEnable {
    private boolean enable;

    public ImageModelExt(ImageModel other) {
        super(other);
    }

    public static List<ImageModelExt> transList(List<?> list) {
        List<ImageModelExt> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                // Every element must be an ImageModel, or the cast throws ClassCastException.
                result.add(new ImageModelExt((ImageModel) item));
            }
        }
        return result;
    }

    @Override
    public boolean isEnable() {
        return enable;
    }

    @Override
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
