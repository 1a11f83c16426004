package com.beldero.android.core.model

/**
 * A source that the sign-in service lists for an identity. A Revoked source removes the
 * matching local account.
 */
class Source {
    var id: String? = null
    var status: Enums.SourceStatus? = null
}
