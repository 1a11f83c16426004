/*
 * Declares switching file and console logging, reading whether file logging is on, and checking
 * for or deleting log files.
 */
package com.beldero.android.core.contract

interface ILoggerHelper {
    fun enableFileLogging()
    fun disableFileLogging()
    val isFileLoggingEnabled: Boolean
    fun enableConsoleLogging()
    fun deleteLogFiles()
    fun anyLogFilesCreated(): Boolean
}
