// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here): a taken image, by the
// path of the file that holds it (compressed when compression is on).
package com.jph.takephoto.model;

public class TImage {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
