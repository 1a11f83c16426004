/*
 * Binds file items to checkable image cells of a gallery grid. Each cell gets its position, the
 * gallery mode, its file item and the view model's click listeners. A thumbnail already held by
 * the view model's gallery repository is copied onto the file item. ViewModel is a public field
 * that must be assigned before the first getView, because binding reads it.
 */
package com.beldero.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.ui.control.CheckableImageView;
import com.beldero.android.viewmodel.GalleryViewPageViewModel;

import java.util.List;

public class GalleryAdapter extends ArrayAdapter<FileItem> {
    public GalleryViewPageViewModel ViewModel;
    private Context _context;
    private int _resource;

    public GalleryAdapter(Context context, int resource, List<FileItem> items) {
        super(context, resource, items);
        _context = context;
        _resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Packs the layout item and sets properties
        FileItem fileItem = getItem(position);

        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(_context);
            view = inflater.inflate(_resource, parent, false);
        }

        if (fileItem != null) {

            // The layout passed as resource must contain this checkable image view, or the cast or
            // the field writes below fail.
            CheckableImageView imageView = (CheckableImageView) view.findViewById(R.id.template_gallery_item_checkable_image_view);

            imageView.index = position;
            imageView.setMode(Enums.CheckableImageMode.Gallery);
            imageView.setFileItem(fileItem);
            imageView.setClickListeners(ViewModel);

            // If item is already in thumbnail cache, sets it
            if (ViewModel.GalleryRepository.getThumbnail(fileItem) != null) {
                fileItem.setThumbnail(ViewModel.GalleryRepository.getThumbnail(fileItem));
            }
        }

        return view;
    }
}
