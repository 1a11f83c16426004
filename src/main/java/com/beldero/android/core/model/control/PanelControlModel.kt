/*
 * Models a panel control whose font and enabled settings cascade to every control rendered inside
 * it. Each of these setters first walks the rendered control layouts of innerLayout and pushes the
 * value onto each one's FormControl, then stores it on the panel through the base class, so the
 * children are updated before the panel itself. The lock flag, background image URL and title are
 * held in Ref containers and written through setRefProperty together with a property name.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.PanelLayoutModel
import com.beldero.android.core.type.NTXBoolean
import com.beldero.android.core.type.Ref

class PanelControlModel : BaseControlModel() {

    /* *********************************** Properties ****************************************/

    /**
     * Layout of the controls rendered inside this panel.
     */
    @JvmField var innerLayout: PanelLayoutModel? = null

    /**
     * Starts as true, so a new panel reports isLocked as true until setIsLocked changes it.
     */
    private var locked: NTXBoolean
    private var backgroundImageUrlRef: Ref<String>
    private var panelTitleRef: Ref<String>

    /* *********************************** Init **********************************************/

    init {
        locked = NTXBoolean(true)
        backgroundImageUrlRef = Ref()
        panelTitleRef = Ref()
    }

    /* *********************************** Methods *******************************************/

    val isFontBold: Boolean
        get() = super.FontBold

    val isFontItalic: Boolean
        get() = super.FontItalic!!

    val isLocked: Boolean
        get() = locked.get()!!

    override var FontBold: Boolean
        get() = super.FontBold
        set(value) {
        // With no inner layout, or when it gives back no render list, only the panel's own value
        // changes.
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.getControlLayoutsForRender()
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    // Each rendered layout must carry a FormControl here, since it is read with
                    // !!.
                    cl.FormControl!!.FontBold = value
                }
            }
        }
        super.FontBold = value
    }

    override var FontColor: String?
        get() = super.FontColor
        set(value) {
        // Same cascade as FontBold: the children get the colour first, then the panel.
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.getControlLayoutsForRender()
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    cl.FormControl!!.FontColor = value
                }
            }
        }
        super.FontColor = value
    }

    fun setFontItalic(value: Boolean) {
        // Same cascade as FontBold: the children get the italic flag first, then the panel.
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.getControlLayoutsForRender()
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    cl.FormControl!!.FontItalic = value
                }
            }
        }
        super.FontItalic = value
    }

    /**
     * Enabling or disabling the panel also enables or disables every rendered child control.
     */
    fun setIsEnabled(value: Boolean) {
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.getControlLayoutsForRender()
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    cl.FormControl!!.Enabled = value
                }
            }
        }
        super.Enabled = value
    }

    fun setIsLocked(value: Boolean) {
        setRefProperty(locked, value, "locked")
    }

    var backgroundImageUrl: String?
        get() = backgroundImageUrlRef.get()
        set(value) {
            // Null is skipped, so this setter cannot clear a URL that has already been set.
            if (value != null) {
                setRefProperty(backgroundImageUrlRef, value, "backgroundImageUrl")
            }
        }

    var panelTitle: String?
        get() = panelTitleRef.get()
        set(value) {
            // As with backgroundImageUrl, a null title leaves the stored title unchanged.
            if (value != null) {
                super.setRefProperty(panelTitleRef, value, "panelTitle")
            }
        }

}
