/*
 * Shows one media file as a gallery page in a MediaGalleryImageView in preview mode. Index, item,
 * mode and view model come only from the four-argument constructor. A fragment created with the
 * no-argument constructor has no item, so onCreateView returns the bare layout. Click and zoom
 * listeners go to the host activity when it is an AttachmentBrowserViewPage. On MainPage or
 * CustomContentMediaGalleryViewPage they go to the first CustomContentMediaGalleryFragment in the
 * same fragment manager.
 */
package com.beldero.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beldero.android.R;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.IScalableImageViewZoomListener;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.ui.control.MediaGalleryImageView;
import com.beldero.android.ui.view.AttachmentBrowserViewPage;
import com.beldero.android.ui.view.CustomContentMediaGalleryViewPage;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.viewmodel.CustomContentMediaGalleryPageViewModel;

import java.util.List;

public class CustomContentMediaGalleryItemFragment extends Fragment {

    private MediaGalleryImageView _viewer;
    private FileItem _item;
    private int _index;
    /**
     * Camera mode makes the first displayProperties argument false; every other mode makes it
     * true.
     */
    private Enums.AttachmentBrowserMode _mode;
    private CustomContentMediaGalleryPageViewModel _viewModel;

    /**
     * Used by the fragment manager when it recreates this fragment.
     */
    public CustomContentMediaGalleryItemFragment() {
    }

    /**
     * The view model reference is handed to the viewer when the view is created.
     */
    public CustomContentMediaGalleryItemFragment(int index, FileItem item, Enums.AttachmentBrowserMode mode,
                                        CustomContentMediaGalleryPageViewModel dataContext){
        _index = index;
        _item = item;
        _mode = mode;
        _viewModel = dataContext;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate view
        View view = inflater.inflate(R.layout.fragment_media_gallery_item, container, false);
        // A recreated fragment has no item to show
        if (_item == null) {
            return view;
        }
        //Get our view
        _viewer = (MediaGalleryImageView)view.findViewById(R.id.view_media_gallery_viewer);
        //Set index
        _viewer.index = _index;
        //Set its preview mode
        _viewer.setMode(Enums.CheckableImageMode.Preview);
        //Set the fileItem
        _viewer.setFileItem(_item);
        //Attach the listeners if necessary and supported
        if (getActivity().getClass() == AttachmentBrowserViewPage.class)
        {
            // The class check is exact, so subclasses of these activities get no listeners; the
            // activity must implement both interfaces or the casts throw.
            _viewer.setClickListeners((ICheckableImageViewListener)getActivity());
            _viewer.setZoomListeners((IScalableImageViewZoomListener)getActivity());
        }
        else if (getActivity().getClass() == MainPage.class || getActivity().getClass() == CustomContentMediaGalleryViewPage.class)
        {
            // Page fragments share a fragment manager with the gallery fragment, so it can be
            // found here; if none is present the viewer gets no listeners.
            List<Fragment> activeFragments = getFragmentManager().getFragments();
            for (Fragment current : activeFragments)
            {
                if (current instanceof  CustomContentMediaGalleryFragment)
                {
                    //Get our listeners
                    _viewer.setClickListeners((ICheckableImageViewListener)current);
                    _viewer.setZoomListeners((IScalableImageViewZoomListener)current);
                    //Break loop
                    break;
                }

            }
        }
        //Set the viewmodel
        _viewer.ViewModel = _viewModel;
        //Notify that we are not in draft mode
        _viewer.IsDraftMode = false;
        //Display properties
        _viewer.displayProperties(_mode != Enums.AttachmentBrowserMode.Camera, _item.ItemType == Enums.FileType.Image
                || _item.ItemType == Enums.FileType.Video);
        //Return the view
        return view;
    }

    /**
     * Drops the viewer reference so it does not outlive the fragment.
     */
    @Override
    public void onDestroy() {
        //Dispose of our current view
        _viewer = null;
        //Call base
        super.onDestroy();
    }


    /**
     * Returns null for a fragment recreated through the no-argument constructor.
     */
    public FileItem getAssociatedFileItem() {
        return _item;
    }

    public void setIndex(int index) {
        _index = index;
        // Needs a viewer, so it must only be called after onCreateView ran with an item; otherwise
        // _viewer is null and this line throws.
        _viewer.index = index;
    }
}
