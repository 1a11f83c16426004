/*
 * Declares navigation to form and task pages by account id and form id, a lookup that returns a
 * page type as a String from authentication type, item type, an optional form id and an instance
 * id, and a Boolean network-availability check.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters
import com.beldero.android.core.model.parameter.TasksPageViewModelParameters

interface IViewModelHelper {
	fun navigateToFormPage(accountId: Int, formId: String, parameters: FormViewPageViewModelParameters)
	fun navigateToTaskPage(accountId: Int, formId: String, parameters: TasksPageViewModelParameters)
	fun getCorrectPageType(authenticationType: Enums.AuthenticationType, itemType: Enums.DbItemType, formId: String?, instanceId: Int): String
	fun notifyIfNetworkIsNotAvailable(): Boolean
}
