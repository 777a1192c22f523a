// Stand-in for Matisse (com.zhihu.matisse, an image picker): written from this app's calls.
package com.zhihu.matisse;

import java.util.EnumSet;
import java.util.Set;

/** The kinds of file the picker may offer; this app asks for images only. */
public enum MimeType {
    JPEG, PNG, GIF, BMP, WEBP;

    public static Set<MimeType> ofImage() {
        return EnumSet.of(JPEG, PNG, GIF, BMP, WEBP);
    }
}
