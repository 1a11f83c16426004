/*
 * Public interface inheriting every accessor of AuthChallengeDialog's nested entry point.
 */
package com.beldero.android.ui.control;

public interface HiltWrapper_AuthChallengeDialog_AuthChallengeDialogEntryPoint
        extends AuthChallengeDialog.AuthChallengeDialogEntryPoint {}
