// Stand-in for CropIwa's com.steelkiwi.cropiwa.CropIwaView (a view that shows an image and crops it).
package com.steelkiwi.cropiwa;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.steelkiwi.cropiwa.config.CropIwaSaveConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Loads the image at a Uri (EXIF rotation applied, downsampled to at most {@link #MAX_SIDE} px a
 * side), shows it fitted to the view with the crop area - the largest centred square - framed, and
 * on {@link #crop} saves that square, scaled to the config's size if one is set, to the config's
 * Uri in its format and quality. Loading and saving run on the calling thread; the listeners are
 * called before crop() returns.
 */
public class CropIwaView extends View {
    static final int MAX_SIDE = 2048;

    public interface CropSaveCompleteListener {
        void onCroppedRegionSaved(Uri bitmapUri);
    }

    public interface ErrorListener {
        void onError(Throwable e);
    }

    private Bitmap bitmap;
    private Throwable loadError;
    private CropSaveCompleteListener cropSaveCompleteListener;
    private ErrorListener errorListener;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF cropRect = new RectF();

    public CropIwaView(Context context) {
        this(context, null);
    }

    public CropIwaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(Color.argb(150, 0, 0, 0));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /** Loads and shows the image; a null Uri clears it. A load failure is reported by crop(). */
    public void setImageUri(Uri uri) {
        bitmap = null;
        loadError = null;
        if (uri != null) {
            try {
                bitmap = loadBitmap(uri);
            } catch (Exception | OutOfMemoryError e) {
                loadError = e;
            }
        }
        invalidate();
    }

    public void setCropSaveCompleteListener(CropSaveCompleteListener listener) {
        this.cropSaveCompleteListener = listener;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /** Saves the framed square; calls the save-complete listener with the config's Uri, or the error listener. */
    public void crop(CropIwaSaveConfig config) {
        // This crop runs entirely on the calling thread, with the listeners called before it
        // returns; CropIwa's own view does the cropping in a background task and reports to the
        // listeners afterwards.
        Bitmap out = null;
        try {
            if (bitmap == null) {
                if (loadError != null) {
                    throw loadError;
                }
                throw new IllegalStateException("No image loaded");
            }
            if (config == null || config.getDstUri() == null) {
                throw new IllegalArgumentException("No destination Uri");
            }
            Rect square = centredSquare(bitmap.getWidth(), bitmap.getHeight());
            Bitmap region = Bitmap.createBitmap(bitmap, square.left, square.top, square.width(), square.height());
            out = region;
            if (config.getWidth() > 0 && config.getHeight() > 0
                    && (config.getWidth() != region.getWidth() || config.getHeight() != region.getHeight())) {
                out = Bitmap.createScaledBitmap(region, config.getWidth(), config.getHeight(), true);
                if (region != bitmap && region != out) {
                    region.recycle();
                }
            }
            try (OutputStream os = openOutput(config.getDstUri())) {
                if (!out.compress(config.getCompressFormat(), config.getQuality(), os)) {
                    throw new IOException("Could not compress the cropped image");
                }
            }
        } catch (Throwable t) {
            if (errorListener != null) {
                errorListener.onError(t);
            }
            return;
        } finally {
            if (out != null && out != bitmap) {
                out.recycle();
            }
        }
        if (cropSaveCompleteListener != null) {
            cropSaveCompleteListener.onCroppedRegionSaved(config.getDstUri());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float vw = getWidth() - getPaddingLeft() - getPaddingRight();
        float vh = getHeight() - getPaddingTop() - getPaddingBottom();
        float scale = Math.min(vw / bitmap.getWidth(), vh / bitmap.getHeight());
        float dw = bitmap.getWidth() * scale;
        float dh = bitmap.getHeight() * scale;
        float left = getPaddingLeft() + (vw - dw) / 2f;
        float top = getPaddingTop() + (vh - dh) / 2f;
        imageRect.set(left, top, left + dw, top + dh);
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);

        Rect square = centredSquare(bitmap.getWidth(), bitmap.getHeight());
        cropRect.set(left + square.left * scale, top + square.top * scale,
                left + square.right * scale, top + square.bottom * scale);
        // Dim the parts of the image that the crop leaves out, then frame the crop area.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, framePaint);
    }

    /**
     * The crop area is always this fixed centred square of the image, so there is nothing to drag;
     * CropIwa's own view lets the user move and resize the crop area and zoom the image, and it
     * crops whatever region the user framed.
     */
    static Rect centredSquare(int w, int h) {
        int side = Math.min(w, h);
        int left = (w - side) / 2;
        int top = (h - side) / 2;
        return new Rect(left, top, left + side, top + side);
    }

    private Bitmap loadBitmap(Uri uri) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream in = openInput(uri)) {
            BitmapFactory.decodeStream(in, null, bounds);
        }
        int sample = 1;
        while (bounds.outWidth / sample > MAX_SIDE || bounds.outHeight / sample > MAX_SIDE) {
            sample *= 2;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap decoded;
        try (InputStream in = openInput(uri)) {
            decoded = BitmapFactory.decodeStream(in, null, opts);
        }
        if (decoded == null) {
            throw new IOException("Could not decode an image from " + uri);
        }
        int degrees = 0;
        try (InputStream in = openInput(uri)) {
            ExifInterface exif = new ExifInterface(in);
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException | RuntimeException ignored) {
            // No readable EXIF: keep the image as decoded.
        }
        if (degrees != 0) {
            Matrix m = new Matrix();
            m.postRotate(degrees);
            Bitmap rotated = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), m, true);
            if (rotated != decoded) {
                decoded.recycle();
            }
            decoded = rotated;
        }
        return decoded;
    }

    private InputStream openInput(Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContext().getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws FileNotFoundException {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new FileOutputStream(new File(uri.getPath()));
        }
        OutputStream os = getContext().getContentResolver().openOutputStream(uri);
        if (os == null) {
            throw new FileNotFoundException("Cannot open " + uri + " for writing");
        }
        return os;
    }
}
