// Stands in for the youth banner 1.4 library (com.youth.banner), written from this app's callers:
// the page transformers that HomeFragment hands to widget.Banner.setBannerAnimation.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
