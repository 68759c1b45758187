/*
 * An immutable record of one vault folder, extended by the image and video folder types. Its
 * fields are boxed, so any of them may be null.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.data;

/**
 * A folder of the old vault: its id, the folder it sits in (-1 for the top level) and its name.
 */
public class GroupFile {
    private final Long id;
    private final Integer parentId;
    private final String name;

    public GroupFile(Long id, Integer parentId, String name) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
