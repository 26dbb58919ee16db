// Stand-in for TakePhoto (com.jph.takephoto, not served by any registry here). It starts the system
// gallery picker (ACTION_PICK) or camera (MediaStore.ACTION_IMAGE_CAPTURE, which hands back the photo
// in the result's "data" extra) for result. In onActivityResult it writes the picked or taken image to
// a new file under <cache dir>/takephoto and reports takeSuccess with a TImage whose compressPath is
// that file; with compression on, an image over CompressConfig.maxSize bytes is re-encoded as JPEG at
// falling quality until it fits (or quality 10). A cancelled pick reports takeCancel, a failed one
// takeFail. No crop is done and the caller's output Uri is not written: the result is the file above.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {

    static final int REQUEST_PICK = 0x3A01;
    static final int REQUEST_CAPTURE = 0x3A02;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** Nothing to restore: the request codes are fixed and the caller re-applies its settings. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Saves nothing, so compressConfig is lost if the activity is recreated; TakePhoto saves its
     * settings and Uris here.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    /** showCompressDialog is ignored: compression is quick and shows nothing. */
    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        compressConfig = config;
    }

    @Override
    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_PICK);
    }

    @Override
    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        // No EXTRA_OUTPUT is set, so the camera hands back only a small bitmap in "data", unlike
        // TakePhoto, which captures to a file Uri.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.takeCancel();
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            fail("result code " + resultCode);
            return;
        }
        File dir = new File(activity.getCacheDir(), "takephoto");
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            if (requestCode == REQUEST_PICK) {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    fail("no image picked");
                    return;
                }
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(file)) {
                    if (in == null) {
                        throw new IOException("cannot read " + uri);
                    }
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                }
            } else {
                Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (photo == null) {
                    fail("no photo taken");
                    return;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
            if (compressConfig != null) {
                compress(file, compressConfig.getMaxSize());
            }
        } catch (IOException | SecurityException e) {
            fail(e.toString());
            return;
        }
        listener.takeSuccess(new TResult(new TImage(file.getPath())));
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fail("no app to handle " + intent.getAction());
        }
    }

    /** Re-encodes the file in place at falling JPEG quality until it is at most maxSize bytes. */
    private static void compress(File file, int maxSize) throws IOException {
        if (maxSize <= 0 || file.length() <= maxSize) {
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int quality = 90; quality >= 10; quality -= 10) {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            if (bytes.size() <= maxSize) {
                break;
            }
        }
        try (OutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
    }

    private void fail(String msg) {
        listener.takeFail(new TResult(null), msg);
    }
}
