/*
 * Four-part version number with field-by-field ordering, plus a static comparer for dotted
 * strings. Constructors fill missing parts with 0 through setComponents, and the Version(String)
 * method re-parses through NTXVersion and overwrites an existing instance.
 */
package com.beldero.android.core.model

import com.beldero.android.core.type.NTXVersion
import java.text.MessageFormat
import java.util.Scanner

/**
 * A version string. A typical release number is Major.Minor,
 * \(String.Format("%d.%d", major, minor)\), while a beta version with build number
 * appended is Major.Minor.Build, \(String.Format("%d.%d.%d", major, minor, build)\).
 */

class Version {

    /**
     * Nullable, but every constructor sets all four, so the !! getters below hold after
     * construction.
     */
    private var _major: Int? = null
    private var _minor: Int? = null
    private var _build: Int? = null
    private var _revision: Int? = null

    val major: Int
        get() = _major!!
    val minor: Int
        get() = _minor!!
    val build: Int
        get() = _build!!
    val revision: Int
        get() = _revision!!

    // high 16 bits of the revision
    val majorRevision: Short
        get() = (revision shr 16).toShort()

    // low 16 bits of the revision
    val minorRevision: Short
        get() = (revision and 0xffff).toShort()


    constructor() : this(0, 0, 0, 0)

    constructor(major: Int, minor: Int) : this(major, minor, 0, 0) {}

    constructor(major: Int, minor: Int, build: Int) : this(major, minor, build, 0) {}

    constructor(major: Int, minor: Int, build: Int, revision: Int) {
        setComponents(major, minor, build, revision)
    }

    /**
     * A member function, not a constructor: it replaces all four parts of an existing instance,
     * and it throws without changing them when parsing fails.
     */
    @Throws(Exception::class)
    fun Version(version: String) {
        val temp = NTXVersion()
        if (!NTXVersion.tryParse(version, temp)) {
            throw Exception("At least one component of version does not parse to a positive integer.")
        }
        val parsedVersion = temp.get()!!
        setComponents(parsedVersion.major, parsedVersion.minor, parsedVersion.build, parsedVersion.revision)
    }

    fun compareTo(value: Version?): Int {
        if (value == null) {
            return 1
        }
        var compareResult: Int
        compareResult = Integer.compare(major, value.major)
        if (compareResult == 0) {
            compareResult = Integer.compare(minor, value.minor)
            if (compareResult == 0) {
                compareResult = Integer.compare(build, value.build)
                if (compareResult == 0) {
                    compareResult = Integer.compare(revision, value.revision)
                }
            }
        }
        return compareResult
    }

    /**
     * Overload taking Version?, not an override of Any.equals, so == and collections ignore it;
     * null gives false.
     */
    fun equals(valueOther: Version?): Boolean {
        return this.compareTo(valueOther) == 0
    }

    override fun toString(): String {
        // The # pattern prints each part as a plain integer without grouping separators.
        return MessageFormat.format("{0,number,#}.{1,number,#}.{2,number,#}.{3,number,#}", _major, _minor, _build, _revision)
    }

    private fun setComponents(major: Int, minor: Int, build: Int, revision: Int) {
        this._major = major
        this._minor = minor
        this._build = build
        this._revision = revision
    }

    companion object {

        /**
         * Compares dotted numeric strings piece by piece; both scanners close on return.
         */
        fun versionCompare(str1: String, str2: String): Int {
            Scanner(str1).use { scanner1 ->
                Scanner(str2).use { scanner2 ->
                    scanner1.useDelimiter("\\.")
                    scanner2.useDelimiter("\\.")
                    return compareScanners(scanner1, scanner2)
                }
            }
        }

        private fun compareScanners(scanner1: Scanner, scanner2: Scanner): Int {
            // Stops when either string runs out or hits a non-integer piece.
            while (scanner1.hasNextInt() && scanner2.hasNextInt()) {
                val v1 = scanner1.nextInt()
                val v2 = scanner2.nextInt()
                if (v1 < v2) {
                    return -1
                } else if (v1 > v2) {
                    return +1
                }
            }
            // Only one leftover piece is checked: "1.2.0" vs "1.2" gives 0, and "1.2.1" vs "1.2"
            // gives 1.
            return (if (scanner1.hasNextInt() && scanner1.nextInt() != 0) 1 // str1 has an additional lower-level version
            else if (scanner2.hasNextInt() && scanner2.nextInt() != 0) -1 // str2 has an additional lower-level version
            else 0)
        }
    }
}
