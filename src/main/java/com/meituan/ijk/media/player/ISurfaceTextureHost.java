/*
 * Implemented by an object that takes back a SurfaceTexture to release it.
 */
package com.meituan.ijk.media.player;

import android.graphics.SurfaceTexture;

public interface ISurfaceTextureHost {
    void releaseSurfaceTexture(SurfaceTexture surfaceTexture);
}
