package com.beldero.android.jobs.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.ui.formcontrol.Attachment;
import com.beldero.android.ui.formcontrol.ChoiceComboBox;
import com.beldero.android.ui.formcontrol.ChoiceMulti;
import com.beldero.android.ui.formcontrol.DateTime;
import com.beldero.android.ui.formcontrol.PeoplePicker;
import com.beldero.android.ui.formcontrol.RepeatingSection;
import com.beldero.android.ui.formcontrol.SingleLineTextBox;
import com.beldero.android.ui.formcontrol.HyperlinkColumn;
import com.beldero.android.ui.formcontrol.MultiLineTextBox;
import com.beldero.android.ui.formcontrol.BooleanToggleSwitch;
import com.beldero.android.ui.formcontrol.CalculatedValue;
import com.beldero.android.ui.formcontrol.Image;
import com.beldero.android.ui.formcontrol.Label;
import com.beldero.android.ui.formcontrol.Panel;
import com.beldero.android.ui.formcontrol.IncompatibleControl;
import com.beldero.android.ui.formcontrol.LineControl;
import com.beldero.android.ui.formcontrol.Frame;
import com.beldero.android.ui.view.CameraXViewPage;
import com.beldero.android.ui.view.FormViewPageClassic;
import com.beldero.android.ui.view.GalleryViewPage;
import com.beldero.android.ui.view.RepeatingSectionItemViewPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import stubs.server.Store;

/** The classic form's controls (jobs 63 to 76), driven as a user does on a form opened from the Forms tab; the stand-in receives the values. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicControlsTest {
    private ClassicControlsFixture f;
    private final Application app = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        f = new ClassicControlsFixture();
    }

    @After
    public void tearDown() {
        if (f != null) f.stop();
    }

    private void openSources() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ClassicControlsFixture.view(f.control(Attachment.class, "Photos")).findViewById(R.id.control_attachment_add).performClick();
        f.host.settle();
    }

    /** Job 63: the attachment control offers the sources; a file chosen in the system's picker is attached and sent with the form. */
    @Test
    public void attachmentChosenFromFilesIsSubmitted() throws Exception {
        f.open();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
        openSources();
        for (int source : new int[]{R.string.AttachmentSource_Camera, R.string.AttachmentSource_Video, R.string.AttachmentSource_Gallery})
            assertTrue(f.host.has(app.getString(source)));
        f.host.tapText(app.getString(R.string.AttachmentSource_External));
        assertEquals(Intent.ACTION_CHOOSER, f.host.external().getAction());

        File picked = new File(app.getExternalFilesDir(null), "report.pdf");
        Files.write(picked.toPath(), "%PDF-1.4 site report".getBytes());
        f.host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        f.host.waitUntil("attached", () -> ((AttachmentControlModel) f.control(Attachment.class, "Photos").ControlModel).files.size() == 1);

        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("\"Id\":\"Photos\",\"Type\":\"String\",\"Value\":\"report.pdf;\""));
        assertEquals("%PDF-1.4 site report", new String(s.files.get("report.pdf")));
    }

    /** Job 71: people are searched on the stand-in from the picker, two are chosen and sent; a third is refused with the limit message. */
    @Test
    public void peopleSearchedOnTheServerAreChosenAndSubmitted() {
        f.server.store().addUser("bob", "pw", "bob@example.com", "Bob Builder");
        f.server.store().addUser("bea", "pw", "bea@example.com", "Bea Bright");
        f.server.store().addUser("cy", "pw", "cy@example.com", "Cy Clone");
        f.open();
        ClassicControlsFixture.touch(ClassicControlsFixture.view(f.control(PeoplePicker.class, "Reviewers")).findViewById(R.id.control_people_picker_button));
        f.host.settle();
        AutoCompleteTextView search = AppHost.dialog().findViewById(R.id.fragment_people_picker_listing_AutoCompleteTextView);
        for (String name : new String[]{"Bob", "Bea", "Cy"}) {
            search.setText(name.substring(0, 2));
            f.pickSuggestion(search, app.getString(R.string.PeoplePicker_SearchServer));
            f.pickSuggestion(search, name);
        }
        // the control allows two people: the third is refused with the control's message
        assertEquals(app.getString(R.string.PeoplePickerControlMaxEntitiesAllowed, 2), ShadowToast.getTextOfLatestToast());
        assertEquals(java.util.Arrays.asList("Select people", "Delete", "OK", "Bea Bright", "Bob Builder"), AppHost.texts(AppHost.dialog().getWindow().getDecorView()));
        f.host.tap(R.id.fragment_people_picker_listing_Button_OK);
        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("\"Id\":\"Reviewers\",\"Type\":\"People\",\"Value\":\"bea;bob\""));
    }

    /** Job 72: a single choice from a drop-down, several from a check-box list, and list look-ups filled from the stand-in's list. */
    @Test
    public void choicesAndListLookupsAreSubmitted() {
        f.open();
        f.chooseInSpinner(f.control(ChoiceComboBox.class, "Colour"), "Green");
        f.chooseInSpinner(f.control(ChoiceComboBox.class, "Site"), "Bergen");
        f.checkInMulti(f.control(ChoiceMulti.class, "Extras"), "Ladder", "Helmet");
        f.checkInMulti(f.control(ChoiceMulti.class, "Visited"), "Oslo", "Tromsø");
        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Colour\",\"Type\":\"SingleChoice\",\"Value\":\"Green\"}"));
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Extras\",\"Type\":\"MultiChoice\",\"Value\":[\"Ladder\",\"Helmet\"]}"));
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Site\",\"Type\":\"RefData\",\"Value\":[{\"Id\":\"2\",\"Label\":\"Bergen\"}]}"));
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Visited\",\"Type\":\"RefData\",\"Value\":[{\"Id\":\"1\",\"Label\":\"Oslo\"},{\"Id\":\"3\",\"Label\":\"Tromsø\"}]}"));
    }

    /** Job 73: the date and the time are picked in their dialogs; the value sent holds both. */
    @Test
    public void dateAndTimePickedAreSubmitted() {
        f.open();
        DateTime due = f.control(DateTime.class, "Due");
        ClassicControlsFixture.touch(ClassicControlsFixture.view(due).findViewById(R.id.control_date_time_datePartDisplay));
        f.host.settle();
        DatePickerDialog date = (DatePickerDialog) AppHost.dialog();
        date.updateDate(2027, 2, 14);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        f.host.settle();
        ClassicControlsFixture.touch(ClassicControlsFixture.view(due).findViewById(R.id.control_date_time_timePartDisplay));
        f.host.settle();
        TimePickerDialog time = (TimePickerDialog) AppHost.dialog();
        time.updateTime(9, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        f.host.settle();
        assertEquals("Mar 14, 2027 9:30 AM", String.join(" ", AppHost.texts(ClassicControlsFixture.view(due))).replace('\u202f', ' '));
        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Due\",\"Type\":\"DateTime\",\"Value\":\"2027-03-14T09:30:"));
    }

    /** Job 73: the form page, recreated with its saved state while the date picker shows (as after a rotation), opens. */
    @Test
    public void formWithTheDatePickerOpenSurvivesRecreation() {
        f.open();
        ClassicControlsFixture.touch(ClassicControlsFixture.view(f.control(DateTime.class, "Due")).findViewById(R.id.control_date_time_datePartDisplay));
        f.host.settle();
        assertTrue(AppHost.dialog() instanceof DatePickerDialog);
        Bundle state = new Bundle();
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(f.host.current(), state);
        Robolectric.buildActivity(FormViewPageClassic.class, f.host.current().getIntent()).setup(state);
        f.host.settle();
    }

    /** Job 74: rows are added and edited on the row page, the list shows each row's header, and a removed row is not sent. */
    @Test
    public void repeatingSectionRowsAreAddedEditedAndRemoved() {
        f.open();
        RepeatingSection parts = f.control(RepeatingSection.class, "Parts");
        for (String item : new String[]{"Valve", "Hose"}) {
            ClassicControlsFixture.view(parts).findViewById(R.id.control_repeating_section_add_button).performClick();
            f.host.waitUntil("row page", () -> f.host.current() instanceof RepeatingSectionItemViewPage && f.controls().size() >= 2);
            f.host.settle();
            type(f.control(SingleLineTextBox.class, "Item"), item);
            type(f.control(SingleLineTextBox.class, "Quantity"), "2");
            f.host.back();
            f.host.settle();
        }
        ListView rows = ClassicControlsFixture.view(f.control(RepeatingSection.class, "Parts")).findViewById(R.id.control_repeating_section_list);
        assertEquals(java.util.Arrays.asList("Valve", "Hose", "Addpart"), AppHost.texts(ClassicControlsFixture.view(f.control(RepeatingSection.class, "Parts"))));

        // edit the first row: its header follows the new text
        f.host.tapText("Valve");
        f.host.waitUntil("row page", () -> f.host.current() instanceof RepeatingSectionItemViewPage && f.controls().size() >= 2);
        f.host.settle();
        type(f.control(SingleLineTextBox.class, "Item"), "Gate valve");
        f.host.back();
        f.host.settle();
        assertTrue(f.host.has("Gate valve"));

        // remove the second row: the first tap on delete is cancelled, the second confirmed
        rows = ClassicControlsFixture.view(f.control(RepeatingSection.class, "Parts")).findViewById(R.id.control_repeating_section_list);
        rows.getChildAt(1).findViewById(R.id.template_repeating_section_delete).performClick();
        ((android.app.AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        f.host.settle();
        assertTrue(f.host.has("Hose"));
        rows.getChildAt(1).findViewById(R.id.template_repeating_section_delete).performClick();
        ((android.app.AlertDialog) AppHost.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        f.host.settle();
        assertFalse(f.host.has("Hose"));

        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Parts\",\"Type\":\"Repeater\",\"Value\":[[{\"Id\":\"Item\",\"Type\":\"String\",\"Value\":\"Gate valve\"},{\"Id\":\"Quantity\",\"Type\":\"Integer\",\"Value\":\"2\"}]]}"));
    }

    /** Job 65: a photo picked in the in-app gallery (the device's media store) is attached and sent. */
    @Test
    public void photoPickedInTheGalleryIsSubmitted() throws Exception {
        File photo = new File(app.getExternalFilesDir(null), "IMG_0001.jpg");
        Files.write(photo.toPath(), ClassicControlsFixture.png());
        DeviceGallery.install(photo);
        f.open();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION);
        openSources();
        f.host.tapText(app.getString(R.string.AttachmentSource_Gallery));
        f.host.waitUntil("gallery", () -> f.host.current() instanceof GalleryViewPage && ((GridView) f.host.current().findViewById(R.id.view_gallery_view_grid_view)).getChildCount() == 1);
        ((GridView) f.host.current().findViewById(R.id.view_gallery_view_grid_view)).getChildAt(0).findViewById(R.id.checkable_image_view_selector).performClick();
        f.host.chooseMenuItem(R.id.menu_gallery_view_action_attach);
        f.host.waitUntil("back on the form", () -> f.host.current() instanceof FormViewPageClassic);
        f.host.waitUntil("attached", () -> ((AttachmentControlModel) f.control(Attachment.class, "Photos").ControlModel).files.size() == 1);

        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("IMG_0001.jpg"));
        assertEquals(photo.length(), s.files.get("IMG_0001.jpg").length);
    }

    /** Job 64: a photo taken with the in-app camera (CameraX on the device's back camera) is attached and sent. */
    @Test
    public void photoTakenWithTheCameraIsSubmitted() throws Exception {
        f.open();
        AppHost.addCamera("0", android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
        // the camera and photo permissions denied in the system's dialog: the control says what it needs
        openSources();
        f.host.tapText(app.getString(R.string.AttachmentSource_Camera));
        f.host.answerPermissions(false);
        assertEquals(app.getString(R.string.RequiresPermissionCamera) + "\n" + app.getString(R.string.RequiresPermissionStorage), ShadowToast.getTextOfLatestToast());
        openSources();
        f.host.tapText(app.getString(R.string.AttachmentSource_Camera));
        f.host.answerPermissions(true);
        f.host.waitUntil("camera bound", () -> f.host.current() instanceof CameraXViewPage && ClassicControlsFixture.field(CameraXViewPage.class, f.host.current(), "camera") != null);
        f.host.tap(R.id.view_camera_capture_image_button);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        shot.eraseColor(android.graphics.Color.GREEN);
        attachCapture(shot);

        Store.Submission s = f.submit();
        assertEquals(1, s.files.size());
        String name = s.files.keySet().iterator().next();
        assertTrue(s.formData, s.formData.contains("\"Id\":\"Photos\",\"Type\":\"String\",\"Value\":\"" + name + ";\""));
        byte[] sent = s.files.get(name);
        assertEquals(64, android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length).getWidth());
    }

    /** Job 64: a back-camera photo taken with the device held upright (the page's ROTATION_90) is turned 270 degrees before it is sent. */
    @Test
    public void photoFromTheBackCameraIsTurnedToTheDevicesOrientation() throws Exception {
        openCameraPage();
        // gravity along the device's y axis: held upright, orientation 0, which the page's listener takes as ROTATION_90
        f.host.sense(android.hardware.Sensor.TYPE_ACCELEROMETER, 0f, 9.81f, 0f);
        f.host.tap(R.id.view_camera_capture_image_button);
        android.graphics.Bitmap shot = android.graphics.Bitmap.createBitmap(64, 48, android.graphics.Bitmap.Config.ARGB_8888);
        shot.eraseColor(android.graphics.Color.GREEN);
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) shot.setPixel(x, y, android.graphics.Color.RED);
        attachCapture(shot);

        byte[] sent = f.submit().files.values().iterator().next();
        android.graphics.Bitmap photo = android.graphics.BitmapFactory.decodeByteArray(sent, 0, sent.length);
        assertEquals(48 + "x" + 64, photo.getWidth() + "x" + photo.getHeight());
        // turned 270 degrees clockwise, the shot's red top-left corner is at the bottom left (turned 90, it would be at the top right)
        assertEquals("bottom left, top right", "red, green", colour(photo.getPixel(4, 59)) + ", " + colour(photo.getPixel(43, 4)));
    }

    /** Job 64: the picker goes on with the camera and videos allowed but not photos; the camera page asks for photos, and once they are allowed its camera starts. */
    @Test
    public void cameraStartsOnceThePagesOwnRequestIsAllowed() throws Exception {
        f.open();
        AppHost.addCamera("0", android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
        openSources();
        f.host.tapText(app.getString(R.string.AttachmentSource_Camera));
        // in the system's dialog the camera is allowed and the rest denied; videos, allowed before, stay allowed
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(f.host.current()).getLastRequestedPermission();
        int[] results = new int[asked.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) results[i] = app.checkSelfPermission(asked.requestedPermissions[i]);
        f.host.current().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
        f.host.waitUntil("the camera page", () -> f.host.current() instanceof CameraXViewPage);
        f.host.answerPermissions(true);
        f.host.waitUntil("camera bound", () -> ClassicControlsFixture.field(CameraXViewPage.class, f.host.current(), "camera") != null);
    }

    /** Job 64: the camera page listens to the device's orientation while it is open, and no longer once the user has gone back to the form. */
    @Test
    public void cameraPageStopsListeningToOrientationOnceLeft() throws Exception {
        openCameraPage();
        android.hardware.SensorManager sensors = app.getSystemService(android.hardware.SensorManager.class);
        assertEquals(1, shadowOf(sensors).getListeners().size());
        assertTrue(f.host.back() instanceof FormViewPageClassic);
        assertEquals(0, shadowOf(sensors).getListeners().size());
    }

    /** Opens the camera page from the form's photo box, with a back camera and an accelerometer, and waits until its camera is bound. */
    private void openCameraPage() {
        f.open();
        AppHost.addCamera("0", android.hardware.camera2.CameraCharacteristics.LENS_FACING_BACK);
        AppHost.addSensor(android.hardware.Sensor.TYPE_ACCELEROMETER);
        openSources();
        f.host.tapText(app.getString(R.string.AttachmentSource_Camera));
        f.host.answerPermissions(true);
        f.host.waitUntil("camera bound", () -> f.host.current() instanceof CameraXViewPage && ClassicControlsFixture.field(CameraXViewPage.class, f.host.current(), "camera") != null);
    }

    private static String colour(int pixel) {
        return android.graphics.Color.red(pixel) > 180 && android.graphics.Color.green(pixel) < 80 ? "red" : android.graphics.Color.green(pixel) > 180 && android.graphics.Color.red(pixel) < 80 ? "green" : Integer.toHexString(pixel);
    }

    /** Job 75: a link's address and name are typed and sent; an address that is no link marks the control invalid. */
    @Test
    public void hyperlinkIsEditedAndSubmitted() {
        f.open();
        HyperlinkColumn link = f.control(HyperlinkColumn.class, "Manual");
        EditText url = ClassicControlsFixture.view(link).findViewById(R.id.enabled_edit_hyperlink_column_url);
        EditText name = ClassicControlsFixture.view(link).findViewById(R.id.enabled_edit_hyperlink_column_name);
        url.requestFocus();
        url.setText("not a link");
        name.requestFocus();
        f.host.settle();
        assertFalse(link.ControlModel.getValid());
        url.requestFocus();
        url.setText("https://example.org/manual.pdf");
        name.requestFocus();
        name.setText("Manual");
        url.requestFocus();
        f.host.settle();
        assertTrue(link.ControlModel.getValid());
        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Manual\",\"Type\":\"Hyperlink\",\"Value\":\"https%3A%2F%2Fexample.org%2Fmanual.pdf, Manual\"}"));
    }

    /** Job 76: display controls show the definition's content; text, multi-line text and the switch take input and are sent. */
    @Test
    public void displayAndInputControlsShowAndSend() {
        f.open();
        type(f.control(SingleLineTextBox.class, "Title"), "Pump house");
        EditText notes = AppHost.first(ClassicControlsFixture.view(f.control(MultiLineTextBox.class, "Notes")), EditText.class);
        notes.requestFocus();
        notes.setText("Door hinge loose\nPaint flaking");
        ((android.widget.Switch) ClassicControlsFixture.view(f.control(BooleanToggleSwitch.class, "Approved")).findViewById(R.id.control_boolean_toggle_switch_togglebutton)).performClick();
        f.host.settle();
        assertEquals(java.util.Arrays.asList("Site inspection"), texts(Label.class, "Heading"));
        assertEquals(java.util.Arrays.asList("Sign-off", "Checked by the site lead"), texts(Panel.class, "Panel"));
        assertEquals(java.util.Arrays.asList(app.getString(R.string.InCompatibleControlTitle)), texts(IncompatibleControl.class, "Legacy"));
        ClassicControlsFixture.view(f.control(LineControl.class, "Line"));
        ClassicControlsFixture.view(f.control(Frame.class, "Frame"));
        // the image is fetched from the stand-in and drawn
        android.graphics.drawable.BitmapDrawable logo = (android.graphics.drawable.BitmapDrawable) AppHost.first(ClassicControlsFixture.view(f.control(Image.class, "Logo")), android.widget.ImageView.class).getDrawable();
        assertEquals(android.graphics.Color.BLUE, logo.getBitmap().getPixel(5, 5));
        // the calculated value's formula (2*3) is worked out by the runtime functions and shown with its prefix and suffix
        assertEquals(java.util.Arrays.asList("NOK ", "6", ",-"), texts(CalculatedValue.class, "Total"));

        Store.Submission s = f.submit();
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Title\",\"Type\":\"String\",\"Value\":\"Pump house\"}"));
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Approved\",\"Type\":\"Boolean\",\"Value\":\"true\"}"));
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Total\",\"Type\":\"Integer\",\"Value\":\"6\"}"));
        assertTrue(s.formData, s.formData.contains("{\"Id\":\"Notes\",\"Type\":\"String\",\"Value\":\"Door hinge loose\\nPaint flaking\"}"));
    }

    private List<String> texts(Class<? extends com.beldero.android.ui.formcontrol.BaseControl> type, String name) {
        return AppHost.texts(ClassicControlsFixture.view(f.control(type, name)));
    }

    private void type(SingleLineTextBox box, String text) {
        EditText edit = AppHost.first(ClassicControlsFixture.view(box), EditText.class);
        edit.requestFocus();
        edit.setText(text);
        f.host.settle();
    }

    /** The camera page captures this shot, as the camera would deliver it, and attaches it to the form's Photos control. */
    private void attachCapture(android.graphics.Bitmap shot) {
        java.io.ByteArrayOutputStream jpeg = new java.io.ByteArrayOutputStream();
        shot.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, jpeg);
        f.host.deliverPicture((androidx.camera.core.ImageCapture) ClassicControlsFixture.field(CameraXViewPage.class, f.host.current(), "imageCapture"), jpeg.toByteArray());
        android.widget.LinearLayout strip = f.host.current().findViewById(R.id.view_camera_thumbnail_strip_container);
        f.host.waitUntil("thumbnail", () -> strip.getChildCount() == 1 && ((com.beldero.android.ui.control.CheckableImageView) strip.getChildAt(0)).getFileItem() != null);
        f.host.chooseMenuItem(R.id.camera_view_menu_attach);
        f.host.waitUntil("back on the form", () -> f.host.current() instanceof FormViewPageClassic);
        f.host.waitUntil("attached", () -> ((AttachmentControlModel) f.control(Attachment.class, "Photos").ControlModel).files.size() == 1);
    }
}
