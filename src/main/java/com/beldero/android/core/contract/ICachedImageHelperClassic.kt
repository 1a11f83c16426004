package com.beldero.android.core.contract

interface ICachedImageHelperClassic {
    /**
     * Find images to cache
     * @param formLayout Form layout
     * @return List of image paths to cache
     */
    fun findImagesToCache(formLayout: String): List<String>
}
