/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib; not served in that form): the kinds of
 * media the gallery offers.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
