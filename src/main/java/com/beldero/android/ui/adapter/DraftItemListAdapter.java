/*
 * Binds each cached form instance to a draft-listing row. A row is inflated and fixed at 75 dp
 * high only when the list has no recycled view to offer, and every call then rebinds the
 * background, color bar, title, last-modified time and icon from the item at that position. Each
 * child view gets a content description built from the item name with spaces turned into
 * underscores; for example, "Trip Report" labels its title "Trip_Report_Title".
 */
package com.beldero.android.ui.adapter;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.ui.code.IconImageView;
import com.beldero.android.ui.common.BelderoBaseFragment;
import com.beldero.android.ui.common.BelderoBasePage;

import java.util.List;
import java.util.Locale;

public class DraftItemListAdapter extends ListingScrollingAdapter <CachedFormInstance> {

    /**
     * Taken from the fragment's activity and used only for the background color resources; the
     * cast requires the fragment to be hosted in a BelderoBasePage, otherwise construction throws
     * ClassCastException.
     */
    private BelderoBasePage _activity;

    public DraftItemListAdapter(BelderoBaseFragment fragment, int resourceId, List<CachedFormInstance> items) {
        super(fragment.getActivity(),  resourceId, items);
        _activity = (BelderoBasePage)fragment.getActivity();
        // Keeps the caller's list reference in the inherited field, so getItems hands back that
        // same list.
        _items = items;
    }

    @Override
    public List<CachedFormInstance> getItems() {
        return _items;
    }

    /**
     * A null convertView means there is no recycled row, so a new one is inflated; otherwise the
     * old row is reused and only its contents are rebound below.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            convertView = vi.inflate(R.layout.template_drafts_listing_item, parent, false);

            try {
                // The row height is given in dp and converted by screen density, so on a density
                // of 2.625 the 75 dp become 196.875 px, truncated to 196 by the int cast.
                int rowHeightInDpi = 75;
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowHeightInDpi,displayMetrics);
                // Rows of an AbsListView need this LayoutParams type; the width fills the list.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 
                        (int)px);
                convertView.setLayoutParams(layoutParams);
            } 
            catch (Exception ex) 
            {
                
            }
        }
        // When the item is null the view is returned as it is, so a recycled row keeps whatever it
        // showed before.
        CachedFormInstance item = getItem(position);

        if(item != null)
        {

            // Both branches set a color because a recycled row may still carry the previous item's
            // selection background.
            if (item.isSelected) {
                convertView.setBackgroundColor(_activity.getResources().getColor(R.color.generic_list_view_item_selected_background_color));
            }
            else{
                convertView.setBackgroundColor(_activity.getResources().getColor(R.color.generic_list_view_item_background_color));

            }

            // Every space in the name becomes an underscore, and this text is the prefix of every
            // content description set below.
            String itemName = item.name.replace(" ", "_") ;
            convertView.setContentDescription(itemName);

            View colorBar = convertView.findViewById(R.id.template_drafts_listing_item_color_bar);
            colorBar.setBackgroundColor(ColorRGBStringToColorConverter.convert(item.instanceAccountColor, ColorRGBStringToColorConverter.DefaultColorType.fontColor));
            colorBar.setContentDescription(String.format(Locale.ENGLISH,"%s_Account_Color", itemName));

            TextView title = convertView.findViewById(R.id.template_drafts_listing_item_title);
            title.setText(item.name);
            title.setContentDescription(String.format(Locale.ENGLISH,"%s_Title", itemName));

            TextView last_modified = ((TextView) convertView.findViewById(R.id.template_drafts_listing_item_last_modified));
            last_modified.setText(DateExtensions.toLongDateTimeStyle1String(item.lastUpdated));

            IconImageView icon = convertView.findViewById(R.id.template_drafts_listing_item_icon);
            setListIcon(icon ,item.getIcons(), item.getIconUri());
            // Re-tagged on every bind so a recycled icon never keeps the position of the row it
            // came from.
            icon.setTag(position);
            icon.setContentDescription(String.format(Locale.ENGLISH,"%s_Icon", itemName));
        }

        return convertView;
    }

}
