/*
 * Describes a named item of context data by name, display name, category and data type, with an
 * optional description. publishingType starts as PrePublishing, and the constructor leaves it
 * there.
 */
package com.beldero.android.core.model

open class ContextKey {
    @JvmField var name:String?
    @JvmField var displayName:String?
    @JvmField var category:String?
    @JvmField var dataType:Enums.ContextDataType?
    @JvmField var description:String?
    @JvmField var publishingType:Enums.PublishingType? = Enums.PublishingType.PrePublishing

    constructor(name:String?, displayName:String?, category:String?, dataType:Enums.ContextDataType?, description:String?)
    {
        this.name = name
        this.displayName = displayName
        this.category = category
        this.dataType = dataType
        this.description = description
    }
}
