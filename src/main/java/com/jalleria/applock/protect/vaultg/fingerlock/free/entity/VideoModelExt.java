/*
 * Wraps each VideoModel through the superclass copy constructor with enable false, converts lists
 * element by element with an empty result for null, and formats getSize() as megabytes.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.VideoHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.model.VideoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A VideoModel with the selection flag the vault lists tick.
 */
public class VideoModelExt extends VideoModel implements VideoHideAdapter.IEnable {
    private boolean enable;

    public VideoModelExt(VideoModel other) {
        super(other);
    }

    public static List<VideoModelExt> transList(List<?> list) {
        List<VideoModelExt> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                // An element of another type throws ClassCastException and ends the conversion.
                result.add(new VideoModelExt((VideoModel) item));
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
        // 1024f * 1024f is 1,048,576, so a size of 3,145,728 prints "3.00 MB", always with two
        // decimals and a separator that follows the default locale.
        return String.format(Locale.getDefault(), "%.2f MB", getSize() / (1024f * 1024f));
    }
}
