package com.beldero.android.ui.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.beldero.android.R;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.helper.ImageCacheManager;
import com.beldero.android.helper.NTXLog;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.InputStream;

/**
 * Icon of a listing row. loadImageFromUri shows a downloaded icon file (a local path, or a file or
 * content URI), whose decoded bitmap is kept in one memory cache shared by every icon view, or a
 * bundled drawable named by the URI. The default icon names that the resources repository hands
 * back when nothing was downloaded, and any icon that cannot be read, show the bundled forms or
 * tasks icon.
 */
public class IconImageView extends ImageView {

    private static final Logger log = LoggerFactory.getLogger(IconImageView.class);

    private static final ImageCacheManager _imageCacheManager = new ImageCacheManager();

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static ImageCacheManager getImageCacheManager() {
        return _imageCacheManager;
    }

    public void loadImageFromUri(String uri) {
        if (uri == null) {
            setImageResource(R.drawable.forms_icon);
            return;
        }

        // Names without a path or scheme are bundled drawables, such as "Icon5" (looked up in
        // lower case) or the default icon names.
        if (!uri.startsWith("/") && Uri.parse(uri).getScheme() == null) {
            int resId = getContext().getResources().getIdentifier(uri.toLowerCase(), "drawable", getContext().getPackageName());
            if (resId == 0) {
                resId = Constants.Tasks.DefaultIconUri.equals(uri) ? R.drawable.task_icon : R.drawable.forms_icon;
            }
            setImageResource(resId);
            return;
        }

        Bitmap bitmap = _imageCacheManager.getBitmapFromMemCache(uri);
        if (bitmap == null) {
            bitmap = decode(uri);
            if (bitmap != null) {
                _imageCacheManager.addBitmapToMemoryCache(uri, bitmap);
            }
        }

        if (bitmap != null) {
            setImageBitmap(bitmap);
        } else {
            setImageResource(R.drawable.forms_icon);
        }
    }

    private Bitmap decode(String uri) {
        try {
            if (uri.startsWith("/")) {
                return BitmapFactory.decodeFile(uri);
            }
            Uri parsedUri = Uri.parse(uri);
            if ("file".equals(parsedUri.getScheme())) {
                return BitmapFactory.decodeFile(parsedUri.getPath());
            }
            try (InputStream stream = getContext().getContentResolver().openInputStream(parsedUri)) {
                return stream == null ? null : BitmapFactory.decodeStream(stream);
            }
        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.DownloadResources, "Unable to load icon " + uri), ex);
            return null;
        }
    }
}
