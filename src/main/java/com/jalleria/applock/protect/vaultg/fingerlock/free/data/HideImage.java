/*
 * A HideFile typed for images. It adds no fields, and its protected copy constructor accepts only
 * another HideImage.
 */
package com.jalleria.applock.protect.vaultg.fingerlock.free.data;

/**
 * A hidden image (see HideFile).
 */
public class HideImage extends HideFile {

    public HideImage(Long id, Integer beyondGroupId, String oldPathUrl, String newPathUrl, String displayName, Long size) {
        super(id, beyondGroupId, oldPathUrl, newPathUrl, displayName, size);
    }

    protected HideImage(HideImage other) {
        super(other);
    }
}
