/*
 * Filters tasks, forms and cached form instances by account. Each call returns a new list holding
 * only the elements whose accountId equals the given id, in their original order.
 */
package com.beldero.android.core.model.modelExtensions

import com.beldero.android.core.model.Form
import com.beldero.android.core.model.Task
import com.beldero.android.core.model.cachingmodel.CachedFormInstance

class IModelEnumerableExtensions {

    companion object {

        fun filterListByAccountIdForTask(collection: List<Task>, accountId: Int): List<Task> {
            // Capacity is the input size, the most the result can hold. Empty input or no match
            // yields an empty list, and the input is never modified.
            val result = ArrayList<Task>(collection.size)
            for (e in collection) {
                if (e.accountId == accountId) {
                    result.add(e)
                }
            }
            return result
        }

        fun filterListByAccountIdForForm(collection: List<Form>, accountId: Int): List<Form> {
            val result = ArrayList<Form>(collection.size)
            for (e in collection) {
                if (e.accountId == accountId) {
                    result.add(e)
                }
            }
            return result
        }

        fun filterListByAccountIdForFormInstance(collection: List<CachedFormInstance>, accountId: Int): List<CachedFormInstance> {
            val result = ArrayList<CachedFormInstance>(collection.size)
            for (e in collection) {
                if (e.accountId == accountId) {
                    result.add(e)
                }
            }
            return result
        }
    }
}
