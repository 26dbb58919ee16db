// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here): compression settings.
// maxSize is the largest size in bytes an output image should have (0: no limit).
package com.jph.takephoto.compress;

public class CompressConfig {

    private final int maxSize;

    private CompressConfig(Builder builder) {
        maxSize = builder.maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private int maxSize;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public CompressConfig create() {
            return new CompressConfig(this);
        }
    }
}
