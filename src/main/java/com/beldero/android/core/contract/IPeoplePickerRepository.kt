/*
 * Declares people lookup and storage. getServerPeople needs a form instance and wraps its result
 * in a RepositoryResponse, while getCachedPeople returns a plain list. savePerson and getPerson
 * store and fetch single CachedPeople entries, the second keyed by account name.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.cachingmodel.CachedPeople

interface IPeoplePickerRepository {

    fun getServerPeople(instance: CachedFormInstance, term: String, selectors: List<String>, id: String,
                        account: Account): RepositoryResponse<CachedPeople>

    fun getCachedPeople(term: String, selectors: List<String>, id: String,
                        account: Account): List<CachedPeople>

    fun savePerson(people: CachedPeople)
    /**
     * The return type is non-null, so an implementer must return a value or throw when no person
     * matches.
     */
    fun getPerson(accountName: String): CachedPeople
    fun resolveEntities(instance: CachedFormInstance, accountSetting: Account): RepositoryResponse<CachedPeople>
}
