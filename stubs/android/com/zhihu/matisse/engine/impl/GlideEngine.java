// Stand-in for Matisse (com.zhihu.matisse, an image picker): written from this app's calls.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/** The Glide thumbnail engine; see ImageEngine: the system picker needs none. */
public class GlideEngine implements ImageEngine {
}
