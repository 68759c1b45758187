/*
 * Builds the two fixed entries of the old vault tab on every call, each pairing a numeric id with
 * an icon drawable and title and detail string resources. Both boxes share the same detail text,
 * so the id and the title are what tell them apart.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.model;

import com.jalleria.applock.protect.vaultg.fingerlock.free.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The boxes of the old vault tab: 1 holds pictures, 2 holds videos.
 */
public class SafeBoxMgr {

    public List<SafeBox> getSafeBoxList() {
        List<SafeBox> list = new ArrayList<>();
        list.add(new SafeBox(1, R.drawable.lock_images_back, R.string.pic_preview, R.string.old_box_detail));
        list.add(new SafeBox(2, R.drawable.video_back_lock, R.string.video_preview, R.string.old_box_detail));
        return list;
    }

    public static class SafeBox {
        private final int id;
        private final int iconId;
        private final int titleId;
        private final int detailId;

        /**
         * Package-private, so code outside this package can read boxes but cannot create them.
         */
        SafeBox(int id, int iconId, int titleId, int detailId) {
            this.id = id;
            this.iconId = iconId;
            this.titleId = titleId;
            this.detailId = detailId;
        }

        public int getId() {
            return id;
        }

        public int getIconId() {
            return iconId;
        }

        public int getTitleId() {
            return titleId;
        }

        public int getDetailId() {
            return detailId;
        }
    }
}
