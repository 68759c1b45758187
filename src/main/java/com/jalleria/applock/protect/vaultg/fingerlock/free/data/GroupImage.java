/*
 * Adds nothing to GroupFile; the type alone marks the folder as holding images.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.data;

/**
 * A folder of hidden images.
 */
public class GroupImage extends GroupFile {

    public GroupImage(Long id, Integer parentId, String name) {
        super(id, parentId, name);
    }
}
