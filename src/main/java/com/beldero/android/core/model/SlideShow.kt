package com.beldero.android.core.model

/**
 * Holds one slide. TargetAccounts stays null unless set, so callers must tell null apart from an
 * empty list.
 */
class SlideShow {

    /**
     * when slideshow should be done
     */
    @JvmField var DoneLink: String? = null

    @JvmField var Action1Link: String? = null

    @JvmField var Header: String? = null

    @JvmField var Title: String? = null

    @JvmField var Description: String? = null

    @JvmField var PhoneImage: String? = null

    @JvmField var TabletImage: String? = null

    /**
     * which template will be used
     */
    @JvmField var Template: String? = null

    @JvmField var Order: Int = 0

    /**
     * target accounts by GUID
     */
    @JvmField var TargetAccounts: ArrayList<String>? = null
}
