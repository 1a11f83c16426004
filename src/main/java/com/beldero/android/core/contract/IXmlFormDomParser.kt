package com.beldero.android.core.contract

import com.beldero.android.helper.deserialization.models.XmlFormDOM

/**
 * Interface for the form xml parser
 *
 */
interface IXmlFormDomParser {
	/**
	 * Parses a form xml file
	 * @param xmlString xml string to parse
	 * @return an XmlFormDOM
	 */
	fun parse(xmlString: String): XmlFormDOM
}
