/*
 * Copies a GroupVideo's id, parent id and name into a new object whose selection flag starts
 * false; transList does this for each element of a raw list and returns an empty list for null.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.entity;

import com.jalleria.applock.protect.vaultg.fingerlock.free.adapter.VideoHideAdapter;
import com.jalleria.applock.protect.vaultg.fingerlock.free.data.GroupVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * A GroupVideo with the selection flag the vault lists tick.
 */
public class GroupVideoExt extends GroupVideo implements VideoHideAdapter.IEnable {
    private boolean enable;

    public GroupVideoExt(GroupVideo other) {
        super(other.getId(), other.getParentId(), other.getName());
    }

    public static List<GroupVideoExt> transList(List<?> list) {
        List<GroupVideoExt> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                // Each element must be a GroupVideo, or the cast throws ClassCastException and
                // stops the whole conversion.
                result.add(new GroupVideoExt((GroupVideo) item));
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
