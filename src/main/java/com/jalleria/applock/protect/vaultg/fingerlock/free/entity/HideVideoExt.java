/*
 * Wraps HideVideo objects with an unticked selection flag through the superclass copy constructor;
 * transList converts a list and returns an empty list for null, and getSizeStr formats getSize()
 * for display.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.VideoHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.HideVideo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A HideVideo with the selection flag the vault lists tick.
 */
public class HideVideoExt extends HideVideo implements VideoHideAdapter.IEnable {
    private boolean enable;

    public HideVideoExt(HideVideo other) {
        super(other);
    }

    public static List<HideVideoExt> transList(List<?> list) {
        List<HideVideoExt> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                result.add(new HideVideoExt((HideVideo) item));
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

    public String getSizeStr() {
        // Divides by 1,048,576 as a float, so 1,572,864 gives "1.50 MB"; the default locale may
        // change the separator, as in "1,50 MB".
        return String.format(Locale.getDefault(), "%.2f MB", getSize() / (1024f * 1024f));
    }
}
