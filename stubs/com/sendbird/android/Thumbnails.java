// Stand-in for the SendBird SDK, written from the app's callers: makes thumbnails of sent images and videos.
package com.sendbird.android;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class Thumbnails {
    private Thumbnails() {
    }

    /**
     * One JPEG per requested size, scaled to fit in it (never enlarged), written to dir. A file
     * whose image or first video frame cannot be read gets no thumbnails.
     */
    static List<FileMessage.Thumbnail> make(File source, String mime, List<FileMessage.ThumbnailSize> sizes, File dir) {
        List<FileMessage.Thumbnail> thumbnails = new ArrayList<>();
        if (sizes == null || sizes.isEmpty()) {
            return thumbnails;
        }
        Bitmap frame = null;
        try {
            int largest = 1;
            for (FileMessage.ThumbnailSize size : sizes) {
                largest = Math.max(largest, Math.max(size.getMaxWidth(), size.getMaxHeight()));
            }
            if (mime.startsWith("image/")) {
                frame = decodeImage(source, largest);
            } else if (mime.startsWith("video/")) {
                frame = videoFrame(source);
            }
            if (frame == null || frame.getWidth() <= 0 || frame.getHeight() <= 0) {
                return thumbnails;
            }
            for (int i = 0; i < sizes.size(); i++) {
                FileMessage.ThumbnailSize size = sizes.get(i);
                double scale = Math.min(1.0, Math.min(size.getMaxWidth() / (double) frame.getWidth(),
                        size.getMaxHeight() / (double) frame.getHeight()));
                int width = Math.max(1, (int) Math.round(frame.getWidth() * scale));
                int height = Math.max(1, (int) Math.round(frame.getHeight() * scale));
                Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, true);
                // Each thumbnail here is a local JPEG named by its index and requested size, and
                // its URL is a file URI of that file, not a URL on the SendBird service.
                File out = new File(dir, "thumbnail_" + i + "_" + size.getMaxWidth() + "x" + size.getMaxHeight() + ".jpg");
                try (OutputStream stream = new FileOutputStream(out)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 85, stream);
                }
                thumbnails.add(new FileMessage.Thumbnail(size.getMaxWidth(), size.getMaxHeight(), width, height,
                        Uri.fromFile(out).toString()));
            }
        } catch (Throwable t) {
            // No thumbnails for a file that cannot be decoded; the message is still sent.
            thumbnails.clear();
        }
        return thumbnails;
    }

    private static Bitmap decodeImage(File source, int largestSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        int sample = 1;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= largestSide) {
                sample *= 2;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(source.getAbsolutePath(), options);
    }

    private static Bitmap videoFrame(File source) throws Exception {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(source.getAbsolutePath());
            return retriever.getFrameAtTime();
        } finally {
            retriever.release();
        }
    }
}
