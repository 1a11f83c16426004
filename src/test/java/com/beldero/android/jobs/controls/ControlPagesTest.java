/*
 * Opens the signature, attachment browser and barcode scan pages through one shared AppHost, each
 * with a navigation parameter that carries a control model, and then drives the page. Each test
 * then checks what the page wrote back into the same model object it passed in. open stores the
 * parameter through NavigationHelper and puts the returned value under the extra the pages read.
 * stroke sends a short touch gesture to a view. After a page acts, host.follow is called so that
 * the finish or result it causes is processed before the assertions run.
 */
package com.beldero.android.jobs.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.BarcodeNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BarcodeControlModel;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.host.AppHost;
import com.beldero.android.ui.code.NavigationHelper;
import com.beldero.android.ui.view.AttachmentBrowserViewPage;
import com.beldero.android.ui.view.BarcodeScanViewPage;
import com.beldero.android.ui.view.SignatureViewPage;
import com.beldero.android.ui.view.ZxingScanViewPage;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Control pages that need no account, opened with the parameters their controls hand over. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ControlPagesTest {
    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * host and starts from no open activities.
     */
    private final AppHost host = new AppHost();

    /**
     * The page reads the parameter back through the extra key below, which is how it gets hold of
     * the test's own model object.
     */
    private Activity open(Class<? extends Activity> page, GenericNavigationParam param) {
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent intent = new Intent(app, page);
        intent.putExtra("com.beldero.android.navigation_parameter", new NavigationHelper(app).storeNavigationParams(param));
        return host.start(intent);
    }

    /**
     * Sends DOWN at the start point, MOVE to the midpoint, MOVE to the end and UP at the end, 10
     * ms apart and sharing one down time. For a canvas w wide and h high, the signature test's
     * call goes from (0.1w, 0.5h) through (0.5w, 0.5h) to (0.9w, 0.5h), a horizontal line across
     * the middle.
     */
    static void stroke(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        float[][] at = {{x0, y0}, {(x0 + x1) / 2, (y0 + y1) / 2}, {x1, y1}, {x1, y1}};
        for (int i = 0; i < actions.length; i++) {
            // obtain draws the event from a shared pool, so each event is recycled once it has
            // been dispatched.
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], at[i][0], at[i][1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    @Test
    public void signatureDrawnAndDoneIsStoredOnTheControlAsBase64Image() {
        SignatureControlModel model = new SignatureControlModel();
        model.setEnabled(true);
        GenericNavigationParam param = new GenericNavigationParam();
        param.controlModel = model;
        Activity page = open(SignatureViewPage.class, param);
        View canvas = page.findViewById(R.id.view_signature_capture_canvas);
        View done = page.findViewById(R.id.view_signature_capture_done);
        // Done stays disabled while the canvas holds no ink, and the stroke below is what enables
        // it.
        assertTrue(!done.isEnabled());
        stroke(canvas, canvas.getWidth() * 0.1f, canvas.getHeight() * 0.5f, canvas.getWidth() * 0.9f, canvas.getHeight() * 0.5f);
        assertTrue(done.isEnabled());
        done.performClick();
        // Processes the page's finish so that isFinishing and the model value reflect the Done
        // click.
        host.follow();

        assertTrue(page.isFinishing());
        // The control's value is a Base64 string of encoded image bytes. Decoding it must give a
        // bitmap 600 pixels wide, whatever size the test canvas has.
        byte[] png = Base64.decode(model.getValue().toString(), Base64.DEFAULT);
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(image);
        assertEquals(600, image.getWidth());
        // dark ink along the stroke, on the light ground the user signed on
        assertTrue(Integer.toHexString(image.getPixel(300, 100)), Color.red(image.getPixel(300, 100)) < 80);
        // A red channel below 80 on row 100 counts as ink, and one above 200 on row 20, which lies
        // above the stroke, counts as background.
        assertTrue(Integer.toHexString(image.getPixel(300, 20)), Color.red(image.getPixel(300, 20)) > 200);
    }

    @Test
    public void attachmentRemovedInTheBrowserLeavesTheControlAndIsQueuedForDeletion() throws Exception {
        AttachmentControlModel control = new AttachmentControlModel();
        control.setEnabled(true);
        ArrayList<FileItem> items = new ArrayList<>();
        // Each temp file is added twice: as an AttachmentItem on the control and as a FileItem
        // wrapping that same item for the browser.
        for (String name : new String[]{"a.txt", "b.txt"}) {
            AttachmentItem attachment = new AttachmentItem();
            attachment.path = File.createTempFile("att", name).getPath();
            control.files.add(attachment);
            FileItem item = new FileItem();
            item.Path = attachment.path;
            item.AttachmentItem = attachment;
            items.add(item);
        }
        AttachmentNavigationParameters param = new AttachmentNavigationParameters();
        param.setFileItems(items);
        // Index 1 makes the browser show the second attachment, which is the one the remove action
        // acts on.
        param.index = 1;
        param.isEnabled = true;
        param.attachmentBrowserMode = Enums.AttachmentBrowserMode.Draft;
        param.controlModel = control;
        // Captured before the page opens so the assertion can name exactly which attachment should
        // move to the deletion list.
        AttachmentItem second = control.files.get(1);
        open(AttachmentBrowserViewPage.class, param);

        host.chooseMenuItem(R.id.menu_attachment_browser_action_remove);

        // The first attachment stays on the control, and only the removed one is queued in
        // filesToBeDeleted.
        assertEquals(1, control.files.size());
        assertEquals(List.of(second), control.filesToBeDeleted);
    }

    @Test
    public void scannedBarcodeIsSetOnTheControl() {
        BarcodeControlModel model = new BarcodeControlModel();
        BarcodeNavigationParameters param = new BarcodeNavigationParameters();
        param.controlModel = model;
        // The camera permission is granted before the page opens, and the test then expects the
        // ZXing scanner to be the current activity straight after open.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        Activity page = open(BarcodeScanViewPage.class, param);
        Activity scanner = host.current();
        assertEquals(ZxingScanViewPage.class, scanner.getClass());

        // Fakes the scanner's answer with RESULT_OK and the SCAN_RESULT and SCAN_RESULT_FORMAT
        // extras. follow delivers it to the barcode page, which must copy the text onto the model
        // and finish.
        Intent scan = new Intent();
        scan.putExtra("SCAN_RESULT", "9780201379624");
        scan.putExtra("SCAN_RESULT_FORMAT", "EAN_13");
        scanner.setResult(Activity.RESULT_OK, scan);
        scanner.finish();
        host.follow();

        assertEquals("9780201379624", model.getValue());
        assertTrue(page.isFinishing());
    }
}
