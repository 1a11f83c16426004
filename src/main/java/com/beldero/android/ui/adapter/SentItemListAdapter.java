/*
 * Binds each cached form instance to a sent-items row. A row is inflated and fixed at 75 dp high
 * only when the list offers no recycled view, and every call rebinds the selection background,
 * account color bar, title, date and icon. Unlike the other listings, the date shown is the item's
 * submitted date. Content descriptions come from the item name with spaces turned into
 * underscores, with a suffix for each child view.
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

public class SentItemListAdapter extends ListingScrollingAdapter <CachedFormInstance> {

    /**
     * Used only for the background color resources; the cast requires the fragment's activity to
     * be a BelderoBasePage.
     */
    private BelderoBasePage _activity;

    public SentItemListAdapter(BelderoBaseFragment fragment, int resourceId, List<CachedFormInstance> items) {
        super(fragment.getActivity(), resourceId, items);

        // Stores the caller's list reference in the inherited field.
        _items = items;
        _activity = (BelderoBasePage)fragment.getActivity();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            convertView = vi.inflate(R.layout.template_sent_listing_item, parent, false);

            try {
                // 75 dp is scaled by screen density, so a density of 3.0 gives 225 px; any
                // fraction is dropped by the int cast.
                int rowHeightInDpi = 75;
                DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rowHeightInDpi,displayMetrics);
                // Rows of an AbsListView need this LayoutParams type, with the width filling the
                // list.
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        (int)px);
                convertView.setLayoutParams(layoutParams);
            }
            catch (Exception ex)
            {
                //Bad Things Have Happened
            }
        }

        // When the item is null, the row is returned unchanged, which for a recycled row means its
        // old contents stay.
        CachedFormInstance item = getItem(position);

        if(item != null)
        {

            // Both branches set a color because recycled rows may carry an earlier item's
            // selection background.
            if (item.isSelected) {
                convertView.setBackgroundColor(_activity.getResources().getColor(R.color.generic_list_view_item_selected_background_color));
            }
            else{
                convertView.setBackgroundColor(_activity.getResources().getColor(R.color.generic_list_view_item_background_color));

            }

            // Spaces become underscores; this text is the prefix for the content descriptions of
            // the color bar, title and icon.
            String itemName = item.name.replace(" ", "_") ;
            convertView.setContentDescription(itemName);

            View colorBar = convertView.findViewById(R.id.template_sent_listing_item_color_bar);
            colorBar.setBackgroundColor(ColorRGBStringToColorConverter.convert(item.instanceAccountColor, ColorRGBStringToColorConverter.DefaultColorType.fontColor));
            colorBar.setContentDescription(String.format(Locale.ENGLISH,"%s_Account_Color", itemName));

            TextView title = convertView.findViewById(R.id.template_sent_listing_item_title);
            title.setText(item.name);
            title.setContentDescription(String.format(Locale.ENGLISH,"%s_Title", itemName));

            TextView last_modified = ((TextView) convertView.findViewById(R.id.template_sent_listing_item_last_modified));
            // The label shares the last-modified view id, but here it shows submittedDate rather
            // than lastUpdated.
            last_modified.setText(DateExtensions.toLongDateTimeStyle1String(item.submittedDate));

            IconImageView icon = convertView.findViewById(R.id.template_sent_listing_item_icon);
            setListIcon(icon , item.getIcons(), item.getIconUri());
            // The tag is reset on every bind so a recycled icon holds the current row's position.
            icon.setTag(position);
            icon.setContentDescription(String.format(Locale.ENGLISH,"%s_Icon", itemName));
        }

        return convertView;
    }

}
