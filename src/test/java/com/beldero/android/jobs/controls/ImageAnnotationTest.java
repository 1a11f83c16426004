package com.beldero.android.jobs.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.host.AppHost;
import com.beldero.ninteximageannotation.PhotoEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * Job 67, the annotation module on its own: the editor is started with an image as
 * AttachmentBrowserViewPage starts it, a colour is picked, a stroke drawn and the image saved.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAnnotationTest {

    @Test
    public void drawnStrokeIsSavedInTheColourPickedAndReturned() throws Exception {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        File image = new File(app.getCacheDir(), "photo.png");
        Bitmap white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        new Canvas(white).drawColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(image)) {
            white.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(app, PhotoEditorActivity.class);
        intent.putExtra("selectedImageUri", Uri.parse(image.getPath()));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG);

        AppHost host = new AppHost();
        Activity editor = host.start(intent);
        editor.findViewById(R.id.photo_editor_draw).performClick();
        ViewGroup colours = editor.findViewById(R.id.photo_editor_color_picker);
        colours.getChildAt(4).performClick(); // green
        View canvas = editor.findViewById(R.id.photo_editor_image);
        float y = canvas.getHeight() / 2f;
        touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() * 0.2f, y);
        touch(canvas, MotionEvent.ACTION_MOVE, canvas.getWidth() * 0.8f, y);
        touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() * 0.8f, y);
        editor.findViewById(R.id.photo_editor_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        Bitmap saved;
        try (FileInputStream in = new FileInputStream(shadowOf(editor).getResultIntent().getStringExtra("result"))) {
            saved = BitmapFactory.decodeStream(in);
        }
        assertEquals(Color.GREEN, saved.getPixel(100, 50));
        assertEquals(Color.WHITE, saved.getPixel(100, 5));
        assertTrue(editor.isFinishing());
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
