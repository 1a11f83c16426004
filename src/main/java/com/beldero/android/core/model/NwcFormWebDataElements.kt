/*
 * Mirrors the form's JSON as nested definition, settings, row and control classes, with each
 * string defaulting to empty rather than null.
 */
package com.beldero.android.core.model

import com.beldero.android.extension.StringExtensions

/**
 * A simple definition class that represents the json data structure of the form.
 */
class NwcFormWebDataElements {
    var formDefinition: NwcFormDefinition = NwcFormDefinition()

    class NwcFormDefinition {
        var name: String = StringExtensions.empty()
        var version: String = StringExtensions.empty()
        var settings = NwcFormSettings()

        // A new definition starts with one empty row holding one empty control, so rows is not
        // empty until it is replaced.
        var rows: Array<NwcFormRow> = arrayOf(NwcFormRow())

        class NwcFormSettings {
            var TimeZone: String = StringExtensions.empty()
            var Region: String = StringExtensions.empty()

            var TimeFormat: String = StringExtensions.empty()
        }

        class NwcFormRow {

            var controls: Array<NwcFormControl> = arrayOf(NwcFormControl())

            class NwcFormControl {

                var widget: String = StringExtensions.empty()

                var properties = NwcFormControlProperties()

                // Declares no members, so it holds no property values.
                class NwcFormControlProperties
            }
        }
    }
}
