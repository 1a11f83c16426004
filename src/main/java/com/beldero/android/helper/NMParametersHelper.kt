/*
 * Reads build parameters from the bundled nm-parameters.json asset into an NMParameters object.
 * getParameters loads the asset as one string, parses it and copies build_branch and
 * zinc_package_id. I/O and JSON errors are printed, and whatever was filled so far is returned.
 */
package com.beldero.android.helper

import android.content.Context
import com.beldero.android.core.model.Diagnostic.NMParameters
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

class NMParametersHelper {
    companion object {
        fun getParameters(context: Context): NMParameters {
            var parameters = NMParameters()

            try {
                val jsonString = loadJsonFromAssets(context, "nm-parameters.json")
                val json = JSONObject(jsonString)
                parameters.build_branch = json.getString("build_branch")
                // isNull is true for both a missing key and a JSON null, so either case leaves
                // zinc_package_id null instead of throwing.
                if (json.isNull("zinc_package_id")) {
                    parameters.zinc_package_id = null
                } else {
                    parameters.zinc_package_id = json.getString("zinc_package_id")
                }
            } catch(e: IOException) {
                e.printStackTrace()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return parameters
        }

        private fun loadJsonFromAssets(context: Context, fileName: String): String {
            val inputStream = context.assets.open(fileName)
            val reader = BufferedReader(InputStreamReader(inputStream))
            val stringBuilder = StringBuilder()
            // useLines closes the reader, and lines are joined with no newline between them: lines
            // {"a":1, and "b":2} give {"a":1,"b":2}.
            reader.useLines { lines ->
                lines.iterator().forEach {
                    stringBuilder.append(it)
                }
            }
            return stringBuilder.toString()
        }
    }
}
