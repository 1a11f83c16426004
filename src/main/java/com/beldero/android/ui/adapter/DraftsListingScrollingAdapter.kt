/*
 * Shows draft form instances in a RecyclerView, one inflated row per CachedFormInstance. Each bind
 * fills the row's title, last-modified date, account colour bar and icon. It also sets English
 * content descriptions derived from the draft name. The theme and config services are pulled from
 * Hilt through an entry point at bind time. Row clicks go to IItemClickListener with the holder's
 * current position. Swipe handlers resolve the draft at that position and hand it to
 * DraftsListingFragment for deletion or cloning. updateItems swaps the whole list and refreshes
 * every row.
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
import com.beldero.android.core.model.Form
import com.beldero.android.core.model.ItemGroup
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.extension.toLongDateTimeStyle1String
import com.beldero.android.ui.code.IconImageView
import com.beldero.android.ui.fragment.DraftsListingFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.util.Locale

class DraftsListingScrollingAdapter @SuppressLint("WrongConstant") constructor(
    private val fragment: DraftsListingFragment,
    private var items: List<*>,
    private val itemClickListener: IItemClickListener?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigned in onCreateViewHolder; RecyclerView creates a holder before binding it, so
     * onBindViewHolder can read this field.
     */
    private lateinit var context: Context
    /**
     * Returned by getSelectedItems as the live list itself, not a copy.
     */
    private val selectedItems: MutableList<Any>

    /**
     * Lets the adapter, which is built with a plain constructor, fetch singleton-scoped services
     * from the application's Hilt graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface DraftsListingAdapterEntryPoint {
        fun uIThemeHelper(): IUIThemeHelper
        fun configService(): IConfigService
    }

    init {
        this.selectedItems = mutableListOf()
        // With stable ids off, RecyclerView does not use getItemId to match rows across
        // notifyDataSetChanged.
        this.setHasStableIds(false)
    }

    @Suppress("UNCHECKED_CAST")
    fun getItems(): List<CachedFormInstance>? {
        // The cast is unchecked, so a wrong element type only fails when that element is later
        // read as a CachedFormInstance.
        return items as List<CachedFormInstance>
    }

    fun updateItems(items: MutableList<CachedFormInstance>) {
        this.items = items
        // Keeps the caller's list reference and rebinds every visible row.
        notifyDataSetChanged()
    }

    fun getSelectedItems(): List<Any> = selectedItems

    interface IItemClickListener {
        fun onClick(view: View, position: Int)
    }

    /**
     * The draft is found by the holder's current adapterPosition, so the list must still match the
     * screen when the swipe completes.
     */
    fun onDeleteDraftSwipe(viewHolder: RecyclerView.ViewHolder) {
        val draft = items[viewHolder.adapterPosition] as CachedFormInstance
        fragment.deleteSwipeDraftItem(draft)
    }

    fun onCloneDraftSwipe(viewHolder: RecyclerView.ViewHolder) {
        val draft = items[viewHolder.adapterPosition] as CachedFormInstance
        fragment.cloneSwipeDraftItem(draft)
    }

    /**
     * onBindViewHolder fills only TYPE_ITEM rows, so a row holding an ItemGroup keeps its inflated
     * layout unfilled.
     */
    override fun getItemViewType(position: Int): Int = if (items[position] is ItemGroup) {
        TYPE_GROUP
    } else {
        TYPE_ITEM
    }

    /**
     * For an item row, hashes its id to a Long, so an id whose hashCode is 42 yields 42L; group
     * rows and null ids yield 0.
     */
    override fun getItemId(position: Int): Long {

        if (items.size < position) {
            return 0
        }
        val item = items.get(position)

        var itemId = when (getItemViewType(position)) {
            TYPE_ITEM -> {
                (item as Form).id
            }
            else -> {
                null
            }
        }

        return itemId?.hashCode()?.toLong() ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This context is used here for inflation and later, via this.context, for the row
        // background colour during bind.
        context = parent.context

        val itemView = LayoutInflater.from(context).inflate(R.layout.template_drafts_listing_item, parent, false)
        return ViewHolderItem(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The local shadows the field; the entry point must be resolved from the application
        // context.
        var context = context.applicationContext
        var entryPoint = EntryPointAccessors.fromApplication(context, DraftsListingAdapterEntryPoint::class.java)
        val uiThemeHelper = entryPoint.uIThemeHelper()
        val configService = entryPoint.configService()

        val item = items[position]
        val itemViewType = holder.itemViewType

        if (itemViewType == TYPE_ITEM) {
            val typedHolder = holder as ViewHolderItem
            val itemInstance = item as CachedFormInstance

            // For a name "Site Audit" this gives "Site_Audit", producing "Site_Audit_Title",
            // "Site_Audit_Icon" and "Site_Audit_Account_Color"; a null name formats as
            // "null_Title".
            val contentDescriptionFormName = itemInstance.name?.replace(" ", "_")

            /* color bar */
            val colorBarColor = ColorRGBStringToColorConverter.convert(
                itemInstance.instanceAccountColor,
                ColorRGBStringToColorConverter.DefaultColorType.fontColor
            )
            typedHolder.colorBar.setBackgroundColor(colorBarColor)
            typedHolder.colorBar.contentDescription = String.format(
                Locale.ENGLISH, "%s_Account_Color", contentDescriptionFormName
            )

            /* title */
            typedHolder.title.setTypeface(null, Typeface.BOLD)
            // In corporate-branding builds the title keeps its layout colour instead of the
            // theme's label colour.
            if (!configService.isCorporateBrandingBuild()) {
                typedHolder.title.setTextColor(uiThemeHelper.labelTextColor())
            }
            typedHolder.title.text = itemInstance.name
            typedHolder.title.contentDescription = String.format(Locale.ENGLISH, "%s_Title", contentDescriptionFormName)

            /* last modified */
            typedHolder.lastModified.text = itemInstance.lastUpdated.toLongDateTimeStyle1String()

            /* icon */
            setListIcon(typedHolder.icon, itemInstance.icons, itemInstance.iconUri!!)
            typedHolder.icon.contentDescription = String.format(Locale.ENGLISH, "%s_Icon", contentDescriptionFormName)

            typedHolder.itemView.setBackgroundColor(this.context.resources.getColor(R.color.generic_list_view_item_background_color))
            // The position is read when the click happens, not when the row was bound, so it stays
            // correct after rows above are inserted or removed.
            typedHolder.itemView.setOnClickListener { view ->
                if (itemClickListener != null) {
                    itemClickListener.onClick(view, typedHolder.adapterPosition)
                }
            }
            typedHolder.itemView.contentDescription = contentDescriptionFormName
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * A custom icon is used only when it is non-empty and starts with "Icon", so "IconStar" wins
     * while an empty or URI-style value falls back to defaultIconUrl.
     */
    private fun setListIcon(view: IconImageView, customIconUrl: String?, defaultIconUrl: String) {
        val iconUrl = if (customIconUrl.isNullOrEmpty() || !customIconUrl.startsWith("Icon")) defaultIconUrl else customIconUrl

        setListIcon(view, iconUrl)
    }

    /**
     * An "Icon" name maps to a lowercase drawable in this package, so "IconStar" looks up
     * "iconstar" and getIdentifier gives 0 if none exists; any other value is loaded as a URI.
     */
    protected fun setListIcon(icon: IconImageView, iconUri: String) {

        if (iconUri.startsWith("Icon")) {
            icon.setImageResource(icon.context.resources.getIdentifier(iconUri.lowercase(), "drawable", icon.context.packageName))
            return
        }

        icon.loadImageFromUri(iconUri)
    }

    companion object {
        /**
         * Returned by getItemViewType; only TYPE_ITEM rows are bound with content.
         */
        const val TYPE_GROUP = 0
        const val TYPE_ITEM = 1
    }

    /**
     * Looks up the four row views once per inflated row so that rebinding a recycled row does no
     * further view searches.
     */
    inner class ViewHolderItem(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val colorBar: View = itemView.findViewById(R.id.template_drafts_listing_item_color_bar)
        val title: TextView = itemView.findViewById(R.id.template_drafts_listing_item_title)
        val lastModified: TextView = itemView.findViewById(R.id.template_drafts_listing_item_last_modified)
        val icon: IconImageView = itemView.findViewById(R.id.template_drafts_listing_item_icon)
    }
}
