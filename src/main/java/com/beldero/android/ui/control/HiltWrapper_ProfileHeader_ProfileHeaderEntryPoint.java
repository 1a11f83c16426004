/*
 * Public interface inheriting every accessor of ProfileHeader's nested entry point.
 */
package com.beldero.android.ui.control;

public interface HiltWrapper_ProfileHeader_ProfileHeaderEntryPoint extends ProfileHeader.ProfileHeaderEntryPoint {}
