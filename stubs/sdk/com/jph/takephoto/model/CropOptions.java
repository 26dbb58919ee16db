// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here): crop settings. They
// are kept as given; this stand-in does not crop (see TakePhotoImpl).
package com.jph.takephoto.model;

public class CropOptions {

    private final int outputX;
    private final int outputY;
    private final boolean withOwnCrop;

    private CropOptions(Builder builder) {
        outputX = builder.outputX;
        outputY = builder.outputY;
        withOwnCrop = builder.withOwnCrop;
    }

    public int getOutputX() {
        return outputX;
    }

    public int getOutputY() {
        return outputY;
    }

    public boolean isWithOwnCrop() {
        return withOwnCrop;
    }

    public static class Builder {
        private int outputX;
        private int outputY;
        private boolean withOwnCrop;

        public Builder setOutputX(int outputX) {
            this.outputX = outputX;
            return this;
        }

        public Builder setOutputY(int outputY) {
            this.outputY = outputY;
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            this.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return new CropOptions(this);
        }
    }
}
