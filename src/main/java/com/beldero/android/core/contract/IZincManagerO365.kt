/*
 * Marker subtype of IZincManagerBase; its empty body carries only inherited members.
 */
package com.beldero.android.core.contract

interface IZincManagerO365 : IZincManagerBase {

}
