/*
 * Navigation parameters for geolocation that add nothing to GenericNavigationParam beyond a
 * distinct type.
 */
package com.beldero.android.core.model

class GeolocationNavigationParameters : GenericNavigationParam() {}
