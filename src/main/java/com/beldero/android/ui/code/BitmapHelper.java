package com.beldero.android.ui.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.beldero.android.core.model.Enums;
import com.beldero.android.helper.NTXLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;

/**
 * Decodes images from a file path or from a URI that the content resolver can open. Used through
 * the single INSTANCE. Both return null when the image cannot be read; with
 * options.inJustDecodeBounds the path variant fills in only the bounds and returns null.
 */
public final class BitmapHelper {

    public static final BitmapHelper INSTANCE = new BitmapHelper();

    private static final Logger log = LoggerFactory.getLogger(BitmapHelper.class);

    private BitmapHelper() {
    }

    public Bitmap getBitmapFromFilePath(String filePath, BitmapFactory.Options options) {
        return BitmapFactory.decodeFile(filePath, options);
    }

    public Bitmap getBitmapFromFileUri(Context context, Uri fileUri) {
        try (InputStream stream = context.getContentResolver().openInputStream(fileUri)) {
            return stream == null ? null : BitmapFactory.decodeStream(stream);
        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, "Unable to decode the image at " + fileUri), ex);
            return null;
        }
    }
}
