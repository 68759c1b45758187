/*
 * Wraps each HideImage through the superclass copy constructor with enable false; transList maps a
 * list element by element and returns an empty list for null input.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.PicHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideImage;

import java.util.ArrayList;
import java.util.List;

/**
 * A HideImage with the selection flag the vault lists tick.
 */
public class HideImageExt extends HideImage implements PicHideAdapter.IEnable {
    /**
     * Unticked until setEnable is called.
     */
    private boolean enable;

    public HideImageExt(HideImage other) {
        super(other);
    }

    public static List<HideImageExt> transList(List<?> list) {
        List<HideImageExt> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                // An element that is not a HideImage throws ClassCastException, and no list is
                // returned.
                result.add(new HideImageExt((HideImage) item));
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
