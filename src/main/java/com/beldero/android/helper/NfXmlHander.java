/*
 * Empty class with no members, so it holds no state and defines no behaviour.
 */
package com.beldero.android.helper;

public class NfXmlHander {
}
