// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here): the result of a take,
// holding its image (null on failure).
package com.jph.takephoto.model;

public class TResult {

    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
