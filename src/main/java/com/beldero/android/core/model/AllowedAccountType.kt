/*
 * Holds one account type choice: its title, image name and authentication type.
 */
package com.beldero.android.core.model

class AllowedAccountType(
        var title: String?,
        var imageName: String?,
        var authenticationType: Enums.AuthenticationType?)
