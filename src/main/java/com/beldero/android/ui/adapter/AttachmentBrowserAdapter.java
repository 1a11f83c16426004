/*
 * Pages through the file items of an attachment browser view model, building one
 * AttachmentBrowserItemFragment per item. The constructor reads the item list from the view model
 * once and keeps that reference. Changes made to that same list are then seen by getCount and
 * getItemPosition once the pager is told its data changed. getItemPosition maps each live page
 * back to its item's current index and renumbers the fragment, or drops the page when its item is
 * gone.
 */
package com.beldero.android.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.beldero.android.core.contract.IAttachmentBrowserViewModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.ui.fragment.AttachmentBrowserItemFragment;

import java.util.List;

public class AttachmentBrowserAdapter extends FragmentStatePagerAdapter {
    private List<FileItem> _items;
    private Enums.AttachmentBrowserMode _mode;
    private IAttachmentBrowserViewModel _viewModel;

    public AttachmentBrowserAdapter(FragmentManager fragmenManager, IAttachmentBrowserViewModel viewModel, Enums.AttachmentBrowserMode mode) {
        super(fragmenManager);
        _viewModel = viewModel;
        _items = viewModel.getSourceItems();
        _mode = mode;
    }

    @Override
    public Fragment getItem(int index) {
        return new AttachmentBrowserItemFragment(index,_items.get(index),_mode, _viewModel);
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public int getItemPosition(Object pageFragment) {
        AttachmentBrowserItemFragment attachmentBrowserItemFragment = (AttachmentBrowserItemFragment) pageFragment;
        if (attachmentBrowserItemFragment != null) {

            // contains and indexOf compare by equals. For example, if a removal moves the page's
            // item from index 3 to index 1, the fragment is renumbered to 1 and reported there. If
            // the item is no longer in the list, POSITION_NONE makes the pager destroy that page.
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
