/*
 * Handles bitmap work behind the image helper contract: Base64 encoding and decoding, scaling, and
 * size calculations that write their results into arrays the caller passes in.
 */
package com.beldero.android.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import com.beldero.android.core.contract.IImageHelper;

import java.io.ByteArrayOutputStream;

public class ImageHelper implements IImageHelper {

	@Override
	public String encodeToBase64String(Bitmap image){
		String imageString = null;
		if(image == null)
		{
			return imageString;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// JPEG at quality 20 keeps the string small at a visible cost in detail, and NO_WRAP keeps
		// it on one line.
		image.compress(Bitmap.CompressFormat.JPEG, 20, baos);
		byte[] b = baos.toByteArray();
		imageString = Base64.encodeToString(b, Base64.NO_WRAP);
		return imageString;
	}


    @Override
    public Bitmap decodeBase64ToImage(String imageBase64) {
        try {
            byte[] decodedBytes = Base64.decode(
                    imageBase64, 0);
            // Bad Base64 or null input is logged and yields null. Bytes that are not an image also
            // give null from BitmapFactory.
            return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        } catch (Exception e) {
            Log.e("ImageHelper", "Failed to decode Base64 image", e);
			return null;
        }
    }

	@Override
	public Bitmap resizeBitmapImage(Bitmap photo, int width, int height) {
		return Bitmap.createScaledBitmap(photo, width, height, true);
	}

	@Override
	public void calculateImageSizeToFitInContainer(float[] imageSize, int containerWidth, int containerHeight) {
		// Fits the width first, then the height if the image is still too tall, keeping the ratio.
		// Example: 300x600 in a 200x200 container becomes 200x400, then 100x200.
		if (imageSize[0] > containerWidth || imageSize[1] > containerHeight) {
			double scaleFactor = (double) containerWidth / imageSize[0];
			imageSize[0] = containerWidth;
			imageSize[1] = (int) (imageSize[1] * scaleFactor);
			if (imageSize[1] > containerHeight) {
				scaleFactor = (double) containerHeight / imageSize[1];
				imageSize[0] = (int) (imageSize[0] * scaleFactor);
				imageSize[1] = containerHeight;
			}
		}
	}

	@Override
	public void calculateImageContainerSizeWhenContainerHeightIsZero(int imageWidth, int imageHeight, int[] parentSize) {
		// The larger side is scaled to the parent width. Example: a 100x200 image with parent
		// width 300 gives factor 1.5 and size 150x300.
		int aspectRatio = imageHeight > imageWidth ? imageHeight : imageWidth;
		double aspectRatioFactor = parentSize[0] / (double) aspectRatio;
		parentSize[1] = (int) Math.round(imageHeight * aspectRatioFactor);
		parentSize[0] = (int) Math.round(imageWidth * aspectRatioFactor);
	}
}
