package com.beldero.android.extension;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Xml Extensions class
 */
public class XmlExt {

    /**
     * Gets the first node of a node list.
     *
     * @return The first node, or null if the list is null or empty.
     */
    public static Node firstOrDefault(NodeList nodes) {
        if (nodes == null || nodes.getLength() == 0) {
            return null;
        }
        return nodes.item(0);
    }

    /**
     * Gets the text of a node and its descendants.
     *
     * @return The text, or null if the node is null.
     */
    public static String valueAsString(Node node) {
        return node == null ? null : node.getTextContent();
    }
}
