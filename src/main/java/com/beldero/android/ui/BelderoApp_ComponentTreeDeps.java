/*
 * Empty marker class that Hilt reads when assembling BelderoApp's component tree.
 */
package com.beldero.android.ui;

public final class BelderoApp_ComponentTreeDeps {}
