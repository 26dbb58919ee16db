// Stand-in for the video player library's picture surface (com.garrezo.videoplayer, not served by
// any registry here).
package com.garrezo.videoplayer.render;

import android.view.View;

public interface IRenderView {

    View getView();

    void setScaleType(int scaleType);

    void release();
}
