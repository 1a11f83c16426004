package com.beldero.android.core.model.configuration.NM

class SettingsAbout {
    var copyrightMessage: String? = null
    var facebookUr: String? = null
    var linkedInUrl: String? = null
    var privacyPolicyUrl: String? = null
    var twitterUrl: String? = null
    var youTubeUrl: String? = null
}
