/*
 * A HideFile typed for videos. It adds no fields, and its protected copy constructor accepts only
 * another HideVideo.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.data;

/**
 * A hidden video (see HideFile).
 */
public class HideVideo extends HideFile {

    public HideVideo(Long id, Integer beyondGroupId, String oldPathUrl, String newPathUrl, String displayName, Long size) {
        super(id, beyondGroupId, oldPathUrl, newPathUrl, displayName, size);
    }

    protected HideVideo(HideVideo other) {
        super(other);
    }
}
