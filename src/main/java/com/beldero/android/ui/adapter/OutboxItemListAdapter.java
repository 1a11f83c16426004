/*
 * Binds each cached form instance to an outbox row. A row is inflated only when the list has no
 * recycled view, and every call rebinds the selection background, account color bar, title,
 * last-updated time and a status area. The status area has three states: submitting, failed with
 * an error message, or idle. Each state sets the visibility of the status text, the error icon and
 * the normal icon, so a recycled row never keeps the previous item's state.
 */
package com.beldero.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.IconImageView;
import com.beldero.android.ui.common.BelderoBaseFragment;
import com.beldero.android.ui.common.BelderoBasePage;

import java.util.List;
import java.util.Locale;

public class OutboxItemListAdapter extends ListingScrollingAdapter <CachedFormInstance>{

    /**
     * Used only to resolve the background color resources; the cast requires the fragment's
     * activity to be a BelderoBasePage.
     */
    private BelderoBasePage _activity;

    public OutboxItemListAdapter(BelderoBaseFragment fragment, int resourceId, List<CachedFormInstance> items) {
        super(fragment.getActivity(), resourceId, items);

        _items = items;
        _activity = (BelderoBasePage)fragment.getActivity();
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // The item is read before inflating, but it is used only after the row is ready; a null
        // item leaves the row as it is.
        CachedFormInstance item = getItem(position);
        LayoutInflater vi;

        if (convertView == null) {
            vi = LayoutInflater.from(getContext());
            convertView = vi.inflate(R.layout.template_outbox_listing_item, parent, false);
        }

        if(item != null)
        {

            // Both branches set a color because a recycled row may still show the previous item's
            // selection background.
            if (item.isSelected) {
                convertView.setBackgroundColor(_activity.getResources().getColor(R.color.generic_list_view_item_selected_background_color));
            }
            else{
                convertView.setBackgroundColor(_activity.getResources().getColor(R.color.generic_list_view_item_background_color));
            }

            // Spaces become underscores, and the result is the prefix for each child's content
            // description, for example "Trip_Report_Icon".
            String itemName = item.name.replace(" ", "_") ;
            convertView.setContentDescription(itemName);

            View colorBar = convertView.findViewById(R.id.template_outbox_listing_item_color_bar);
            colorBar.setBackgroundColor(ColorRGBStringToColorConverter.convert(item.instanceAccountColor, ColorRGBStringToColorConverter.DefaultColorType.fontColor));
            colorBar.setContentDescription(String.format(Locale.ENGLISH,"%s_Account_Color", itemName));

            TextView title = convertView.findViewById(R.id.template_outbox_listing_item_title);
            title.setText(item.name);
            title.setContentDescription(String.format(Locale.ENGLISH,"%s_Title", itemName));

            TextView last_modified = ((TextView) convertView.findViewById(R.id.template_outbox_listing_item_last_modified));
            last_modified.setText(DateExtensions.toLongDateTimeStyle1String(item.lastUpdated));


            TextView status = convertView.findViewById(R.id.template_outbox_listing_item_status);
            ImageView errorIcon = convertView.findViewById(R.id.template_outbox_listing_item_error_icon);
            IconImageView icon = convertView.findViewById(R.id.template_outbox_listing_item_icon);

            // The icon is set even when the error branch below hides it, so it is ready once the
            // error clears.
            setListIcon(icon , item.getIcons(), item.getIconUri());

            // The tag is refreshed on each bind so a recycled icon always carries the current
            // position.
            icon.setTag(position);
            icon.setContentDescription(String.format(Locale.ENGLISH,"%s_Icon", itemName));

            // Submitting takes precedence: an item that is submitting and also has an errorMessage
            // shows "Submitting" with its normal icon, not the error.
            if (item.submitting) {
                status.setText(R.string.Submitting);
                status.setVisibility(View.VISIBLE);
                errorIcon.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }
            else if (!StringExtensions.isNullOrEmpty(item.errorMessage)) {
                status.setText(item.errorMessage);
                status.setVisibility(View.VISIBLE);

                errorIcon.setVisibility(View.VISIBLE);
                icon.setVisibility(View.GONE);
            }
            else {
                // The text is cleared as well as hidden, so stale status text cannot reappear if
                // later code makes it visible.
                status.setText(StringExtensions.empty());
                status.setVisibility(View.GONE);

                errorIcon.setVisibility(View.GONE);
                icon.setVisibility(View.VISIBLE);
            }

        }

        return convertView;
    }

}
