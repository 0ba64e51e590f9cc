// Stand-in for CropIwa's com.steelkiwi.cropiwa.config.CropIwaSaveConfig (where and how a crop is saved).
package com.steelkiwi.cropiwa.config;

import android.graphics.Bitmap;
import android.net.Uri;

/** Destination Uri, compress format, quality and optional output size of a crop. */
public final class CropIwaSaveConfig {
    private final Uri dstUri;
    private final Bitmap.CompressFormat compressFormat;
    private final int quality;
    private final int width;
    private final int height;

    private CropIwaSaveConfig(Builder b) {
        this.dstUri = b.dstUri;
        this.compressFormat = b.compressFormat;
        this.quality = b.quality;
        this.width = b.width;
        this.height = b.height;
    }

    public Uri getDstUri() {
        return dstUri;
    }

    public Bitmap.CompressFormat getCompressFormat() {
        return compressFormat;
    }

    public int getQuality() {
        return quality;
    }

    /** Output width in pixels; 0 keeps the cropped region's own size. */
    public int getWidth() {
        return width;
    }

    /** Output height in pixels; 0 keeps the cropped region's own size. */
    public int getHeight() {
        return height;
    }

    public static final class Builder {
        private final Uri dstUri;
        private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        private int quality = 90;
        private int width;
        private int height;

        public Builder(Uri dstUri) {
            this.dstUri = dstUri;
        }

        public Builder setCompressFormat(Bitmap.CompressFormat compressFormat) {
            this.compressFormat = compressFormat;
            return this;
        }

        /** 0..100; values outside are clamped. */
        public Builder setQuality(int quality) {
            this.quality = Math.max(0, Math.min(100, quality));
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = Math.max(0, width);
            this.height = Math.max(0, height);
            return this;
        }

        public CropIwaSaveConfig build() {
            return new CropIwaSaveConfig(this);
        }
    }
}
