/*
 * One method packages files from one path to another and returns a Boolean.
 */
package com.beldero.android.core.contract

interface IPackagingHelper {

    fun packageFilesAtPath(pathToPackage: String, toLocation: String): Boolean
}
