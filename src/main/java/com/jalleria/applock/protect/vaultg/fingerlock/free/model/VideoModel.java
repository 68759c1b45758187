/*
 * Holds one device video's path, display name and byte size as values that never change;
 * VideoService.getList fills them from MediaStore rows. The protected copy constructor lets a
 * subclass start from the same three values.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.model;

/**
 * A video on the device that can be hidden: its path, name and size in bytes.
 */
public class VideoModel {
    private final String path;
    private final String displayName;
    private final long size;

    public VideoModel(String path, String displayName, long size) {
        this.path = path;
        this.displayName = displayName;
        this.size = size;
    }

    protected VideoModel(VideoModel other) {
        this(other.path, other.displayName, other.size);
    }

    public String getPath() {
        return path;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getSize() {
        return size;
    }
}
