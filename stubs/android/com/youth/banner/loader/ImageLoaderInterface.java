// Stands in for the youth banner 1.4 library (com.youth.banner), written from this app's callers:
// how widget.Banner creates and fills each page view.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
