// Stand-in for the video player library's surface factory (com.garrezo.videoplayer, not served by
// any registry here): the player asks it for its surface when it starts playing.
package com.garrezo.videoplayer.render;

import android.content.Context;

public abstract class RenderViewFactory {

    public abstract IRenderView createRenderView(Context context);
}
