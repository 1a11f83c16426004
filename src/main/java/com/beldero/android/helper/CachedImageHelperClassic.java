/*
 * Collects the image URLs to cache from serialized form text. findImagesToCache checks whether the
 * text mentions the Image or Panel control type. For each type found, it uses parseImageUrls to
 * cut out the values between a pair of d2p1 tags (ImageUrl for images, BackImageUrl for panels)
 * and merges the results.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.ICachedImageHelperClassic;
import com.beldero.android.core.model.Constants;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

public class CachedImageHelperClassic implements ICachedImageHelperClassic {

    @Override
    public List<String> findImagesToCache(String json) {
        try {
            List<String> imagesToCache = new ArrayList<String>();

            // A null input gives an empty list, while an exception thrown during parsing gives
            // null, so callers get two different empty outcomes.
            if (json == null) return imagesToCache;

            if (json.contains(Constants.KnownControlTypes.Image.toString())) {
                // The end tags carry a backslash before the slash, matching slashes that are
                // escaped inside the JSON text.
                List<String> imageUrls = parseImageUrls(json, "<d2p1:ImageUrl>", "<\\/d2p1:ImageUrl>");
                if (imageUrls != null && imageUrls.size() > 0) {
                    imagesToCache.addAll(imageUrls);
                }
            }

            if (json.contains(Constants.KnownControlTypes.Panel.toString())) {
                List<String> imageUrls = parseImageUrls(json, "<d2p1:BackImageUrl>", "<\\/d2p1:BackImageUrl>");
                if (imageUrls != null && imageUrls.size() > 0) {
                    imagesToCache.addAll(imageUrls);
                }
            }

            return imagesToCache;
        } catch (Exception e) {
            return null;
        }
    }

    public List<String> parseImageUrls(String json, String startTag, String endTag) {
        List<String> imageUrls = new ArrayList<String>();

        int startIndex = 0;
        while ((startIndex = json.indexOf(startTag, startIndex)) != -1) {
            int endIndex = json.indexOf(endTag, startIndex);
            // The substring still contains the start tag, which replace then strips out. For
            // "<d2p1:ImageUrl>a.png<\/d2p1:ImageUrl>" the result is "a.png". The next search
            // starts from the end tag.
            String imageUrl = json.substring(startIndex, endIndex).replace(startTag, StringExtensions.empty()).
                    replace(endTag, StringExtensions.empty());
            startIndex = endIndex;

            if (!StringExtensions.isNullOrEmpty(imageUrl)) {
                imageUrl = imageUrl.replace("\\", StringExtensions.empty());
                if (!imageUrls.contains(imageUrl)) imageUrls.add(imageUrl);
            }
        }

        return imageUrls;
    }
}
