package com.beldero.android.ui.code;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beldero.android.core.model.Enums;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.view.CameraViewPage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Surface that shows the live picture of the legacy camera page. When the surface exists the
 * camera draws into it; on every size change the page picks the closest supported preview size
 * for its display orientation and restarts the preview with it.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private static final Logger log = LoggerFactory.getLogger(CameraPreview.class);

    private final CameraViewPage _page;
    private final Camera _camera;

    public CameraPreview(CameraViewPage page, Camera camera) {
        super(page);
        _page = page;
        _camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            _camera.setPreviewDisplay(holder);
        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, "Unable to show the camera preview"), ex);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        doSurfaceChanged(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    public void doSurfaceChanged(int width, int height) {
        try {
            Camera.Size size = _page.getPreviewSize(_page.displayOrientation, width, height, _camera.getParameters());
            if (size != null) {
                _page.initPreview(size.width, size.height);
            }
        } catch (Exception ex) {
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, "Unable to resize the camera preview"), ex);
        }
    }
}
