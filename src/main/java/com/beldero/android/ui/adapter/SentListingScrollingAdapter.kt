/*
 * Shows sent form instances in a RecyclerView, binding each row from a CachedFormInstance as an
 * account color bar, a bold title, the submitted date and an icon. The owning SentListingFragment
 * supplies the list and can replace it through updateItems, which redraws every row. Swipe deletes
 * go back to that fragment, and row taps go to the optional click listener. The Context is
 * captured when a view holder is created and reused while binding, so binding relies on
 * RecyclerView creating holders first. Theme and config services are looked up through a Hilt
 * entry point on each bind.
 */
package com.beldero.android.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.beldero.android.ui.fragment.SentListingFragment

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import java.util.Locale

/**
 * ItemGroup entries map to the group type; any other entry maps to the item type.
 */
private const val VIEW_TYPE_GROUP = 0
private const val VIEW_TYPE_ITEM = 1

@SuppressLint("NotifyDataSetChanged")
class SentListingScrollingAdapter(
    private val fragment: SentListingFragment,
    private var items: List<Any>,
    private val itemClickListener: IItemClickListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, which RecyclerView only calls with a
     * holder it has already created.
     */
    private lateinit var context: Context
    val selectedItems = mutableListOf<Any>()

    interface IItemClickListener {
        fun onClick(view: View, position: Int)
    }

    init {
        setHasStableIds(false)
    }

    /**
     * The cast to List<CachedFormInstance> is unchecked because of generic erasure, so it never
     * throws here; a non-CachedFormInstance entry only fails when a caller reads it as one.
     */
    fun getItems(): List<CachedFormInstance> {
        return items as List<CachedFormInstance>
    }

    fun updateItems(items: List<CachedFormInstance>) {
        this.items = items
        // The whole list is replaced, so every row is redrawn rather than only changed rows.
        notifyDataSetChanged()
    }

    /**
     * Notifies the item click listener when the select All cta is pressed
     */
    fun selectAllAddItem(view: View, position: Int) {
        this.itemClickListener?.onClick(view, position)
    }

    /**
     * Calls deleteSentItemSwipe from the parent fragment when the user swipes an item on the sent listing screen
     */
    fun onDeleteSentItemSwipe(viewHolder: RecyclerView.ViewHolder) {
        // The holder's current adapter position picks the swiped entry, which is cast to
        // CachedFormInstance before the fragment handles the delete.
        val item = items[viewHolder.adapterPosition]
        val cachedFormInstance = item as CachedFormInstance
        fragment.deleteSentItemSwipe(cachedFormInstance)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            items[position] is ItemGroup -> VIEW_TYPE_GROUP
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemId(position: Int): Long {
        if (items.size < position) {
            return 0
        }
        val item = items[position]
        // For item rows the id is the form id's hash; for group rows the id is null, and a null
        // hashCode in Kotlin is 0.
        val id: String? = when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> (item as BaseForm).id
            else -> null
        }

        return id.hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val view =
            LayoutInflater.from(context).inflate(R.layout.template_sent_listing_item, parent,
                false)
        // The sent-listing item layout is inflated for every view type.
        return ViewHolderItem(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter is not injected, so the singleton-scoped services are fetched from the
        // application component on each bind.
        val entryPoint =
            EntryPointAccessors.fromApplication(context, SentListingEntryPoint::class.java)
        val uiThemeHelper = entryPoint.uiThemeHelper()
        val configService = entryPoint.configService()
        val item = items[position]
        when (holder.itemViewType) {
            VIEW_TYPE_ITEM -> {
                val itemViewHolder = holder as ViewHolderItem
                val cachedFormInstance = item as CachedFormInstance
                // Accessibility labels use the name with spaces replaced, e.g. "Site Visit" gives
                // "Site_Visit_Title"; a null name is formatted by %s as "null".
                val instanceName = cachedFormInstance.name?.replace(" ", "_")
                val accountColor = ColorRGBStringToColorConverter.convert(
                    cachedFormInstance.instanceAccountColor,
                    ColorRGBStringToColorConverter.DefaultColorType.fontColor
                )
                itemViewHolder.colorBar.setBackgroundColor(accountColor)
                itemViewHolder.colorBar.contentDescription = String.format(
                    Locale.ENGLISH,
                    "%s_Account_Color",
                    instanceName
                )
                itemViewHolder.title.setTypeface(null, Typeface.BOLD)
                // In corporate branding builds the title keeps the color from the layout instead
                // of the theme label color.
                if (!configService.isCorporateBrandingBuild()) {
                    itemViewHolder.title.setTextColor(uiThemeHelper.labelTextColor())
                }
                itemViewHolder.title.text = cachedFormInstance.name
                itemViewHolder.title.contentDescription = String.format(Locale.ENGLISH,
                    "%s_Title", instanceName)
                itemViewHolder.lastModified.text =
                    cachedFormInstance.submittedDate.toLongDateTimeStyle1String()
                // The !! throws a NullPointerException if the instance has no iconUri, even when a
                // custom icon would be used.
                setListIcon(
                    itemViewHolder.icon,
                    cachedFormInstance.icons,
                    cachedFormInstance.iconUri!!
                )
                itemViewHolder.icon.tag = position
                itemViewHolder.icon.contentDescription = String.format(
                    Locale.ENGLISH,
                    "%s_Icon", instanceName
                )
                itemViewHolder.itemView.setBackgroundColor(
                    context.resources.getColor(
                        R.color.generic_list_view_item_background_color
                    )
                )
                // The position is read when the row is tapped, not captured at bind time, so rows
                // that moved after binding still report where they are now.
                itemViewHolder.itemView.setOnClickListener {
                    itemClickListener?.onClick(it, itemViewHolder.adapterPosition)
                }
                itemViewHolder.itemView.contentDescription = instanceName
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun setListIcon(icon: IconImageView, customIconUrl: String?, defaultIconUrl: String) {
        setListIcon(
            icon,
            when {
                customIconUrl.isNullOrEmpty() -> defaultIconUrl
                !customIconUrl.startsWith("Icon") -> defaultIconUrl
                else -> customIconUrl
            }
        )
    }

    protected fun setListIcon(icon: IconImageView, iconUri: String) {
        when {
            // Names starting with "Icon" are looked up as bundled drawables by their lowercased
            // name, e.g. "IconCamera" resolves to the drawable "iconcamera"; anything else is
            // loaded as an image URI.
            iconUri.startsWith("Icon") -> {
                icon.setImageResource(
                    icon.context.resources.getIdentifier(
                        iconUri.lowercase(), "drawable",
                        icon.context.packageName
                    )
                )
            }
            else -> icon.loadImageFromUri(iconUri)
        }
    }

    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorBar: View =
            itemView.findViewById(R.id.template_sent_listing_item_color_bar)
        val title: TextView =
            itemView.findViewById(R.id.template_sent_listing_item_title)
        val lastModified: TextView = itemView.findViewById(
            R.id.template_sent_listing_item_last_modified
        )
        val icon: IconImageView = itemView.findViewById(
            R.id.template_sent_listing_item_icon
        )
    }

    /**
     * Lets the adapter pull IConfigService and IUIThemeHelper from the singleton component without
     * constructor injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface SentListingEntryPoint {
        fun configService(): IConfigService
        fun uiThemeHelper(): IUIThemeHelper
    }
}
