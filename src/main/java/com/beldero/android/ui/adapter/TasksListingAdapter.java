/*
 * Adapts a mixed list of group headers and tasks into RecyclerView rows: each entry's runtime type
 * picks both its view type and its layout, and binding fills the matching holder. Group headers
 * show a themed title. Task rows show a colour bar, an unread badge, a title, a creation line, an
 * icon and an optional action button. Theme colours and the branding flag come from a Hilt entry
 * point on each bind, and row taps and action-button taps go to two separate callbacks. Binding
 * also records where each task was last shown.
 */
package com.beldero.android.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.android.R;
import com.beldero.android.converters.ColorRGBStringToColorConverter;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ItemGroup;
import com.beldero.android.core.model.Task;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.IconImageView;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class TasksListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Captured in onCreateViewHolder and used later by onBindViewHolder, so binding relies on at
     * least one holder having been created first.
     */
    private Context context;
    private TaskListingItemDelegate delegate;

    /**
     * Holds ItemGroup and Task objects; any other type is treated as a task row by getItemViewType
     * and would fail its Task cast when bound.
     */
    public List<Object> items;
    /**
     * Maps a task id to the adapter position where that task was last bound, so it only covers
     * tasks that have been bound so far.
     */
    public HashMap<String, Integer> itemToTaskMapping;
    public IItemClickListener itemClickListener;

    public TasksListingAdapter(List<Object> items, IItemClickListener itemClickListener, TaskListingItemDelegate delegate) {
        this.delegate = delegate;
        this.items = items;
        this.itemClickListener = itemClickListener;

        itemToTaskMapping = new HashMap<>();

        // Stable ids let RecyclerView match rows across data changes, using the hashes from
        // getItemId.
        setHasStableIds(true);
    }

    /**
     * View type 0 is a group header and 1 is a task row; onCreateViewHolder and onBindViewHolder
     * switch on these same two values.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.size() < position) return 0;
        Object item = items.get(position);
        if(item instanceof ItemGroup)
            return 0;
        else
            return 1;
    }

    /**
     * Derives the id from the header's group name or the task's id, so two headers with the same
     * name share an id.
     */
    @Override
    public long getItemId(int position) {
        if (items.size() < position) return 0;
        Object item = items.get(position);
        int type = getItemViewType(position);
        String text;

        switch (type) {
            case 0:
                ItemGroup group = (ItemGroup) item;
                if (group == null) return 0;
                text = group.groupName;
                break;
            case 1:
                Task task = (Task) item;
                if (task == null) return 0;
                text = task.id;
                break;
            default:
                return 0;
        }

        // String.hashCode is deterministic, so the same group name or task id gives the same id on
        // every call.
        return text.hashCode();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here for use by onBindViewHolder, where it reads string resources and reaches the
        // Hilt entry point.
        context = parent.getContext();
        View itemView;
        switch (viewType) {
            case 0:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.template_forms_listing_section, parent, false);
                return new TasksListingAdapter.ViewHolderSection(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.template_tasks_listing_item, parent, false);
                return new TasksListingAdapter.ViewHolderItem(itemView);
        }
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The entry point is resolved from the application context on every bind, so theme and
        // config values always reflect the current singletons.
        TasksListingAdapterEntryPoint entryPoint = EntryPointAccessors
                .fromApplication(context.getApplicationContext(), TasksListingAdapterEntryPoint.class);
        IUIThemeHelper uiThemeHelper = entryPoint.uIThemeHelper();
        IConfigService configService = entryPoint.configService();

        if (items.size() < position) return;
        Object item = items.get(position);

        // The holder's own type is used rather than recomputing it, so the cast below always
        // matches the holder that was inflated.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                TasksListingAdapter.ViewHolderSection section = ((TasksListingAdapter.ViewHolderSection) holder);
                ItemGroup group = (ItemGroup) item;
                section.title.setText(group.groupName);
                section.title.setTextColor(uiThemeHelper.listingHeadingColor());
                // Spaces become underscores to form a test-friendly description, for example "Open
                // Items" becomes "Open_Items".
                section.itemView.setContentDescription(group.groupName.replace(" ", "_"));
                break;
            case 1:
                final TasksListingAdapter.ViewHolderItem itemHandler = ((TasksListingAdapter.ViewHolderItem) holder);
                final Task item1 = (Task) item;
                // Records the position at the moment of binding, so it can go stale if items move
                // without a rebind.
                itemToTaskMapping.put(item1.id, position);
                Locale locale = Locale.ENGLISH;
                // This underscored name is the stem for each child description, for example "My
                // Task" gives "My_Task_Title", "My_Task_Icon" and "My_Task_State".
                String title = item1.name.replace(" ", "_");
                itemHandler.itemView.setContentDescription(String.format("%s", title));

                int color = ColorRGBStringToColorConverter.convert(item1.formAccountColor, ColorRGBStringToColorConverter.DefaultColorType.fontColor);
                itemHandler.colorBar.setBackgroundColor(color);
                itemHandler.colorBar.setContentDescription(String.format(locale, "%s_Account_Color", title));

                //handling unread state
                itemHandler.state.setTypeface(null, Typeface.BOLD);
                // Rows start out bold with a visible badge, and the final else resets them,
                // because a recycled holder may still carry the styling of an earlier unread task.
                itemHandler.title.setTypeface(null, Typeface.BOLD);
                // Branded builds keep the colours from the layout; other builds take label colours
                // from the theme helper.
                if(!configService.isCorporateBrandingBuild()) {
                    itemHandler.title.setTextColor(uiThemeHelper.labelTextColor());
                    itemHandler.createdDate.setTextColor(uiThemeHelper.labelTextColor());
                }
                itemHandler.state.setVisibility(View.VISIBLE);
                if(item1.state == Enums.ItemState.Inserted) {
                    itemHandler.state.setText(context.getResources().getString(R.string.ListingPrefixWordNew));
                    itemHandler.state.setContentDescription(String.format(locale, "%s_State", title));
                }
                else if(item1.state == Enums.ItemState.Updated) {
                    itemHandler.state.setText(context.getResources().getString(R.string.ListingPrefixWordUpdated));
                    itemHandler.state.setContentDescription(String.format(locale, "%s_State", title));
                }
                else {
                    // Tasks that are neither Inserted nor Updated count as read: the badge is
                    // hidden and both texts go back to normal weight.
                    itemHandler.state.setText("");
                    itemHandler.state.setVisibility(View.GONE);
                    itemHandler.state.setTypeface(null, Typeface.NORMAL);
                    itemHandler.title.setTypeface(null, Typeface.NORMAL);
                }

                // pass the title and info to the view
                itemHandler.title.setText(item1.name);
                itemHandler.title.setContentDescription(String.format(locale, "%s_Title", title));

                // Builds "<created label> <short date> <time> <suffix>", where the suffix is " -
                // initiator" when an initiator is present and empty otherwise, leaving a trailing
                // space in that case.
                String dateString = String.format("%s %s %s %s", itemHandler.itemView.getContext().getResources().getString(R.string.tasks_listing_created_text), DateExtensions.toShortDateString(item1.created), DateExtensions.toTimeString(item1.created), !StringExtensions.isNullOrEmpty(item1.initiator) ? String.format(" - %s", item1.initiator) : StringExtensions.empty());
                itemHandler.createdDate.setText(dateString);

                itemHandler.icon.loadImageFromUri(item1.getIconUri());
                itemHandler.icon.setContentDescription(String.format(locale, "%s_Icon", title));

                // The button is shown only when at least one outcome choice exists; a null
                // outcomeChoices hides it.
                if (item1.outcomeChoices != null && item1.outcomeChoices.outcomeChoiceField.size() > 0) {
                    itemHandler.actionButton.setVisibility(View.VISIBLE);
                    itemHandler.actionButton.setTextColor(uiThemeHelper.taskActionButtonColor());
                } else {
                    itemHandler.actionButton.setVisibility(View.GONE);
                }

                // The listener captures this bind's task, date line and position; the delegate
                // receives the date line as its metaData argument.
                itemHandler.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (delegate != null)
                            delegate.handleTaskActionButtonClicked(item1, item1.getTitle(), dateString, position);
                    }
                });
                // Uses the position captured at bind time, not the holder's current position.
                itemHandler.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onClick(v, position);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Receives the tapped row view and its bound position.
     */
    public interface IItemClickListener {
        void onClick(View v, int position);
    }

    /**
     * Notified when a task row's action button is tapped, with the task, its title, the creation
     * line and the row position.
     */
    public interface TaskListingItemDelegate {
        void handleTaskActionButtonClicked(Task task, String title, String metaData, int position);
    }

    /**
     * Lets this adapter, which is not injected itself, pull singleton-scoped services from the
     * Hilt graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface TasksListingAdapterEntryPoint {
        IUIThemeHelper uIThemeHelper();

        IConfigService configService();
    }

    /**
     * Holds the child views of one task row, looked up once per inflation so binding avoids
     * repeated findViewById calls.
     */
    class ViewHolderItem extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView createdDate;
        public IconImageView icon;
        public View colorBar;
        public Button actionButton;
        TextView state;

        public ViewHolderItem(View itemView) {
            super(itemView);
            colorBar = itemView.findViewById(R.id.template_task_listing_item_color_bar);
            title = (TextView) itemView.findViewById(R.id.template_task_listing_item_title);
            createdDate = (TextView) itemView.findViewById(R.id.template_task_listing_item_created_date);
            icon = (IconImageView) itemView.findViewById(R.id.view_task_listing_logo);
            actionButton = itemView.findViewById(R.id.template_task_listing_action_button);
            state = itemView.findViewById(R.id.template_task_listing_item_state);
        }
    }

    /**
     * Holds the single title view of a group header row.
     */
    class ViewHolderSection extends RecyclerView.ViewHolder {
        public TextView title;

        public ViewHolderSection(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.template_forms_listing_item_group_title);
        }
    }
}
