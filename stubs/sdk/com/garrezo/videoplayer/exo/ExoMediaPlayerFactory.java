// Stand-in for the video player library's ExoPlayer core factory (com.garrezo.videoplayer, not
// served by any registry here). The stand-in player opens no stream, so the factory only names the
// core chosen in the config.
package com.garrezo.videoplayer.exo;

public class ExoMediaPlayerFactory {

    public static ExoMediaPlayerFactory create() {
        return new ExoMediaPlayerFactory();
    }
}
