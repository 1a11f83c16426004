/*
 * Loads one image into a mutable bitmap and lets the user paint on it and place texts over it.
 * Image touches in draw mode are mapped from image-view coordinates to bitmap pixels through the
 * inverted image matrix and painted straight into the bitmap through _canvas. Texts stay separate
 * views in the container until save, which draws them into the bitmap with the same mapping and
 * compresses the bitmap to a new file. _bitmap and _canvas exist only once onCreate has loaded the
 * image, and every other handler relies on them.
 */
package com.beldero.ninteximageannotation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.beldero.android.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Annotates one image: freehand strokes and movable texts in a colour picked from the palette are
 * drawn onto a copy of the image, which Save writes to a new file.
 * Extras: "selectedImageUri" (Uri of the image), "BelderoImageAnnotationViewControllerDelegate"
 * (receives the analytics events), "resize" with "maxWidth"/"maxHeight" (the image is scaled down
 * to fit), "outputFormat" (Bitmap.CompressFormat, JPEG when absent).
 * Result: RESULT_OK with the String extra "result", the path of the saved file; RESULT_CANCELED
 * when the user leaves without saving or the image cannot be read.
 */
public class PhotoEditorActivity extends Activity implements ColorPickerAdapter.OnColorPickerClickListener {

    private static final Logger log = LoggerFactory.getLogger(PhotoEditorActivity.class);

    /**
     * Passed to compress for every output format; PNG output ignores it.
     */
    private static final int JPEG_QUALITY = 90;
    /**
     * Converted to pixels at each new stroke, then scaled into bitmap pixels.
     */
    private static final float STROKE_WIDTH_DP = 4f;
    /**
     * Palette order; the first entry is the starting colour.
     */
    private static final List<Integer> COLORS = Arrays.asList(Color.RED, Color.BLACK, Color.WHITE,
            Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA);

    /**
     * Null when the extra is absent; logEvent checks for that.
     */
    private IBelderoImageAnnotationViewControllerDelegate _delegate;
    private Bitmap.CompressFormat _outputFormat = Bitmap.CompressFormat.JPEG;
    private FrameLayout _canvasContainer;
    private ImageView _imageView;
    private Bitmap _bitmap;
    /**
     * Draws straight into _bitmap, so strokes change the loaded image in place and cannot be
     * undone.
     */
    private Canvas _canvas;
    private final Paint _strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept in the order added; save draws them in this order, so later texts cover earlier ones.
     */
    private final List<DraggableTextView> _texts = new ArrayList<>();
    private ToolType _tool = ToolType.none;
    private int _color = COLORS.get(0);
    /**
     * Bitmap point where the current stroke last ended; each move draws a segment from it.
     */
    private float _lastX, _lastY;

    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);

        final Intent intent = getIntent();
        _delegate = (IBelderoImageAnnotationViewControllerDelegate) intent.getSerializableExtra("BelderoImageAnnotationViewControllerDelegate");
        // A missing extra, or one of another type, leaves the JPEG default.
        if (intent.getSerializableExtra("outputFormat") instanceof Bitmap.CompressFormat) {
            _outputFormat = (Bitmap.CompressFormat) intent.getSerializableExtra("outputFormat");
        }
        final Uri imageUri = intent.getParcelableExtra("selectedImageUri");
        final boolean resize = intent.getBooleanExtra("resize", false);
        // The limits are read only when "resize" is true; 0 makes loadBitmap skip scaling.
        _bitmap = loadBitmap(imageUri, resize ? intent.getIntExtra("maxWidth", 0) : 0, resize ? intent.getIntExtra("maxHeight", 0) : 0);
        // Finishing before any views or handlers are set up means no handler can see a null
        // _bitmap or _canvas.
        if (_bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Canvas needs a mutable bitmap, which loadBitmap always returns.
        _canvas = new Canvas(_bitmap);

        _canvasContainer = findViewById(R.id.photo_editor_canvas);
        _imageView = findViewById(R.id.photo_editor_image);
        _imageView.setImageBitmap(_bitmap);
        _imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onImageTouch(event);
            }
        });

        // A round cap makes the single point drawn on touch-down show as a dot; round joins smooth
        // the corners between move segments.
        _strokePaint.setStyle(Paint.Style.STROKE);
        _strokePaint.setStrokeCap(Paint.Cap.ROUND);
        _strokePaint.setStrokeJoin(Paint.Join.ROUND);
        _strokePaint.setColor(_color);

        final RecyclerView colorPicker = findViewById(R.id.photo_editor_color_picker);
        colorPicker.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        colorPicker.setAdapter(new ColorPickerAdapter(this, COLORS, this));

        findViewById(R.id.photo_editor_draw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The draw button toggles between drawing and no tool.
                setTool(_tool == ToolType.draw ? ToolType.none : ToolType.draw);
            }
        });
        findViewById(R.id.photo_editor_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askForText();
            }
        });
        findViewById(R.id.photo_editor_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        findViewById(R.id.photo_editor_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        cancel();
    }

    @Override
    public void onColorPickerClickListener(int colorCode) {
        // Applies to later strokes and texts; texts already placed keep their colour.
        _color = colorCode;
        _strokePaint.setColor(colorCode);
        logEvent("color");
    }

    private void setTool(ToolType tool) {
        _tool = tool;
        // Texts are disabled while drawing, so strokes can pass over them to the image.
        for (DraggableTextView text : _texts) {
            text.setEnabled(tool != ToolType.draw);
        }
        findViewById(R.id.photo_editor_draw).setSelected(tool == ToolType.draw);
        // Turning a tool off is not logged; the event name is the enum name, "draw" or "text".
        if (tool != ToolType.none) {
            logEvent(tool.name());
        }
    }

    private boolean onImageTouch(MotionEvent event) {
        // Returning false lets touches go on to other handlers when not drawing.
        if (_tool != ToolType.draw) {
            return false;
        }
        final float[] point = toBitmapPoint(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Example: 4 dp at density 2 is 8 view pixels; if the bitmap is shown at half size
                // the scale is 2, giving 16 bitmap pixels, so the line looks 4 dp wide on screen
                // at any zoom.
                _strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, STROKE_WIDTH_DP, getResources().getDisplayMetrics()) * viewToBitmapScale());
                // A tap without moving still leaves a dot.
                _canvas.drawPoint(point[0], point[1], _strokePaint);
                break;
            case MotionEvent.ACTION_MOVE:
                _canvas.drawLine(_lastX, _lastY, point[0], point[1], _strokePaint);
                break;
            // Up, cancel and other actions draw nothing and leave the last point as it is.
            default:
                return true;
        }
        _lastX = point[0];
        _lastY = point[1];
        // The bitmap changed in place, so the view must be told to redraw it.
        _imageView.invalidate();
        return true;
    }

    private void askForText() {
        final EditText input = new EditText(this);
        new AlertDialog.Builder(this)
                .setTitle(R.string.photo_editor_add_text)
                .setView(input)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addText(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private void addText(String value) {
        // Blank or whitespace-only input adds nothing.
        if (value.trim().isEmpty()) {
            return;
        }
        final DraggableTextView text = new DraggableTextView(this, _color);
        text.setText(value);
        _canvasContainer.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Starts near the centre of the image; the user drags it from there.
        text.setX(_canvasContainer.getWidth() / 3f);
        text.setY(_canvasContainer.getHeight() / 2f);
        _texts.add(text);
        // Also re-enables all texts if drawing was on.
        setTool(ToolType.text);
    }

    private void cancel() {
        // Used by both the cancel button and back.
        logEvent("cancel");
        setResult(RESULT_CANCELED);
        finish();
    }

    private void save() {
        // The texts are drawn at the place and size they have on screen, mapped into the image.
        final Matrix viewToBitmap = viewToBitmapMatrix();
        for (DraggableTextView text : _texts) {
            // Save and restore per text, so one text's transform does not carry into the next.
            _canvas.save();
            _canvas.concat(viewToBitmap);
            // Text and image view positions are both in container coordinates, so the difference
            // is the text's place in image-view coordinates; the concatenated matrix then maps it
            // to bitmap pixels.
            _canvas.translate(text.getX() - _imageView.getLeft(), text.getY() - _imageView.getTop());
            text.draw(_canvas);
            _canvas.restore();
        }

        // PNG gives "png", JPEG "jpg", and any other format "webp".
        final String extension = _outputFormat == Bitmap.CompressFormat.PNG ? "png" : _outputFormat == Bitmap.CompressFormat.JPEG ? "jpg" : "webp";
        // External app storage can be unavailable; the internal files folder is used then.
        File folder = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = getFilesDir();
        }
        // The millisecond timestamp names the file; the English locale keeps the digits ASCII.
        final File file = new File(folder, String.format(Locale.ENGLISH, "annotated_%d.%s", System.currentTimeMillis(), extension));
        try (OutputStream stream = new FileOutputStream(file)) {
            // A failed compress goes through the same failure path as an I/O error.
            if (!_bitmap.compress(_outputFormat, JPEG_QUALITY, stream)) {
                throw new IllegalStateException("compress failed");
            }
        } catch (Exception ex) {
            log.error("Unable to save the annotated image to " + file, ex);
            // The texts are already drawn into the bitmap, but the activity closes anyway.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        logEvent("save");
        final Intent result = new Intent();
        result.putExtra("result", file.getAbsolutePath());
        setResult(RESULT_OK, result);
        finish();
    }

    private void logEvent(String eventName) {
        if (_delegate != null) {
            _delegate.logAnnotationEventToAnalytics(eventName);
        }
    }

    /**
     * Maps view coordinates of the image view (padding included) to bitmap pixels.
     */
    private Matrix viewToBitmapMatrix() {
        final Matrix matrix = new Matrix();
        // The inverse maps content coordinates back to drawable pixels; the pre-translate first
        // removes the padding. Example: padding 10, content shown at half size, touch (60,40)
        // becomes (50,30), then (100,60).
        _imageView.getImageMatrix().invert(matrix);
        matrix.preTranslate(-_imageView.getPaddingLeft(), -_imageView.getPaddingTop());
        return matrix;
    }

    private float[] toBitmapPoint(float x, float y) {
        final float[] point = {x, y};
        viewToBitmapMatrix().mapPoints(point);
        return point;
    }

    private float viewToBitmapScale() {
        // Bitmap pixels covered by one view pixel; for an image shown at half size this is 2.
        return viewToBitmapMatrix().mapRadius(1f);
    }

    /**
     * Reads the image upright (EXIF rotation applied for files), scaled down to fit maxWidth by
     * maxHeight when both are positive, as a mutable bitmap; null when it cannot be read.
     */
    private Bitmap loadBitmap(Uri uri, int maxWidth, int maxHeight) {
        if (uri == null) {
            return null;
        }
        try {
            // The first pass reads only the dimensions, without allocating pixels.
            final BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream stream = openImage(uri)) {
                BitmapFactory.decodeStream(stream, null, bounds);
            }
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inMutable = true;
            options.inSampleSize = 1;
            if (maxWidth > 0 && maxHeight > 0) {
                // Doubles the sample size while one more halving still meets both limits. Example:
                // 4000x3000 with limits 1000x1000 gives 2 (a further halving would give 750 in
                // height), decoding 2000x1500.
                while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                    options.inSampleSize *= 2;
                }
            }
            Bitmap bitmap;
            // Opened again because the first decode used up the previous stream.
            try (InputStream stream = openImage(uri)) {
                bitmap = BitmapFactory.decodeStream(stream, null, options);
            }
            if (bitmap == null) {
                return null;
            }

            final Matrix matrix = new Matrix();
            // EXIF rotation is read only for file paths; content URIs are decoded as stored.
            final String path = filePath(uri);
            if (path != null) {
                final int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
            }
            // Sizes after rotation; abs is needed because a 90 degree turn makes a component
            // negative, e.g. 2000x1500 becomes (-1500, 2000), so width 1500 and height 2000.
            final float[] size = {bitmap.getWidth(), bitmap.getHeight()};
            matrix.mapVectors(size);
            final float width = Math.abs(size[0]);
            final float height = Math.abs(size[1]);
            if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
                // Only scales down. Continuing the 2000x1500 example with limits 1000x1000:
                // min(0.5, 0.67) is 0.5, giving 1000x750.
                final float scale = Math.min(maxWidth / width, maxHeight / height);
                matrix.postScale(scale, scale);
            }
            if (!matrix.isIdentity()) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            }
            // Canvas drawing needs a mutable ARGB_8888 bitmap, so any other result is copied into
            // one.
            return bitmap.isMutable() && bitmap.getConfig() == Bitmap.Config.ARGB_8888 ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception ex) {
            log.error("Unable to read the image " + uri, ex);
            return null;
        }
    }

    private InputStream openImage(Uri uri) throws Exception {
        final String path = filePath(uri);
        // The caller closes the returned stream.
        return path != null ? new FileInputStream(path) : getContentResolver().openInputStream(uri);
    }

    /**
     * The file path of a plain path or file URI, else null.
     */
    private static String filePath(Uri uri) {
        if (uri.getScheme() == null) {
            // A URI with no scheme is taken as a plain file path.
            return uri.toString();
        }
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }
}
