// Stand-in for the video player library's TextureView surface (com.garrezo.videoplayer, not served by
// any registry here). No stream is decoded, so it stays blank; it keeps the scale type it is given.
package com.garrezo.videoplayer.render;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

public class TextureRenderView extends TextureView implements IRenderView {

    private int mScaleType;

    public TextureRenderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setScaleType(int scaleType) {
        mScaleType = scaleType;
    }

    public int getScaleType() {
        return mScaleType;
    }

    @Override
    public void release() {
        setSurfaceTextureListener(null);
    }
}
