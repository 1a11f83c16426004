/*
 * Turns a form's XML text into an XmlFormDOM by running a SAX parse that feeds an NFXmlHandler and
 * then returning the handler's Form. The reader is configured first, then the handler is attached,
 * the encoding text is adjusted and the string is parsed from a character stream. I/O, SAX and
 * configuration errors all end by returning Form as it stands.
 */
package com.beldero.android.helper.deserialization

import com.beldero.android.core.contract.IXmlFormDomParser
import com.beldero.android.helper.deserialization.models.XmlFormDOM
import java.io.IOException
import java.io.StringReader
import javax.xml.parsers.ParserConfigurationException
import javax.xml.parsers.SAXParserFactory
import org.xml.sax.InputSource
import org.xml.sax.SAXException

class XmlFormDomParser : IXmlFormDomParser {

    override fun parse(xmlString : String): XmlFormDOM {
        // On failure the partially filled form from this handler is returned
        val xmlFormDOMHandler = NFXmlHandler()
        try {
            val factory = SAXParserFactory.newInstance()
            val saxParser = factory.newSAXParser()
            val xmlReader = saxParser.xmlReader
            // Keep external entities from being resolved where the reader supports it
            try {
                xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false)
                xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false)
            } catch (e: SAXException) {
            }
            xmlReader.contentHandler = xmlFormDOMHandler
            // Only the first lowercase "utf-16" anywhere in the text is replaced:
            // encoding="utf-16" becomes encoding="utf-8", while "UTF-16" stays as it is.
            val regex = Regex(pattern = "utf-16")
            val xmlStringUpdate = regex.replaceFirst(input = xmlString, replacement = "utf-8")
            val inputSource = InputSource()
            // A character stream is read as chars, so no byte decoding takes place.
            inputSource.characterStream = StringReader(xmlStringUpdate)
            xmlReader.parse(inputSource)
            return xmlFormDOMHandler.Form
        } catch (e: IOException) {
            return xmlFormDOMHandler.Form
        } catch (e: SAXException) {
            return xmlFormDOMHandler.Form
        } catch (e: ParserConfigurationException) {
            return xmlFormDOMHandler.Form
        }
    }
}
