/*
 * Shows one attachment as a page of a browser. The constructor stores the item, its position, the
 * browser mode and the view model, and onCreateView passes them to a CheckableImageView in preview
 * mode. The viewer's click and zoom listeners come from the host: the activity itself when it is
 * AttachmentBrowserViewPage, or the first CustomContentMediaGalleryFragment in the fragment
 * manager when it is MainPage. setIndex keeps the stored index and the viewer's index in step, and
 * onDestroy recycles the viewer.
 */
package com.beldero.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAttachmentBrowserViewModel;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.IScalableImageViewZoomListener;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.ui.control.CheckableImageView;
import com.beldero.android.ui.view.AttachmentBrowserViewPage;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.DraftAttachmentBrowserViewModel;

public class AttachmentBrowserItemFragment
    extends Fragment
{
    /**
     * Used by the fragment manager when it recreates this fragment.
     */
    public AttachmentBrowserItemFragment()
    {
    }

    /**
     * The values live only in fields, not in fragment arguments, so a fragment rebuilt through the
     * empty constructor has all four unset and onCreateView returns early.
     */
    public AttachmentBrowserItemFragment(int index, FileItem item, Enums.AttachmentBrowserMode mode,
                                         IAttachmentBrowserViewModel viewModel)
    {
        _index = index;
        _item = item;
        _mode = mode;
        _viewModel = viewModel;
    }

    public FileItem getAssociatedFileItem() {
        return _item;
    }

    /**
     * Must follow onCreateView, because _viewer is assigned there. Both copies of the index are
     * updated so that the viewer reports the new position.
     */
    public void setIndex(int index) {
        _index = index;
        _viewer.index = index;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_attachment_browser_item, container, false);

        _viewer = (CheckableImageView)view.findViewById(R.id.view_attachment_browser_viewer);
        // A recreated fragment has no item to show
        if (_item == null) {
            return view;
        }
        _viewer.index = _index;
        _viewer.setMode(Enums.CheckableImageMode.Preview);
        _viewer.setFileItem(_item);

        // Tell the viewer the parent component.
        if (getActivity().getClass() == AttachmentBrowserViewPage.class) {
            _viewer.setClickListeners((ICheckableImageViewListener)getActivity());
            _viewer.setZoomListeners((IScalableImageViewZoomListener)getActivity());
        }
        // Otherwise the listener is the media gallery fragment hosted by the main page.
        else if (getActivity().getClass() == MainPage.class) {
            for (Fragment fragment : getFragmentManager().getFragments()) {
                if (fragment instanceof CustomContentMediaGalleryFragment) {
                    _viewer.setClickListeners((ICheckableImageViewListener)fragment);
                    _viewer.setZoomListeners((IScalableImageViewZoomListener)fragment);
                    break;
                }
            }
        }

        _viewer.ViewModel = _viewModel;
        _viewer.setSelectorEnabled(_viewModel.getIsSelectorVisible());
        _viewer.IsDraftMode = _viewModel instanceof DraftAttachmentBrowserViewModel;

        // The video overlay is hidden only in Camera mode. The toolbar shows only for Image or
        // Video items, so any other file type gets none.
        boolean showVideoOverlay = _mode != Enums.AttachmentBrowserMode.Camera;
        boolean displayToolbar = _item.ItemType == Enums.FileType.Image || _item.ItemType == Enums.FileType.Video;

        // Apply specific display properties.
        _viewer.displayProperties(showVideoOverlay, displayToolbar);

        return view;
    }

    @Override
    public void onDestroy() {
        // The viewer is recycled before the fragment's own teardown runs.
        _viewer.recycle();
        super.onDestroy();
    }

    private int _index;
    private FileItem _item;
    private CheckableImageView _viewer;
    private Enums.AttachmentBrowserMode _mode;
    private IAttachmentBrowserViewModel _viewModel;
}
