/*
 * An immutable record of one hidden file, extended by the image and video types. Every field is
 * set once, in the constructor.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.data;

/**
 * A hidden file of the old vault: the folder it belongs to, where it came from (oldPathUrl, where
 * recover puts it back) and where it is kept now (newPathUrl, in the app's hidden folder).
 */
public class HideFile {
    private final Long id;
    /**
     * The id of the folder that holds the file; it is an Integer, while GroupFile ids are Long.
     */
    private final Integer beyondGroupId;
    private final String oldPathUrl;
    private final String newPathUrl;
    private final String displayName;
    private final Long size;

    public HideFile(Long id, Integer beyondGroupId, String oldPathUrl, String newPathUrl, String displayName, Long size) {
        this.id = id;
        this.beyondGroupId = beyondGroupId;
        this.oldPathUrl = oldPathUrl;
        this.newPathUrl = newPathUrl;
        this.displayName = displayName;
        this.size = size;
    }

    /**
     * Copies each field reference from other. The values are immutable boxed numbers and strings,
     * so sharing them cannot change either object.
     */
    protected HideFile(HideFile other) {
        this(other.id, other.beyondGroupId, other.oldPathUrl, other.newPathUrl, other.displayName, other.size);
    }

    public Long getId() {
        return id;
    }

    public Integer getBeyondGroupId() {
        return beyondGroupId;
    }

    public String getOldPathUrl() {
        return oldPathUrl;
    }

    public String getNewPathUrl() {
        return newPathUrl;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Long getSize() {
        return size;
    }
}
