/*
 * Binds custom content items to rows of a list view. A recycled row is reused when one is passed
 * in, and otherwise a new row is inflated at a fixed height. Each row shows the item's display
 * name and a description that collapses when empty. It also shows a logo found by name among the
 * app's drawable resources. getItems returns the same list instance that was given to the
 * constructor.
 */
package com.beldero.android.ui.adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.IconImageView;
import com.beldero.android.ui.common.BelderoBaseFragment;
import com.beldero.android.ui.common.BelderoBasePage;

import java.util.List;

/**
 * List adapter for custom content rows. The parent fragment's activity must be a BelderoBasePage,
 * or the constructor's cast throws.
 */
public class CustomContentListingAdapter extends ArrayAdapter<CustomContentItem> {

    private BelderoBasePage _activity;
    private List<CustomContentItem> _items;

    public CustomContentListingAdapter(BelderoBaseFragment parentFragment, int resource, List<CustomContentItem> items) {
        super(parentFragment.getActivity(), resource, items);
        _items = items;
        _activity = (BelderoBasePage) parentFragment.getActivity();
    }

    public List<CustomContentItem> getItems() {
        return _items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.template_custom_content_listing_item, parent, false);
            try {
                // The 85 dp height is converted to pixels for this screen's density; at density
                // 2.0 that is 170 px. Only freshly inflated rows get this height, and recycled
                // rows keep the params they already have.
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, getContext().getResources().getDisplayMetrics());
                view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } catch (Exception ex) {
                // Keep the inflated layout params if the height can't be applied
            }
        }
        CustomContentItem customContentItem = getItem(position);
        // When getItem returns null, nothing below runs, so a recycled row keeps the text and logo
        // it showed before.
        if (customContentItem != null) {
            TextView textViewTitle = (TextView) view.findViewById(R.id.template_custom_content_listing_item_title);
            textViewTitle.setText(customContentItem.displayName);
            textViewTitle.setContentDescription(customContentItem.displayName);

            TextView textViewDesc = (TextView) view.findViewById(R.id.template_custom_content_listing_item_desc);
            textViewDesc.setText(customContentItem.description);
            textViewDesc.setVisibility(StringExtensions.isNullOrEmpty(customContentItem.description) ? View.GONE : View.VISIBLE);

            // Items without an icon name get a cleared logo view.
            IconImageView imageViewLogo = (IconImageView) view.findViewById(R.id.template_custom_content_listing_logo);
            if (!StringExtensions.isNullOrEmpty(customContentItem.icon)) {
                // The icon name is lowercased and looked up as a drawable in the app's own
                // package; a name with no matching drawable resolves to 0.
                int resId = _activity.getResources().getIdentifier(customContentItem.icon.toLowerCase(), "drawable", _activity.getPackageName());
                imageViewLogo.setImageResource(resId);
                // The tag holds the row position, and the else branch resets it to null so a
                // recycled row never carries a stale position.
                imageViewLogo.setTag(position);
            } else {
                imageViewLogo.setImageResource(0);
                imageViewLogo.setTag(null);
            }
        }
        return view;
    }
}
