/*
 * Pages through the file items of a custom content media gallery view model, creating a
 * CustomContentMediaGalleryItemFragment for each position. The item list is read from the view
 * model once and kept by reference. getItemPosition casts each page to
 * AttachmentBrowserItemFragment, then either renumbers the page to its item's current index or
 * drops it when the item is gone.
 */
package com.beldero.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.ui.fragment.AttachmentBrowserItemFragment;
import com.beldero.android.ui.fragment.CustomContentMediaGalleryItemFragment;
import com.beldero.android.viewmodel.CustomContentMediaGalleryPageViewModel;

import java.util.List;

public class CustomContentMediaGalleryAdapter extends FragmentStatePagerAdapter {
    private List<FileItem> _items;
    private Enums.AttachmentBrowserMode _mode;
    private CustomContentMediaGalleryPageViewModel _viewModel;

    public CustomContentMediaGalleryAdapter(FragmentManager fragmenManager, CustomContentMediaGalleryPageViewModel viewModel, Enums.AttachmentBrowserMode mode) {
        super(fragmenManager);
        _viewModel = viewModel;
        _items = viewModel.getSourceItems();
        _mode = mode;
    }

    @Override
    public Fragment getItem(int index) {
        return new CustomContentMediaGalleryItemFragment( index,_items.get(index),_mode, _viewModel);
    }

    @Override
    public int getCount() {
        // A view model with no source list gives an empty pager instead of failing here.
        if (_items == null){
            return 0;
        }
       return _items.size();
    }

    @Override
    public int getItemPosition(Object pageFragment) {
        AttachmentBrowserItemFragment attachmentBrowserItemFragment = (AttachmentBrowserItemFragment) pageFragment;
        if (attachmentBrowserItemFragment != null) {

            // Items are matched by equals. For example, a page whose item now sits at index 2 is
            // renumbered to 2, and a page whose item was removed gets POSITION_NONE so the pager
            // destroys it.
            if (attachmentBrowserItemFragment.getAssociatedFileItem()!= null && _items.contains(attachmentBrowserItemFragment.getAssociatedFileItem())) {
                int index = _items.indexOf(attachmentBrowserItemFragment.getAssociatedFileItem());
                attachmentBrowserItemFragment.setIndex(index);
                return index;
            } else {
                return POSITION_NONE;
            }
        }
        return super.getItemPosition(pageFragment);
    }
}
