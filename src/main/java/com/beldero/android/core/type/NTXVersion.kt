/*
 * Wraps a Version in Ref and parses dotted text of one to four integers into major, minor, build
 * and revision.
 */
package com.beldero.android.core.type

import com.beldero.android.core.model.Version

class NTXVersion : Ref<Version> {

    constructor() : super(Version())

    constructor(version: Version?) : super(version)

    companion object {

        fun tryParse(input: String, result: NTXVersion): Boolean {
            var minor: Int
            var major: Int
            var build: Int
            var revision: Int

            try {
                // Splits on literal dots; the backslash keeps the dot from matching any character.
                val semanticNumberPieces = input.split("\\.".toRegex()).toTypedArray()

                // More than four pieces, as in "1.2.3.4.5", is rejected before any number is
                // parsed.
                if (semanticNumberPieces.size == 0 || semanticNumberPieces.size > 4) return false

                // Missing trailing pieces default to 0, so "2.7" becomes 2.7.0.0. An empty or
                // non-numeric piece, as in "1..3", makes parseInt throw, and the method then
                // returns false.
                if (semanticNumberPieces.size > 0) {
                    major = Integer.parseInt(semanticNumberPieces[0])
                } else {
                    major = 0
                }

                if (semanticNumberPieces.size > 1) {
                    minor = Integer.parseInt(semanticNumberPieces[1])
                } else {
                    minor = 0
                }

                if (semanticNumberPieces.size > 2) {
                    build = Integer.parseInt(semanticNumberPieces[2])
                } else {
                    build = 0
                }

                if (semanticNumberPieces.size > 3) {
                    revision = Integer.parseInt(semanticNumberPieces[3])
                } else {
                    revision = 0
                }

                // result is set only once every piece has parsed.
                result.set(Version(major, minor, build, revision))

                return true

            } catch (ignored: Exception) {
            }

            return false
        }
    }
}
