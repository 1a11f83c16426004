/*
 * Binds cached form instances to rows of an outbox list, showing each form's account colour bar,
 * bold title, last-updated time, status line and icon. Rows also forward taps to an optional
 * listener and forward swipe gestures to the owning fragment. The adapter's Context is captured
 * when the first view holder is created, and binding and status updates depend on that having
 * happened. Theme and config helpers come from the Hilt singleton component through an entry point
 * rather than by injection.
 */
package com.beldero.android.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.beldero.android.R
import com.beldero.android.converters.ColorRGBStringToColorConverter
import com.beldero.android.core.contract.IConfigService
import com.beldero.android.core.contract.IUIThemeHelper
import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.ItemGroup
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.extension.toLongDateTimeStyle1String
import com.beldero.android.ui.code.IconImageView
import com.beldero.android.ui.fragment.OutboxListingFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Locale

class OutboxListingScrollingAdapter(
    private val fragment: OutboxListingFragment,
    private var items: List<Any>,
    private val itemClickListener: IItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigned from the parent in onCreateViewHolder; reading it before any holder exists throws,
     * because it is lateinit.
     */
    private lateinit var context: Context
    val selectedItems: List<Any> = ArrayList()

    /**
     * Gives this adapter, which Hilt does not construct, access to the singleton-scoped theme
     * helper and config service.
     */
    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface OutboxListingEntryPoint {
        fun uiThemeHelper(): IUIThemeHelper

        fun configService(): IConfigService
    }

    init {
        setHasStableIds(false)
    }

    /**
     * ItemGroup entries map to type 0 and everything else to 1, but onBindViewHolder fills in only
     * type 1 rows.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ItemGroup -> 0
        else -> 1
    }

    /**
     * Positions past the end give 0. Type 1 rows give the hash of the BaseForm id, and other rows
     * hash null, which also gives 0. Stable ids are switched off, so RecyclerView does not rely on
     * these values.
     */
    override fun getItemId(position: Int): Long {
        if (items.size <= position) {
            return 0
        }
        val item = items[position]
        return (when (getItemViewType(position)) {
            1 -> (item as BaseForm).id
            else -> null
        }.hashCode()).toLong()
    }

    fun getItems(): List<CachedFormInstance> = items as List<CachedFormInstance>

    /**
     * Swaps in the whole list and redraws every row without diffing.
     */
    fun updateItems(items: List<CachedFormInstance>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context)
            .inflate(R.layout.template_outbox_listing_item, parent, false)
        return ViewHolderItem(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The entry point is looked up again on every bind through the application context.
        val entryPoint = EntryPointAccessors
            .fromApplication(context, OutboxListingEntryPoint::class.java)
        val themeHelper = entryPoint.uiThemeHelper()
        val configService = entryPoint.configService()

        val dataObject = items[position]
        if (holder.itemViewType == 1) {
            val viewHolderItem = holder as ViewHolderItem
            val instance = dataObject as CachedFormInstance
            // Spaces become underscores so each content description is a single token: a name of
            // "Site Check" yields "Site_Check_Title". A null name is formatted as "null".
            val formattedProfileNameForTest = instance.name?.replace(" ", "_")

            // Fill account color tag
            viewHolderItem.colorBar.setBackgroundColor(
                ColorRGBStringToColorConverter.convert(
                    instance.instanceAccountColor,
                    ColorRGBStringToColorConverter.DefaultColorType.fontColor
                )
            )

            // Set account color tag text
            viewHolderItem.colorBar.contentDescription = String.format(
                Locale.ENGLISH, "%s_Account_Color", formattedProfileNameForTest
            )

            viewHolderItem.title.setTypeface(null, Typeface.BOLD)
            // The title colour comes from the theme only in non-branded builds; branded builds
            // keep whatever colour the view already has.
            if (!configService.isCorporateBrandingBuild()) {
                viewHolderItem.title.setTextColor(themeHelper.labelTextColor())
            }
            viewHolderItem.title.text = instance.name

            // Set Item title description
            viewHolderItem.title.contentDescription =
                String.format(Locale.ENGLISH, "%s_Title", formattedProfileNameForTest)

            viewHolderItem.lastModified.text =
                instance.lastUpdated.toLongDateTimeStyle1String()

            setItemStatus(instance, viewHolderItem)
            // The instance's icons value is used only when it starts with "Icon"; otherwise
            // iconUri is used, and it must be non-null or the call throws.
            setListIcon(
                viewHolderItem.icon,
                instance.icons,
                instance.iconUri!!
            )
            // Tags the icon with the position it was bound at.
            viewHolderItem.icon.tag = position

            // Set the Item icon description
            viewHolderItem.icon.contentDescription =
                String.format(Locale.ENGLISH, "%s_Icon", formattedProfileNameForTest)

            viewHolderItem.itemView.setBackgroundColor(
                context.resources.getColor(R.color.generic_list_view_item_background_color)
            )

            // The position is read when the tap happens, not at bind time, so rows that move after
            // binding still report their current index.
            viewHolderItem.itemView.setOnClickListener { view ->
                itemClickListener?.onClick(view, viewHolderItem.adapterPosition)
            }

            // Set the Item display name
            viewHolderItem.itemView.contentDescription = formattedProfileNameForTest
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * There are three states, and submitting takes priority over any error message. An empty or
     * null message shows the form icon only, while an error hides that icon and shows the message
     * and the error icon. Each branch sets every visibility so that recycled rows carry no stale
     * state.
     */
    private fun setItemStatus(item: CachedFormInstance, viewHolderItem: ViewHolderItem) {
        if (item.submitting) {
            viewHolderItem.currentStatus.text = context.getText(R.string.Submitting)
            viewHolderItem.currentStatus.visibility = View.VISIBLE
            viewHolderItem.errorIcon.visibility = View.GONE
            viewHolderItem.icon.visibility = View.VISIBLE
        } else {
            when {
                item.errorMessage.isNullOrEmpty() -> {
                    viewHolderItem.currentStatus.text = ""
                    viewHolderItem.currentStatus.visibility = View.GONE
                    viewHolderItem.errorIcon.visibility = View.GONE
                    viewHolderItem.icon.visibility = View.VISIBLE
                }

                else -> {
                    viewHolderItem.currentStatus.text = item.errorMessage
                    viewHolderItem.currentStatus.visibility = View.VISIBLE
                    viewHolderItem.errorIcon.visibility = View.VISIBLE
                    viewHolderItem.icon.visibility = View.GONE
                }
            }
        }
    }

    private fun setListIcon(
        icon: IconImageView,
        customIconUrl: String?,
        defaultIconUrl: String
    ) {
        // For example, a custom value of "IconCamera" is used as is, while "custom.png" or null
        // falls back to the default URI.
        setListIcon(
            icon,
            if (customIconUrl.isNullOrEmpty() || !customIconUrl.startsWith("Icon")) defaultIconUrl
            else customIconUrl
        )
    }

    protected fun setListIcon(icon: IconImageView, iconUri: String) {
        // Names beginning with "Icon" are resolved as drawables by their lowercased name, so
        // "IconCamera" looks up drawable "iconcamera". Any other string is handed to
        // loadImageFromUri.
        if (iconUri.startsWith("Icon")) {
            icon.setImageResource(icon.context.resources.getIdentifier(
                iconUri.lowercase(),
                "drawable",
                icon.context.packageName
            ))
        } else {
            icon.loadImageFromUri(iconUri)
        }
    }

    /**
     * Looks up the child views once per inflated row so that binding reuses them.
     */
    inner class ViewHolderItem
    /**
     * Constructor.
     *
     * @param itemView the item view.
     */
        (itemView: View) :

        RecyclerView.ViewHolder(itemView) {
        val colorBar: View =
            itemView.findViewById(R.id.template_outbox_listing_item_color_bar)
        val title: TextView =
            itemView.findViewById(R.id.template_outbox_listing_item_title)
        val lastModified: TextView =
            itemView.findViewById(R.id.template_outbox_listing_item_last_modified)
        val currentStatus: TextView =
            itemView.findViewById(R.id.template_outbox_listing_item_status)
        val errorIcon: ImageView =
            itemView.findViewById(R.id.template_outbox_listing_item_error_icon)
        val icon: IconImageView = itemView.findViewById(R.id.template_outbox_listing_item_icon)
    }

    /**
     * Receives the tapped row view and its adapter position at click time.
     */
    interface IItemClickListener {
        /**
         * On item click.
         *
         * @param view the view pressed.
         * @param position the position.
         */
        fun onClick(view: View, position: Int)
    }

    /**
     * Delete swiped outbox item
     */
    fun onDeleteOutboxItemSwipe(viewHolder: RecyclerView.ViewHolder) {
        // Finds the swiped item by the holder's current adapter position and passes it to the
        // fragment. The adapter does not remove the item itself, so the list changes only when
        // updateItems is called.
        val dataObject = items[viewHolder.adapterPosition]
        val formInstance = dataObject as CachedFormInstance
        fragment.deleteSwipeOutboxItem(formInstance)
    }

    /**
     * Move back swiped outbox item
     */
    fun onMoveBackOutboxItemSwipe(viewHolder: RecyclerView.ViewHolder) {
        // This mirrors the delete path but asks the fragment to move the instance back instead.
        val dataObject = items[viewHolder.adapterPosition]
        val formInstance = dataObject as CachedFormInstance
        fragment.moveBackSwipeOutboxItem(formInstance)
    }

}
