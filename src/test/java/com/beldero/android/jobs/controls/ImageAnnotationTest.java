/*
 * Runs a whole classic-form flow under HostRunner. A 200 by 100 white PNG is written to the app's
 * external files directory and attached through the Photos control's external source. The
 * thumbnail then opens the attachment browser, and Edit opens the photo editor once the permission
 * prompt is answered. A horizontal stroke is drawn in a picked colour and saved, and the form is
 * submitted. The submitted bytes for the attachment are decoded to check that the line, and only
 * the line, changed colour.
 */
package com.beldero.android.jobs.controls;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.ui.formcontrol.Attachment;
import com.beldero.android.ui.view.AttachmentBrowserViewPage;
import com.beldero.android.ui.view.FormViewPageClassic;
import com.beldero.ninteximageannotation.PhotoEditorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

import stubs.server.Store;

/**
 * Job 67: a photo attached to the classic form is opened from its thumbnail, Edit asks the system
 * for the permissions it needs, a stroke is drawn in the colour picked, and the edited photo is sent.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAnnotationTest {

    @Test
    public void attachedPhotoIsAnnotatedAndTheEditedPhotoIsSubmitted() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // The fixture is stopped in the finally block, so it is torn down even when a step fails.
        ClassicControlsFixture f = new ClassicControlsFixture();
        try {
            AppHost.deviceStorage(); // the annotation page saves to the app's shared storage
            DeviceGallery.install(); // the device's media store, which the edit updates
            f.open();
            File photo = new File(app.getExternalFilesDir(null), "site.png");
            // With a 200 by 100 image, (100, 50) is the centre, where the line must land, and
            // (100, 5) sits near the top edge, which must stay white.
            Bitmap white = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            white.eraseColor(Color.WHITE);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                white.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
            shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
            // settle lets the source chooser appear before its External entry is tapped.
            ClassicControlsFixture.view(f.control(Attachment.class, "Photos")).findViewById(R.id.control_attachment_add).performClick();
            f.host.settle();
            f.host.tapText(app.getString(R.string.AttachmentSource_External));
            // Returns the photo's file URI as the result of the picker that the External choice
            // started.
            f.host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            AttachmentControlModel photos = (AttachmentControlModel) f.control(Attachment.class, "Photos").ControlModel;
            // The file is attached asynchronously, so the test waits until the model holds exactly
            // one file.
            f.host.waitUntil("attached", () -> photos.files.size() == 1);
            f.host.settle();

            // the thumbnail opens the browser; Edit asks the system for the camera and media permissions
            AppHost.shown(ClassicControlsFixture.view(f.control(Attachment.class, "Photos")), R.id.checkable_image_view_thumbnail).performClick();
            f.host.waitUntil("browser", () -> f.host.current() instanceof AttachmentBrowserViewPage);
            f.host.chooseMenuItem(R.id.menu_attachment_browser_action_edit);
            // Grants the pending permission request and returns the activity that is current
            // afterwards, which must be the editor.
            Activity editor = f.host.answerPermissions(true);
            assertEquals(PhotoEditorActivity.class, editor.getClass());

            // Drawing mode is switched on before a colour is picked from the palette's fifth
            // child.
            editor.findViewById(R.id.photo_editor_draw).performClick();
            ((ViewGroup) editor.findViewById(R.id.photo_editor_color_picker)).getChildAt(4).performClick(); // green
            View canvas = editor.findViewById(R.id.photo_editor_image);
            // The stroke runs across the view's middle from 20% to 80% of its width, and the
            // assertions below expect it to cover the photo's centre pixel.
            float y = canvas.getHeight() / 2f;
            touch(canvas, MotionEvent.ACTION_DOWN, canvas.getWidth() * 0.2f, y);
            touch(canvas, MotionEvent.ACTION_MOVE, canvas.getWidth() * 0.8f, y);
            touch(canvas, MotionEvent.ACTION_UP, canvas.getWidth() * 0.8f, y);
            f.host.tap(R.id.photo_editor_save);
            f.host.waitUntil("back in the browser", () -> f.host.current() instanceof AttachmentBrowserViewPage);
            // Back leaves the browser, and the wait confirms the classic form is current again
            // before submitting.
            f.host.back();
            f.host.waitUntil("back on the form", () -> f.host.current() instanceof FormViewPageClassic);

            Store.Submission s = f.submit();
            String name = photos.files.get(0).getFileName();
            // The submission keys sent files by the attachment's file name.
            byte[] sent = s.files.get(name);
            Bitmap edited = BitmapFactory.decodeByteArray(sent, 0, sent.length);
            // An exact match with Color.GREEN means the saved pixel is fully opaque green, with no
            // blending into the white ground.
            assertEquals(Color.GREEN, edited.getPixel(100, 50));
            assertEquals(Color.WHITE, edited.getPixel(100, 5));
        } finally {
            f.stop();
        }
    }

    /**
     * Sends one event whose down time equals its event time. The test calls it three times, for
     * down, move and up, to build its stroke.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }
}
