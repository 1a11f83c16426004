/*
 * Base for list view adapters whose rows use the forms listing templates; it gives subclasses row
 * views, header views and icon loading. The row and header helpers reuse a recycled view only when
 * its id matches the expected template container, and otherwise inflate a fresh one. This keeps a
 * list that mixes headers and rows from binding into the wrong layout. No constructor here sets
 * _items, so getItems returns whatever a subclass stores there.
 */
package com.beldero.android.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;

import com.beldero.android.R;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.IconImageView;

import java.util.List;

public abstract class ListingScrollingAdapter<T> extends ArrayAdapter<T> {
    protected List<T> _items;

    public ListingScrollingAdapter(Context context, int resource) {
        super(context, resource);
    }

    public ListingScrollingAdapter(Context context, int resource, T[] items) {
        super(context, resource, items);
    }

    public ListingScrollingAdapter(Context context, int resource, List<T> items) {
        super(context, resource, items);
    }

    public List<T> getItems() {
        return _items;
    }

    /**
     * The secondary source is used when the primary is null, is the same instance as
     * StringExtensions.empty(), or does not start with "Icon".
     */
    protected void setListIcon(IconImageView imageViewIcon, String primaryIcon, String secondaryIcon) {
        setListIcon(imageViewIcon, primaryIcon == null || primaryIcon == StringExtensions.empty() || !primaryIcon.startsWith("Icon") ? secondaryIcon : primaryIcon);
    }

    protected void setListIcon(IconImageView imageViewIcon, String iconSource) {
        // "IconForm" resolves to the drawable "iconform" in this package; any other text is handed
        // to the view as a URI, and a null source throws.
        if (iconSource.startsWith("Icon")) {
            int resId = getContext().getResources().getIdentifier(iconSource.toLowerCase(), "drawable", getContext().getPackageName());
            imageViewIcon.setImageResource(resId);
        } else {
            imageViewIcon.loadImageFromUri(iconSource);
        }
    }

    protected View getListingItemView(int resource, View oldView) {
        View convertView = oldView;
        // A recycled view that is not a listing item container, such as a header, is thrown away
        // rather than reused.
        if (convertView == null || convertView.getId() != R.id.template_forms_listing_item_container) {

            LayoutInflater inflater = LayoutInflater.from(getContext());
            // The view is inflated with no parent, so its layout params are replaced below with
            // full width and a 75 dp height; at density 3.0 that is 225 px.
            convertView = inflater.inflate(resource, null);

            try {
                int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, getContext().getResources().getDisplayMetrics());
                convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            } catch (Exception ex) {
                // Keep the inflated layout params if the height can't be applied
            }
        }
        return convertView;
    }

    protected View getListingHeaderView(View oldView) {
        View convertView = oldView;
        // A recycled row or any other view without the group container id is replaced by a freshly
        // inflated section header.
        if (convertView == null || convertView.getId() != R.id.template_forms_listing_item_group_container) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.template_forms_listing_section, null);
        }
        return convertView;
    }
}
