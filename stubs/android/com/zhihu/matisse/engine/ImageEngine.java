// Stand-in for Matisse (com.zhihu.matisse, an image picker): written from this app's calls.
package com.zhihu.matisse.engine;

/**
 * How the picker loads its thumbnails. The stand-in hands picking to the system's own picker,
 * which draws its own thumbnails, so an engine is taken but has nothing to do.
 */
public interface ImageEngine {
}
