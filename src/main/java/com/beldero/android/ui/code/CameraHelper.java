/*
 * Chooses camera sizes from those a Camera.Parameters object reports. For preview, it prefers
 * sizes within 0.1 of the target aspect ratio with the height closest to the target, and otherwise
 * falls back to closest height alone. For pictures, it takes the largest size by pixel area.
 */
package com.beldero.android.ui.code;

import android.hardware.Camera;

import java.util.List;

public class CameraHelper {

    private static final double ASPECT_TOLERANCE = 0.1;


    public static Camera.Size getOptimalPreviewSize(int displayOrientation, int width, int height, Camera.Parameters parameters) {
        double targetRatio = (double) width / height;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        // For 90 or 270 degree orientations, width and height swap: a 1080x1920 view at 90 gives
        // targetHeight 1080 and targetRatio 1920/1080, about 1.78, so a 1920x1080 size matches
        // with a height difference of 0.
        int targetHeight = (displayOrientation == 90 || displayOrientation == 270) ? width : height;

        // Try to find an size match aspect ratio and size
        for (Camera.Size size : sizes) {
            double ratio = (double) size.width / size.height;
            if (displayOrientation == 90 || displayOrientation == 270) {
                targetRatio = height / (double) width;
            }
            if (Math.abs(ratio - targetRatio) <= ASPECT_TOLERANCE) {
                // The strict comparison keeps the first of several equally close sizes in list
                // order.
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size : sizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    public static Camera.Size getLargestPictureSize(Camera.Parameters parameters) {
        Camera.Size largestSize = null;
        for (Camera.Size s : parameters.getSupportedPictureSizes()) {
            // A tie in area keeps the earlier size; an empty list returns null.
            if (largestSize == null || (s.width * s.height > largestSize.width * largestSize.height)) {
                largestSize = s;
            }
        }
        return largestSize;
    }
}
