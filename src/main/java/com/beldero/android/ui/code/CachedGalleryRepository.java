/*
 * Lists the device's images and videos from MediaStore as FileItem objects, newest modified first,
 * and produces bitmaps for them. Full previews are built synchronously on request. Thumbnails load
 * in the background: getThumbnail returns a stored thumbnail or queues the item and starts an
 * AsyncTask, returning null until that task sets the bitmap on the item. The request deque, the
 * current task and a running flag are shared between caller threads and the task. On Android Q and
 * above, items are located by content URI; on older versions, by the DATA column path.
 */
package com.beldero.android.ui.code;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGalleryRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.model.CachedGalleryItem;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;

import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.LinkedBlockingDeque;

import javax.inject.Inject;

public class CachedGalleryRepository implements IGalleryRepository {
    /**
     * Default number of thumbnail requests allowed to wait at once; the oldest are dropped first.
     */
    private static final int DefaultQueueMaximumSize = 80;

    private Context _context;
    private IAttachmentHelper _attachmentHelper;
    private ILocalStorageHelper _localStorageHelper;

    private Deque<FileItem> _queue;
    private int _queueMaximumSize;

    private ProcessQueueAsyncTask _processQueueAsyncTask;
    /**
     * True while a task's loop is draining the deque and false before it starts and after it ends;
     * processQueue reads it to avoid starting a second task.
     */
    private boolean _isProcessQueueAsyncTaskCompleted;

    @Inject
    public CachedGalleryRepository(Context context, IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper) {
        _context = context;
        _attachmentHelper = attachmentHelper;
        _localStorageHelper = localStorageHelper;

        _queueMaximumSize = DefaultQueueMaximumSize;

        // The deque is thread-safe and unbounded here. getThumbnail enforces the bound.
        _queue = new LinkedBlockingDeque<FileItem>();
        _isProcessQueueAsyncTaskCompleted = false;
    }

    @Override
    public void flushCache() {
    }

    @Override
    public int getQueueMaximumSize() {
        return _queueMaximumSize;
    }

    @Override
    public void setQueueMaximumSize(int value) {
        _queueMaximumSize = value;
    }

    /**
     * Cancelling with interruption stops the task loop before its next item, because the loop
     * checks isCancelled on each pass; items that already got thumbnails keep them.
     */
    @Override
    public void clearPendingRequests() {
        if (_processQueueAsyncTask != null) {
            _processQueueAsyncTask.cancel(true);
        }
        _queue.clear();
    }

    @Override
    public List<FileItem> getItems() {
        List<FileItem> items = new ArrayList<FileItem>();
        // The two projections differ only in the location column: RELATIVE_PATH on Q and above,
        // the absolute DATA path before.
        String[] projection;
        if (AndroidApiHelper.isAndroidQAndAboveDevice()) {
            projection = new String[] { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.RELATIVE_PATH,
                    MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT,
                    MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.TITLE };
        } else {
            projection = new String[] { MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.MIME_TYPE, MediaStore.Images.ImageColumns.ORIENTATION,
                    MediaStore.Images.ImageColumns.WIDTH, MediaStore.Images.ImageColumns.HEIGHT, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.TITLE };
        }

        Uri MEDIATABLE = MediaStore.Files.getContentUri("external");

        final String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

        Cursor cursor = null;

        try {
            // The selection keeps only image and video rows of the Files table; no selection
            // arguments are needed because it is built from constants.
            cursor = _context.getContentResolver().query(MEDIATABLE, projection, MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO, null, sortOrder);

            if (cursor.moveToFirst()) {
                // On Q and above this index reads RELATIVE_PATH, so item.Path then holds a folder
                // rather than a file path, and the Q branches below use item.uri instead.
                int dataIndex;
                if (AndroidApiHelper.isAndroidQAndAboveDevice())
                    dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.RELATIVE_PATH);
                else {
                    dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                }
                int galelryIdIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);

                int displayNameIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);

                int orientationIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.ORIENTATION);

                int titleIndex = cursor.getColumnIndex(MediaStore.MediaColumns.TITLE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.SIZE);

                do {
                    FileItem item = new FileItem();
                    item.DisplayName = cursor.getString(displayNameIndex);
                    item.GalleryId = cursor.getInt(galelryIdIndex);
                    try {
                        // The extension is the text after the last dot: "IMG_1.jpg" gives "jpg",
                        // while a name with no dot or only a leading dot, such as ".nomedia", gets
                        // no type here. A null display name throws inside the try, and the
                        // exception is only printed.
                        int idx = item.DisplayName.lastIndexOf('.');
                        if (idx > 0) {
                            String extension = item.DisplayName.substring(idx + 1);
                            Enums.FileType fileType = _localStorageHelper.getFileTypeByExtension(extension);
                            item.ItemType = fileType;
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The content URI follows the extension-based type: any type other than Image,
                    // including one not yet known, gets a Video URI built from the same row id.
                    if (item.ItemType == Enums.FileType.Image) {
                        item.uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.GalleryId);
                    } else {
                        item.uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.GalleryId);
                    }
                    item.SourceType = Enums.FileSourceType.Gallery;
                    item.Orientation = cursor.getInt(orientationIndex);
                    item.Path = cursor.getString(dataIndex);

                    // Only an Unknown type triggers content-based detection, via the URI on Q and
                    // above and via the path before.
                    if (item.ItemType == Enums.FileType.Unknown) {
                        if (AndroidApiHelper.isAndroidQAndAboveDevice())
                            item.ItemType = _localStorageHelper.getFileType(item.uri);
                        else
                            item.ItemType = _localStorageHelper.getFileType(item.Path);
                    }
                    item.Size = cursor.getLong(sizeIndex);
                    item.Title = cursor.getString(titleIndex);
                    items.add(item);
                }
                while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return items;
    }

    @Override
    public Bitmap generatePreview(FileItem item, int width, int height) {
        // A preview is rebuilt when it is missing or its bitmap has been recycled; items that are
        // neither images nor videos keep whatever preview they had.
        if (item.getPreview() == null || (item.getPreview() != null && item.getPreview().isRecycled())) {
            if (item.ItemType == Enums.FileType.Image) {
                item.setPreview(getImagePreview(item, width, height));
            } else if (item.ItemType == Enums.FileType.Video) {
                item.setPreview(getVideoPreview(item));
            }
        }
        return item.getPreview();
    }

    @Override
    public Bitmap getThumbnail(FileItem item) {
        if (item.getThumbnail() != null) {
            return (Bitmap) item.getThumbnail();
        } else {
            try {
                // When the deque is full, the oldest request is dropped before the new one is
                // appended: at the default cap of 80, the 81st pending item evicts the first. The
                // guard covers the task emptying the deque between the size check and the removal.
                if (_queue.size() == _queueMaximumSize) {
                    _queue.removeFirst();
                }
            } catch (NoSuchElementException ex) {
                //Ignore exception
            }
            _queue.offerLast(item);

            // Null means the thumbnail is not ready yet; once the background task stores it on the
            // item, a later call returns it directly.
            processQueue();
            return null;
        }
    }

    private Bitmap getImagePreview(FileItem item, int width, int height) {
        if (AndroidApiHelper.isAndroidQAndAboveDevice()) {
            Bitmap preview = _attachmentHelper.generateThumbnail(item.uri, height, width);
            return _attachmentHelper.rotateItemThumbnail(preview, item.uri);
        } else {
            Bitmap preview = _attachmentHelper.generateThumbnail(item.Path, height, width);
            return _attachmentHelper.rotateItemThumbnail(preview, item.Path);
        }
    }

    private Bitmap getImageThumbnail(FileItem item) {
        Bitmap bitmap = MediaStore.Images.Thumbnails.getThumbnail(_context.getContentResolver(), item.GalleryId, MediaStore.Images.Thumbnails.MINI_KIND, null);
        return bitmap;
    }

    private Bitmap getThumbnailFromGallery(FileItem item) {
        Bitmap bitmap = null;
        if (item.ItemType == Enums.FileType.Image) {
            bitmap = getImageThumbnail(item);
        } else if (item.ItemType == Enums.FileType.Video) {
            bitmap = getVideoThumbnail(item);
        }
        // On Q and above no rotation is applied; older versions rotate by the ORIENTATION column
        // read in getItems.
        final int orientation;
        if (AndroidApiHelper.isAndroidQAndAboveDevice())
            orientation = 0;
        else
            orientation = item.Orientation;

        return _attachmentHelper.rotateItemThumbnail(bitmap, orientation);
    }

    private Bitmap getVideoPreview(FileItem item) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            // getFrameAtTime takes microseconds, so this asks for the frame nearest 1 ms into the
            // video; OPTION_CLOSEST allows a frame that is not a key frame.
            if (AndroidApiHelper.isAndroidQAndAboveDevice())
                retriever.setDataSource(_context, item.uri);
            else
                retriever.setDataSource(item.Path);
            return retriever.getFrameAtTime(1000, MediaMetadataRetriever.OPTION_CLOSEST);
        } finally {
            // Release errors are only printed, so they don't replace the frame being returned or
            // an exception already in flight.
            try {
                retriever.release();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private Bitmap getVideoThumbnail(FileItem item) {
        Bitmap bitmap = MediaStore.Video.Thumbnails.getThumbnail(_context.getContentResolver(), item.GalleryId, MediaStore.Video.Thumbnails.MINI_KIND, null);
        return bitmap;
    }

    private void processQueue() {
        // A new task starts unless one exists and its loop is running; the thread pool executor
        // lets it run alongside other AsyncTasks instead of queuing on the serial default.
        if (_processQueueAsyncTask != null && _isProcessQueueAsyncTaskCompleted) {
            return;
        }

        _processQueueAsyncTask = new ProcessQueueAsyncTask();
        _processQueueAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void[]) null);
    }

    private class ProcessQueueAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            _isProcessQueueAsyncTaskCompleted = true;
            while (!_queue.isEmpty() && this.isCancelled() == false) {
                try {
                    // Taking from the tail serves the most recently queued item first; the catch
                    // covers the deque being emptied after isEmpty returned false.
                    FileItem item = _queue.removeLast();
                    // An item queued more than once is skipped once its thumbnail has been stored.
                    if (item.getThumbnail() != null) {
                        continue;
                    } else {
                        CachedGalleryItem galleryItem = new CachedGalleryItem();
                        galleryItem.Thumbnail = getThumbnailFromGallery(item);
                        item.setThumbnail(galleryItem.Thumbnail);
                    }
                } catch (NoSuchElementException ex) {
                    //Ignore exception
                }
            }
            // Reset once the deque is empty or the task is cancelled, so the next getThumbnail
            // call starts a fresh task.
            _isProcessQueueAsyncTaskCompleted = false;
            return null;
        }
    }
}
