/*
 * Feeds a RecyclerView from a flat mixed list: ItemGroup entries become section headers (view type
 * 0) and every other entry is cast to Form and shown as a form row (view type 1). Theme colours
 * and config are fetched at bind time from the application's Hilt singleton component through an
 * entry point, not injected. Form rows show a state label, title, description, icon, account
 * colour bar and favourite star. Tapping the star, or a swipe passed to onFavouriteSwipe, redraws
 * the star and calls the favourite listener, and tapping the row calls the item click listener
 * with its position. The first letter of each entry also feeds the fast scroller's bubble.
 */
package com.beldero.android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.ItemGroup;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.IFormFavoriteListener;
import com.beldero.android.ui.code.IconImageView;
import com.beldero.android.ui.control.RecyclerViewFastScroller;
import com.beldero.android.ui.fragment.FormsListingFragment;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.util.List;
import java.util.Locale;

public class FormsListingScrollingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    /**
     * The caller's list is held by reference, and its indexes are the adapter positions used by
     * every method below.
     */
    public List<Object> items;
    public IItemClickListener itemClickListener;
    /**
     * Set in onCreateViewHolder from the parent's context; binding and star toggling read it, so
     * they rely on a holder having been created first.
     */
    private Context context;
    private FormsListingFragment formsListingFragment;
    private IFormFavoriteListener formFavoriteListener;

    @Override
    public String getTextToShowInBubble(int pos) {
        // Groups give their groupName and all other entries are cast to Form. For example, a form
        // named "Audit" shows "A", and a null or empty title shows an empty bubble.
        Object object = items.get(pos);
        String title;

        if(object instanceof ItemGroup) {
            title = ((ItemGroup)object).groupName;
        } else {
            title = ((Form)object).name;
        }

        if (StringExtensions.isNullOrEmpty(title)) {
            return StringExtensions.empty();
        }

        return Character.toString(title.charAt(0));
    }

    /**
     * Lets this adapter, which Hilt does not construct, reach the singleton theme helper and
     * config service.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface FormsListingAdapterEntryPoint {
        IUIThemeHelper uIThemeHelper();

        IConfigService configService();
    }

    public FormsListingScrollingAdapter(List<Object> items, FormsListingFragment f, IItemClickListener listener, IFormFavoriteListener formFavoriteListener) {
        this.items = items;
        this.formsListingFragment = f;
        this.itemClickListener = listener;
        this.formFavoriteListener = formFavoriteListener;
        // With stable ids off, RecyclerView does not treat getItemId values as lasting identities.
        setHasStableIds(false);
    }

    @Override
    public int getItemViewType(int position) {
        // These type numbers must match the branches in onCreateViewHolder and onBindViewHolder.
        Object object = items.get(position);
        if(object instanceof ItemGroup) {
            return 0;
        } else {
            return 1;
        }
    }

    public long getItemId(int position) {
        if(items.size() < position)
            return 0;
        Object object = items.get(position);
        String id;
        switch (getItemViewType(position)){
            case 0:
                ItemGroup itemGroup = (ItemGroup)object;
                if(itemGroup == null)
                    return 0;
                id = itemGroup.groupName;
                break;

            case 1:
                Form form = (Form)object;
                if(form == null)
                    return 0;
                id = form.id;
                break;
            default:
                return 0;

        }

        // The id is the String hash of the group name or form id, so entries with the same text
        // get the same id.
        return id.hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for binding and star drawing, which use its application context for the Hilt
        // entry point and for string resources.
        context = parent.getContext();
        View v;
        if (viewType == 0) //viewType 0 is for groups/section
        {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_forms_listing_section, parent, false);
            return new ViewHolderSection(v);
        } else {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.template_forms_listing_item, parent, false);
            return new ViewHolderItem(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The entry point is looked up again on every bind, and each lookup returns the singleton
        // component's instances.
        FormsListingAdapterEntryPoint entryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(), FormsListingAdapterEntryPoint.class);
        final IUIThemeHelper uIThemeHelper = entryPoint.uIThemeHelper();
        final IConfigService configService = entryPoint.configService();
        final Object object = items.get(position);
        switch (holder.getItemViewType()) {
            case 0:
                ViewHolderSection viewHolderSection = (ViewHolderSection) holder;
                ItemGroup itemGroup = (ItemGroup)object;

                viewHolderSection.title.setText(itemGroup.groupName);
                viewHolderSection.title.setTextColor(uIThemeHelper.listingHeadingColor());
                // Spaces become underscores in accessibility descriptions; for example, "Site
                // Checks" becomes "Site_Checks".
                viewHolderSection.itemView.setContentDescription(itemGroup.groupName.replace(" ", "_"));
                break;
            case 1:
                final ViewHolderItem item = (ViewHolderItem) holder;
                final Form itemm = (Form)object;
                if (itemm == null)
                    return;
                // The underscored form name starts every content description on this row; for
                // example, "Daily Log" gives "Daily_Log_Title", "Daily_Log_State",
                // "Daily_Log_Icon" and so on.
                final Object[] contentDescriptionArgs = {itemm.name.replace(" ", "_")};
                int colorBar = ColorRGBStringToColorConverter.convert(itemm.formAccountColor, ColorRGBStringToColorConverter.DefaultColorType.fontColor);
                item.colorBar.setBackgroundColor(colorBar);
                item.colorBar.setContentDescription(String.format(Locale.ENGLISH,"%s_Account_Color", contentDescriptionArgs));

                // Both labels start bold and go back to normal only for forms that are neither
                // Inserted nor Updated, so each rebind of a recycled holder resets the weight.
                item.state.setTypeface(null, Typeface.BOLD);
                item.title.setTypeface(null, Typeface.BOLD);
                // In corporate branding builds the title is never recoloured here, so it keeps the
                // colour from its layout.
                if (!configService.isCorporateBrandingBuild())
                item.title.setTextColor(uIThemeHelper.labelTextColor());
                item.state.setVisibility(View.VISIBLE);

                if (itemm.state == Enums.ItemState.Inserted) {
                    item.state.setText(context.getResources().getString(R.string.ListingPrefixWordNew));
                    item.state.setContentDescription(String.format(Locale.ENGLISH,"%s_State", contentDescriptionArgs));
                } else if (itemm.state == Enums.ItemState.Updated) {
                    item.state.setText(context.getResources().getString(R.string.ListingPrefixWordUpdated));
                    item.state.setContentDescription(String.format(Locale.ENGLISH,"%s_State", contentDescriptionArgs));
                } else {
                    item.state.setText("");
                    item.state.setVisibility(View.GONE);
                    item.state.setTypeface(null
                            , Typeface.NORMAL);
                    item.title.setTypeface(null, Typeface.NORMAL);
                }

                item.title.setText(itemm.name);
                item.title.setContentDescription(String.format(Locale.ENGLISH,"%s_Title", contentDescriptionArgs));

                // description is read without a null check, so each Form is expected to carry a
                // non-null description.
                if (!itemm.description.isEmpty()) {
                    item.description.setVisibility(View.VISIBLE);
                    item.description.setText(itemm.description);
                    item.description.setContentDescription(String.format(Locale.ENGLISH,"%s_Description", contentDescriptionArgs));
                } else {
                    item.description.setVisibility(View.GONE);
                    if (item.state.getVisibility() == View.GONE)
                        item.state.setVisibility(View.GONE);
                }


                // getIcons is used when it starts with "Icon"; otherwise getIconUri is used
                // instead.
                setListIcon(item.icon, itemm.getIcons(), itemm.getIconUri());
                toggleFavoriteStarImage(item, itemm.favourite);
                // The star listener is replaced on every bind and captures this bind's form. It
                // redraws the star from the opposite of the form's current favourite flag, then
                // asks the favourite listener to toggle that form.
                item.favStar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        toggleFavoriteStarImage(item, !itemm.favourite);
                        formFavoriteListener.toggleFormFavoriteStatus(itemm);
                    }
                });
                item.icon.setContentDescription(String.format(Locale.ENGLISH,"%s_Icon", contentDescriptionArgs));
                item.itemView.setContentDescription(contentDescriptionArgs[0].toString());
                // The click listener captures the position from bind time, so it reports that
                // position until the holder is bound again.
                item.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onClick(view, position);
                    }
                });

                break;
        }
    }

    public void onFavouriteSwipe(RecyclerView.ViewHolder vh){
        // The holder must be a form row, because the entry is cast to Form and the holder to
        // ViewHolderItem.
        Form item = (Form)items.get(vh.getAdapterPosition());
        toggleFavoriteStarImage((ViewHolderItem) vh, !item.favourite);
        formFavoriteListener.toggleFormFavoriteStatus(item);
    }

    public FormsListingFragment getFragment() {
        return formsListingFragment;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    class ViewHolderSection extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolderSection(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.template_forms_listing_item_group_title);
        }
    }

    /**
     * Looks up each view of a form row once, so binding can set them without searching the layout
     * again.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {
        public View colorBar;
        public TextView title;
        public TextView description;
        public IconImageView icon;
        private TextView state;
        private ImageView favStar;

        public ViewHolderItem(View itemView) {
            super(itemView);
            colorBar = itemView.findViewById(R.id.template_forms_listing_item_color_bar);
            title = (TextView) itemView.findViewById(R.id.template_forms_listing_item_title);
            description = (TextView) itemView.findViewById(R.id.template_forms_listing_item_desc);
            icon = (IconImageView) itemView.findViewById(R.id.template_forms_listing_logo);
            state = (TextView) itemView.findViewById(R.id.template_forms_listing_item_state);
            favStar= (ImageView) itemView.findViewById(R.id.template_forms_listing_fav_star);
        }
    }

    /**
     * A favourite gets a filled star tinted with the enabled-button colour; otherwise the star is
     * an outline tinted with the label colour.
     */
    private void toggleFavoriteStarImage(ViewHolderItem item, boolean isEnable) {
        FormsListingAdapterEntryPoint entryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(), FormsListingAdapterEntryPoint.class);
        final IUIThemeHelper uIThemeHelper = entryPoint.uIThemeHelper();
        if (isEnable) {
            item.favStar.setImageResource(R.drawable.star_filled);
            item.favStar.setColorFilter(uIThemeHelper.buttonEnabledColor());
        } else {
            item.favStar.setImageResource(R.drawable.star_outline);
            item.favStar.setColorFilter(uIThemeHelper.labelTextColor());
        }
    }

    private void setListIcon(IconImageView imageViewIcon, String primaryIcon, String secondaryIcon) {
        // The secondary source is used when the primary is null, is the same instance as
        // StringExtensions.empty(), or does not start with "Icon". For example, a primary of
        // "Report" falls through to the secondary.
        setListIcon(imageViewIcon, primaryIcon == null || primaryIcon == StringExtensions.empty() || !primaryIcon.startsWith("Icon") ? secondaryIcon : primaryIcon);
    }

    protected void setListIcon(IconImageView imageViewIcon, String iconSource) {
        // Sources starting with "Icon" are bundled drawables looked up by their lowercased name,
        // so "IconForm" becomes "iconform"; anything else is loaded by the view as a URI. A null
        // source throws a NullPointerException here.
        if (iconSource.startsWith("Icon")) {
            int resId = imageViewIcon.getContext().getResources().getIdentifier(iconSource.toLowerCase(), "drawable", imageViewIcon.getContext().getPackageName());
            imageViewIcon.setImageResource(resId);
        } else {
            imageViewIcon.loadImageFromUri(iconSource);
        }
    }

    /**
     * Implemented by the host to react to a row tap, receiving the adapter position from bind
     * time.
     */
    public interface IItemClickListener {
        public void onClick(View view, int position);
    }
}
