/*
 * Serializable record of one control's id, type, value and metadata map.
 */
package com.beldero.android.core.model

import java.io.Serializable
import java.util.HashMap

class ControlJson: Serializable {
    @JvmField var id:String? = null
    @JvmField var type:String? = null
    /**
     * Java serialization of this object needs value and every metaData value to be Serializable
     * too.
     */
    @JvmField var value:Any? = null
    @JvmField var metaData: HashMap<String,Any?>? = null
}
