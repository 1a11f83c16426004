package com.beldero.android.core.model.control

import com.beldero.android.core.model.PanelLayoutModel
import com.beldero.android.core.type.NTXBoolean
import com.beldero.android.core.type.Ref

/**
 * Font and enabled setters push the value to every rendered child control first, then store it on
 * the panel itself.
 */
class PanelControlModel : BaseControlModel() {

    /* *********************************** Properties ****************************************/

    /**
     * Layout of the controls rendered inside this panel.
     */
    var innerLayout: PanelLayoutModel? = null

    private var locked: NTXBoolean
    private var backgroundImageUrlRef: Ref<String>
    private var panelTitleRef: Ref<String>

    /* *********************************** Init **********************************************/

    init {
        // A new panel starts locked, so isLocked is true until setIsLocked(false) is called.
        locked = NTXBoolean(true)
        backgroundImageUrlRef = Ref()
        panelTitleRef = Ref()
    }

    /* *********************************** Methods *******************************************/

    val isFontBold: Boolean
        get() = super.getFontBold()!!

    override fun getFontColor(): String? {
        return super.getFontColor()
    }

    /**
     * Throws if the base model has no italic value, as isFontBold does for bold.
     */
    val isFontItalic: Boolean
        get() = super.getFontItalic()!!

    val isLocked: Boolean
        get() = locked.get()!!

    /**
     * A child layout whose FormControl is null throws here, before the panel's own value is
     * stored.
     */
    override fun setFontBold(value: Boolean) {
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.controlLayoutsForRender
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    cl.FormControl!!.setFontBold(value)
                }
            }
        }
        super.setFontBold(value)
    }

    override fun setFontColor(value: String?) {
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.controlLayoutsForRender
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    cl.FormControl!!.setFontColor(value)
                }
            }
        }
        super.setFontColor(value)
    }

    fun setFontItalic(value: Boolean) {
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.controlLayoutsForRender
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    cl.FormControl!!.setFontItalic(value)
                }
            }
        }
        super.setFontItalic(value)
    }

    /**
     * Children get setEnabled directly; the panel's own flag is stored after them.
     */
    fun setIsEnabled(value: Boolean) {
        if (innerLayout != null) {
            val controlLayoutsForRender = innerLayout!!.controlLayoutsForRender
            if (controlLayoutsForRender != null) {
                for (cl in controlLayoutsForRender) {
                    cl.FormControl!!.setEnabled(value)
                }
            }
        }
        super.setEnabled(value)
    }

    fun setIsLocked(value: Boolean) {
        setRefProperty(locked, value, "locked")
    }

    var backgroundImageUrl: String?
        get() = backgroundImageUrlRef.get()
        set(value) {
            // Null is ignored, so this setter cannot clear an image URL once set.
            if (value != null) {
                setRefProperty(backgroundImageUrlRef, value, "backgroundImageUrl")
            }
        }

    var panelTitle: String?
        get() = panelTitleRef.get()
        set(value) {
            // As with backgroundImageUrl, null leaves the existing title in place.
            if (value != null) {
                super.setRefProperty(panelTitleRef, value, "panelTitle")
            }
        }

}
