/*
 * Declares the database upgrade steps: an entry point taking the SQLite database with old and new
 * version numbers, a migration of secure preferences to encrypted preferences, a combined Boolean
 * step from 1 to 3, and one Boolean step for each starting version from 3 through 34.
 */
package com.beldero.android.core.contract

import android.database.sqlite.SQLiteDatabase

interface IUpgradeHelper {
    fun migrateSecurePrefToEncryptedPref()
    /**
     * Receives the open database together with both version numbers, which gives an implementation
     * the range of per-version steps that lie between them.
     */
    fun performUpgrades(database: SQLiteDatabase, oldVersion: Int, newVersion: Int): Boolean
    /**
     * Covers the span from 1 to 3 in one step, unlike the single-version steps listed below it.
     */
    fun performUpdateFrom1To3(): Boolean
    fun performUpdateFrom34(): Boolean
    fun performUpdateFrom33(): Boolean
    fun performUpdateFrom32(): Boolean
    fun performUpdateFrom31(): Boolean
    fun performUpdateFrom30(): Boolean
    fun performUpdateFrom29(): Boolean
    fun performUpdateFrom28(): Boolean
    fun performUpdateFrom27(): Boolean
    fun performUpdateFrom26(): Boolean
    fun performUpdateFrom25(): Boolean
    fun performUpdateFrom24(): Boolean
    fun performUpdateFrom23(): Boolean
    fun performUpdateFrom22(): Boolean
    fun performUpdateFrom21(): Boolean
    fun performUpdateFrom20(): Boolean
    fun performUpdateFrom19(): Boolean
    fun performUpdateFrom18(): Boolean
    fun performUpdateFrom17(): Boolean
    fun performUpdateFrom16(): Boolean
    fun performUpdateFrom15(): Boolean
    fun performUpdateFrom14(): Boolean
    fun performUpdateFrom13(): Boolean
    fun performUpdateFrom12(): Boolean
    fun performUpdateFrom11(): Boolean
    fun performUpdateFrom10(): Boolean
    fun performUpdateFrom9(): Boolean
    fun performUpdateFrom8(): Boolean
    fun performUpdateFrom7(): Boolean
    fun performUpdateFrom6(): Boolean
    fun performUpdateFrom5(): Boolean
    fun performUpdateFrom4(): Boolean
    fun performUpdateFrom3(): Boolean
}
