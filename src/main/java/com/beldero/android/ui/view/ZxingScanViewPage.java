/*
 * Reuses the barcode library's CaptureActivity unchanged, under this package's own class name.
 */
package com.beldero.android.ui.view;

import com.journeyapps.barcodescanner.CaptureActivity;

public class ZxingScanViewPage extends CaptureActivity {
}
