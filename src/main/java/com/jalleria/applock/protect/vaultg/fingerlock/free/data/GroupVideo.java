/*
 * Adds nothing to GroupFile; the type alone marks the folder as holding videos.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.data;

/**
 * A folder of hidden videos.
 */
public class GroupVideo extends GroupFile {

    public GroupVideo(Long id, Integer parentId, String name) {
        super(id, parentId, name);
    }
}
