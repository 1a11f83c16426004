package com.beldero.android.helper;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * In-memory bitmap cache capped at an eighth of the heap limit. Each instance owns a separate
 * cache.
 */
public class ImageCacheManager {

	private LruCache<String, Bitmap> memoryLruCache;

	public ImageCacheManager() {
		// Get max available VM memory, exceeding this amount will throw an
		// OutOfMemory exception. Stored in kilobytes as LruCache takes an
		// int in its constructor.
		final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

		// Use 1/8th of the available memory for this memory cache.
		final int cacheSize = maxMemory / 8;

		memoryLruCache = new LruCache<String, Bitmap>(cacheSize) {
			@Override
			protected int sizeOf(String key, Bitmap bitmap) {
				// The cache size will be measured in kilobytes rather than
				// number of items.
				return bitmap.getByteCount() / 1024;
			}
		};
	}

	public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
		// The first bitmap stored for a key wins, and later puts with that key are ignored. The
		// lookup also marks the entry as recently used.
		if (getBitmapFromMemCache(key) == null) {
			memoryLruCache.put(key, bitmap);
		}
	}

	public Bitmap getBitmapFromMemCache(String key) {
		return memoryLruCache.get(key);
	}

	public void clearCache() {
		memoryLruCache.evictAll();
	}
}
