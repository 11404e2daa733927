/*
 * Turns a guide URL into DOM data in three steps that feed each other: getXmlFromUrl returns the
 * body as a string, getDomElement parses that string into a Document, and getValue reads one text
 * from an Element of it. Download and parse failures are rethrown unchecked with the cause
 * attached.
 */
package com.aldalia.asisacup;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Downloads the programme guide and reads it, for XMLReader.
 */
public class XMLParser {
	/**
	 * Returns the body of an HTTP GET of url.
	 */
	public String getXmlFromUrl(String url) {
		try (InputStream in = new URL(url).openStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			// The bytes are decoded as UTF-8 whatever charset the server declares.
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new RuntimeException("Could not read " + url, e);
		}
	}

	public Document getDomElement(String xml) {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			throw new RuntimeException("Could not parse the guide", e);
		}
	}

	/**
	 * Returns the text of the first element named tag inside item, or "" when there is none.
	 */
	public String getValue(Element item, String tag) {
		NodeList nodes = item.getElementsByTagName(tag);
		// getElementsByTagName searches all descendants in document order, so a nested element of
		// the same name can be the one returned.
		return nodes.getLength() > 0 ? nodes.item(0).getTextContent() : "";
	}
}
