/*
 * Carries date, current-user, list and site values as nullable strings, each left null unless
 * assigned.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers

class UniversalFormContextVariables {
    /**
     * Field names keep their underscored form exactly as written, and date values are stored as
     * plain strings rather than date types.
     */
    var ntx_form_current_date_date: String? = null
    var ntx_form_current_date_now: String? = null
    var ntx_form_current_user_display_name: String? = null
    var ntx_form_current_user_email: String? = null
    var ntx_form_current_user_login_name: String? = null
    var ntx_spcv_list_id: String? = null
    var ntx_spcv_list_name: String? = null
    var ntx_spcv_site_collection_id: String? = null
    var ntx_spcv_site_id: String? = null
    var ntx_spcv_site_name: String? = null
    var ntx_spcv_site_url: String? = null
}
