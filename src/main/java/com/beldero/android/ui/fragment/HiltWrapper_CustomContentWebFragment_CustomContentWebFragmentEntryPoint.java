/*
 * Adds no members; it only extends CustomContentWebFragment.CustomContentWebFragmentEntryPoint.
 */
package com.beldero.android.ui.fragment;

public interface HiltWrapper_CustomContentWebFragment_CustomContentWebFragmentEntryPoint extends CustomContentWebFragment.CustomContentWebFragmentEntryPoint {
}
