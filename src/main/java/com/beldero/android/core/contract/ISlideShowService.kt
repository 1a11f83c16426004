package com.beldero.android.core.contract

interface ISlideShowService {

	/**
	 * Check if there is a newer version of the slide package downloaded form the server
	 */
	fun gotNewVersion(): Boolean

	/**
	 * Return the slide show path based on language
	 */
	val launchFilePath: String

	/**
	 * Like launchFilePath, this is a non-null String.
	 */
	val slideJson: String
}
