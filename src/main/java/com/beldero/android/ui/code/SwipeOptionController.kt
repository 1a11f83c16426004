/*
 * Drives swipe gestures for four listing screens through ItemTouchHelper: it decides which rows
 * can be swiped and in which directions, paints a coloured band and icon behind a row while it
 * moves, and hands a finished swipe to the matching adapter's handler. The listing type given at
 * construction selects the branch in every callback, and the adapter is cast to the class that
 * matches it. ItemTouchHelper first asks getMovementFlags, then calls onChildDraw on each frame of
 * the gesture, and finally calls onSwiped once the row passes the swipe threshold. The band's side
 * and the icon's position follow the app's layout direction, so START is a left swipe in
 * left-to-right layouts and a right swipe in right-to-left ones.
 */
package com.beldero.android.ui.code

import android.content.Context
import android.graphics.Canvas
import android.graphics.LightingColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.beldero.android.R
import com.beldero.android.core.contract.IUIThemeHelper
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.Enums.SwipeListingType
import com.beldero.android.core.model.Form
import com.beldero.android.ui.adapter.DraftsListingScrollingAdapter
import com.beldero.android.ui.adapter.FormsListingScrollingAdapter
import com.beldero.android.ui.adapter.OutboxListingScrollingAdapter
import com.beldero.android.ui.adapter.SentListingScrollingAdapter

/**
 * Holds the adapter that receives completed swipes, the context used for drawables and layout
 * direction, the listing type that selects every branch below, and the theme helper that supplies
 * band and icon colours. The adapter must be the concrete class matching listingType, because each
 * branch casts it without a check.
 */
class SwipeOptionController(
    private val adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>,
    private val context: Context,
    private val listingType: Enums.SwipeListingType,
    private val themeHelper: IUIThemeHelper
) : ItemTouchHelper.Callback() {

    /**
     * Always refuses a move. Drag flags are 0 in getMovementFlags, so ItemTouchHelper never starts
     * a drag and rows are never reordered.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false //No move drag and drop support.
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Rows whose view type is 0 are never swipeable. On the forms listing, no row is swipeable
        // while the owning fragment reports queued items. Falling through to return 0 tells
        // ItemTouchHelper to ignore the gesture for that row.
        if (canSwipeOnFormsListing() && viewHolder.itemViewType != 0) {

            // The first argument is the drag flags, kept at 0, and the second is the swipe
            // directions. START and END are relative, so ItemTouchHelper maps them to left or
            // right by layout direction and reports them back to onSwiped in the same relative
            // form.
            return when (listingType) {
                // Forms and sent listings offer only one action, so only the START swipe is
                // enabled for them.
                SwipeListingType.FormsListing -> {
                    makeMovementFlags(0, ItemTouchHelper.START)
                }
                SwipeListingType.DraftsListing -> {
                    makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
                }
                SwipeListingType.OutboxListing -> {
                    makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
                }
                SwipeListingType.SentListing -> {
                    makeMovementFlags(0, ItemTouchHelper.START)
                }
                else -> {
                    // Any other listing type gets both directions. However, onChildDraw and
                    // onSwiped have no branch for it, so such a swipe paints no band and calls no
                    // handler.
                    makeMovementFlags(0, ItemTouchHelper.START or ItemTouchHelper.END)
                }
            }
        }
        return 0
    }

    /**
     * Dispatches on the relative direction. START calls the forms adapter's favourite handler or
     * the delete handler of the drafts, outbox or sent adapter. END calls the drafts clone handler
     * or the outbox move-back handler, and forms and sent never receive END because their flags
     * omit it.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        when (direction) {
            ItemTouchHelper.START -> {
                when (listingType) {
                    SwipeListingType.FormsListing -> {
                        (adapter as FormsListingScrollingAdapter).onFavouriteSwipe(viewHolder)
                    }
                    SwipeListingType.DraftsListing -> {
                        (adapter as DraftsListingScrollingAdapter).onDeleteDraftSwipe(viewHolder)
                        // Each delete branch rebinds the whole list after the handler runs;
                        // without a notify, the swiped row would stay drawn at its swiped-out
                        // offset.
                        adapter.notifyDataSetChanged()
                    }
                    SwipeListingType.OutboxListing -> {
                        (adapter as OutboxListingScrollingAdapter).onDeleteOutboxItemSwipe(
                            viewHolder
                        )
                        adapter.notifyDataSetChanged()
                    }
                    SwipeListingType.SentListing -> {
                        (adapter as SentListingScrollingAdapter).onDeleteSentItemSwipe(viewHolder)
                        adapter.notifyDataSetChanged()
                    }
                    else -> {}
                }
            }
            ItemTouchHelper.END -> {
                when (listingType) {
                    SwipeListingType.DraftsListing -> {
                        (adapter as DraftsListingScrollingAdapter).onCloneDraftSwipe(viewHolder)
                    }
                    SwipeListingType.OutboxListing -> {
                        (adapter as OutboxListingScrollingAdapter).onMoveBackOutboxItemSwipe(
                            viewHolder
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Paints only for swipe gestures, not drags. The band is drawn before super.onChildDraw,
        // which translates the row by dX, so the band shows in the strip that the moving row
        // uncovers.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            when (listingType) {
                SwipeListingType.FormsListing -> {
                    setUpFormsListingSwipeControls(c, viewHolder, dX)
                }
                SwipeListingType.DraftsListing -> {
                    setUpDraftsListingSwipeControls(c, viewHolder, dX)
                }
                SwipeListingType.OutboxListing -> {
                    setUpOutboxListingSwipeControls(c, viewHolder, dX)
                }
                SwipeListingType.SentListing -> {
                    setUpSentListingSwipeControls(c, viewHolder, dX)
                }
                else -> {}
            }
        }

        // This call must stay: it applies the horizontal translation that moves the row itself.
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    /**
     * This method setups up swipe controls for the swipe menu of the sent listing.
     * @param c Rendering canvas.
     * @param viewHolder Reference to view for which we are drawing the background and icon drawable for swiping.
     * @param dX  Distance swiped
     */
    private fun setUpSentListingSwipeControls(
        c: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float
    ) {
        val itemView = viewHolder.itemView
        val iconHeight = itemView.bottom - itemView.top
        // The row's full height serves as the icon's square slot. drawIconForSwipeOption centres
        // the icon vertically in it and insets the icon from the side by the same gap.
        val icon_margin = iconHeight.toFloat()

        val paint = Paint()
        paint.color = themeHelper.deleteSwipeBackgroundColor()
        val deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_delete)
        // LightingColorFilter multiplies RGB by the first colour and adds the second. The
        // multiplier has no RGB bits, so every pixel takes the theme colour while keeping its
        // alpha, which gives a flat-tinted icon.
        deleteIcon!!.colorFilter = LightingColorFilter(
            0xFF000000.toInt(),
            themeHelper.linkTextColorWhite()
        )


        // Sent rows swipe only toward START. In left-to-right layouts dX is negative, so the band
        // spans from right + dX to the right edge, for example 780 to 1080 when right is 1080 and
        // dX is -300, with the icon at the right. Right-to-left layouts anchor the band and the
        // icon at the left edge instead.
        if (isRTL()) {
            //Setup swipe controls for right to left.
            c.drawRect(
                (itemView.left + dX.toInt()).toFloat(), itemView.top.toFloat(),
                itemView.left.toFloat(), itemView.bottom.toFloat(), paint
            )
            drawIconForSwipeOption(deleteIcon, icon_margin, itemView, false, c)
        } else {
            //Setup swipe controls for left to right.
            c.drawRect(
                (itemView.right + dX.toInt()).toFloat(), itemView.top.toFloat(),
                itemView.right.toFloat(), itemView.bottom.toFloat(), paint
            )

            drawIconForSwipeOption(deleteIcon, icon_margin, itemView, true, c)
        }
    }

    /**
     * This method setups up swipe controls for the swipe menus of the outbox listing.
     * @param c Rendering canvas.
     * @param viewHolder Reference to view for which we are drawing the background and icon drawable for swiping.
     * @param dX  Distance swiped
     */
    private fun setUpOutboxListingSwipeControls(
        c: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float
    ) {
        val itemView = viewHolder.itemView
        val iconHeight = itemView.bottom - itemView.top
        val icon_margin = iconHeight.toFloat()
        // The sign of dX picks which action is revealed; a dX of 0 counts as a rightward swipe.
        val isSwipingLeft = dX < 0
        val paint = Paint()
        val deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_delete)
        deleteIcon!!.colorFilter = LightingColorFilter(
            0xFF000000.toInt(),
            themeHelper.linkTextColorWhite()
        )
        val moveBackIcon = AppCompatResources.getDrawable(context, R.drawable.ic_moveback)
        moveBackIcon!!.colorFilter = LightingColorFilter(
            0xFF000000.toInt(),
            themeHelper.linkTextColorWhite()
        )

        // The side swiped toward fixes the action. In right-to-left layouts a leftward swipe is
        // END, so it shows move-back on the selected-tab colour with the icon at the right edge. A
        // rightward swipe there is START, showing delete at the left. Left-to-right layouts swap
        // the two, matching the START and END handling in onSwiped.
        if (isRTL()) {
            if (isSwipingLeft) {
                //Setup swipe controls for right to left.
                paint.color = themeHelper.selectedTabColor()
                c.drawRect(
                    (itemView.right + dX.toInt()).toFloat(), itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(moveBackIcon, icon_margin, itemView, true, c)
            } else {
                //Setup swipe controls for right to left.
                paint.color = themeHelper.deleteSwipeBackgroundColor()
                // dX is positive here, so the band grows from the left edge to left + dX.
                c.drawRect(
                    itemView.left.toFloat(), itemView.top.toFloat(),
                    (itemView.left + dX.toInt()).toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(deleteIcon, icon_margin, itemView, false, c)
            }
        } else {
            //Setup swipe controls for left to right.

            if (isSwipingLeft) {
                paint.color = themeHelper.deleteSwipeBackgroundColor()
                c.drawRect(
                    (itemView.right + dX.toInt()).toFloat(), itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(deleteIcon, icon_margin, itemView, true, c)
            } else {
                paint.color = themeHelper.selectedTabColor()
                c.drawRect(
                    itemView.left.toFloat(), itemView.top.toFloat(),
                    (itemView.left + dX.toInt()).toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(moveBackIcon, icon_margin, itemView, false, c)
            }
        }
    }

    /**
     * This method setups up swipe controls for the swipe menus of the drafts listing.
     * @param c Rendering canvas.
     * @param viewHolder Reference to view for which we are drawing the background and icon drawable for swiping.
     * @param dX  Distance swiped
     */
    private fun setUpDraftsListingSwipeControls(
        c: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float
    ) {
        val itemView = viewHolder.itemView
        val iconHeight = itemView.bottom - itemView.top
        val icon_margin = iconHeight.toFloat()
        val isSwipingLeft = dX < 0
        val paint = Paint()
        val deleteIcon = AppCompatResources.getDrawable(context, R.drawable.ic_delete)
        deleteIcon!!.colorFilter = LightingColorFilter(
            0xFF000000.toInt(),
            themeHelper.linkTextColorWhite()
        )
        val copyIcon = AppCompatResources.getDrawable(context, R.drawable.ic_copy)
        copyIcon!!.colorFilter = LightingColorFilter(
            0xFF000000.toInt(),
            themeHelper.linkTextColorWhite()
        )

        // Uses the same layout as the outbox listing: the copy icon and selected-tab colour for
        // the END clone action, and the delete icon and delete colour for START.
        if (isRTL()) {
            if (isSwipingLeft) {
                //Setup swipe controls for right to left.
                paint.color = themeHelper.selectedTabColor()
                c.drawRect(
                    (itemView.right + dX.toInt()).toFloat(), itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(copyIcon, icon_margin, itemView, true, c)
            } else {
                //Setup swipe controls for right to left.
                paint.color = themeHelper.deleteSwipeBackgroundColor()
                c.drawRect(
                    itemView.left.toFloat(), itemView.top.toFloat(),
                    (itemView.left + dX.toInt()).toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(deleteIcon, icon_margin, itemView, false, c)
            }
        } else {
            //Setup swipe controls for left to right.

            if (isSwipingLeft) {
                paint.color = themeHelper.deleteSwipeBackgroundColor()
                c.drawRect(
                    (itemView.right + dX.toInt()).toFloat(), itemView.top.toFloat(),
                    itemView.right.toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(deleteIcon, icon_margin, itemView, true, c)
            } else {
                paint.color = themeHelper.selectedTabColor()
                c.drawRect(
                    itemView.left.toFloat(), itemView.top.toFloat(),
                    (itemView.left + dX.toInt()).toFloat(), itemView.bottom.toFloat(), paint
                )
                drawIconForSwipeOption(copyIcon, icon_margin, itemView, false, c)
            }
        }
    }

    /**
     * This method setups up swipe controls for the swipe menu of the forms listing.
     * @param c Rendering canvas.
     * @param viewHolder Reference to view for which we are drawing the background and icon drawable for swiping.
     * @param dX  Distance swiped
     */
    private fun setUpFormsListingSwipeControls(
        c: Canvas,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float
    ) {
        val itemView = viewHolder.itemView
        val iconHeight = itemView.bottom - itemView.top
        val icon_margin = iconHeight.toFloat()

        val paint = Paint()
        // Forms use the enabled-button colour, and the icon reflects the swiped row's current
        // favourite flag.
        paint.color = themeHelper.buttonEnabledColor()
        val starIcon = getFavouriteIconForForms(viewHolder)
        if (isRTL()) {
            //Setup swipe controls for right to left.
            c.drawRect(
                (itemView.left + dX.toInt()).toFloat(), itemView.top.toFloat(),
                itemView.left.toFloat(), itemView.bottom.toFloat(), paint
            )
            drawIconForSwipeOption(starIcon, icon_margin, itemView, false, c)
        } else {
            //Setup swipe controls for left to right.
            c.drawRect(
                (itemView.right + dX.toInt()).toFloat(), itemView.top.toFloat(),
                itemView.right.toFloat(), itemView.bottom.toFloat(), paint
            )
            drawIconForSwipeOption(starIcon, icon_margin, itemView, true, c)
        }
    }

    /**
     * This method draws icon for swipe menu.
     * @param iconDrawable Drawable image represented by vector drawable.
     * @param iconMargin Height of the item view.
     * @param itemView ItemView reference to handle top and right coordinates for drawing icon.
     * @param isSwipingLeft True to draw the icon at the right edge of the item view.
     * @param canvas  Rendering canvas.
     */
    private fun drawIconForSwipeOption(
        iconDrawable: Drawable,
        iconMargin: Float,
        itemView: View,
        isSwipingLeft: Boolean,
        canvas: Canvas
    ) {
        // Centres the icon vertically within the row. With a 120-pixel row and a 24-pixel icon,
        // the top is itemView.top + 48 and the bottom is 24 pixels lower.
        val icon_top_def = itemView.top + (iconMargin - iconDrawable.intrinsicHeight) / 2
        val icon_top = icon_top_def.toInt()
        val icon_bottom = icon_top + iconDrawable.intrinsicHeight
        // In that example this is the same 48-pixel gap, truncated to whole pixels. It is reused
        // as the horizontal inset, so the icon sits as far from the side edge as from the top.
        val icon_top_margin = (iconMargin - iconDrawable.intrinsicHeight).toInt() / 2
        val bounds_right: Int
        val bounds_left: Int
        // True places the icon against the right edge, spanning right - 48 - intrinsicWidth to
        // right - 48 in the example; false mirrors it from the left edge.
        if (isSwipingLeft) {
            bounds_right = itemView.right - icon_top_margin
            bounds_left = bounds_right - iconDrawable.intrinsicWidth
        } else {
            bounds_left = itemView.left + icon_top_margin
            bounds_right = bounds_left + iconDrawable.intrinsicWidth
        }

        iconDrawable.setBounds(bounds_left, icon_top, bounds_right, icon_bottom)
        iconDrawable.draw(canvas)
    }

    /**
     * Looks up the row's item by its adapter position in the forms adapter's items and casts it to
     * Form. A favourite form gets the outline star, and any other form gets the filled star.
     */
    private fun getFavouriteIconForForms(viewHolder: RecyclerView.ViewHolder): Drawable {
        val formsListingScrollingAdapter = adapter as FormsListingScrollingAdapter
        val item = formsListingScrollingAdapter.items[viewHolder.adapterPosition]
        return if ((item as Form).favourite)
            AppCompatResources.getDrawable(
                context,
                R.drawable.star_outline
            )!!
        else
            AppCompatResources.getDrawable(
                context,
                R.drawable.star_filled
            )!!
    }

    private fun isRTL(): Boolean {
        // Reads the layout direction from the context's configuration rather than from the
        // RecyclerView, so every drawing branch follows the app-wide direction.
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    private fun canSwipeOnFormsListing(): Boolean {
        // Only the forms adapter can block swiping, which it does when its fragment reports a
        // positive itemsInQueue; every other adapter always allows it.
        return if (adapter is FormsListingScrollingAdapter) {
            val formsListingScrollingAdapter = adapter
            formsListingScrollingAdapter.fragment.itemsInQueue <= 0
        } else true
    }
}
