/*
 * Exception that carries a list of CachedPeople in unsolvedEntities. The only constructor takes no
 * arguments, so the list is null until it is assigned after construction.
 */
package com.beldero.android.core.model.exceptions

import com.beldero.android.core.model.cachingmodel.CachedPeople

class PeoplePickerResolvingException : Exception{

    @JvmField var unsolvedEntities: List<CachedPeople?>? = null

    constructor() : super()

}
