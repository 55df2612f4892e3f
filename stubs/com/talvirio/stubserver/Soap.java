package com.talvirio.stubserver;

import java.io.StringReader;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** The SOAP 1.1 side of the server stand-in: reads a request envelope and writes the answer. */
public final class Soap {

	private Soap() {
	}

	private static Element operationElement(String envelope) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			f.setNamespaceAware(true);
			Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(envelope)));
			NodeList bodies = doc.getElementsByTagNameNS("*", "Body");
			Node n = bodies.item(0).getFirstChild();
			while (n != null && n.getNodeType() != Node.ELEMENT_NODE) {
				n = n.getNextSibling();
			}
			return (Element) n;
		} catch (Exception e) {
			throw new IllegalArgumentException("not a SOAP envelope", e);
		}
	}

	/** The name of the operation that the envelope calls (the Body's first element). */
	public static String operation(String envelope) {
		try {
			return operationElement(envelope).getLocalName();
		} catch (RuntimeException e) {
			return "";
		}
	}

	/** The operation's parameters, by element name, as text. */
	public static Map<String, String> params(String envelope) {
		Map<String, String> out = new LinkedHashMap<String, String>();
		for (Node n = operationElement(envelope).getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n.getNodeType() == Node.ELEMENT_NODE) {
				out.put(n.getLocalName(), n.getTextContent());
			}
		}
		return out;
	}

	/**
	 * The answer envelope: {@code <operationResponse>} in the namespace, holding the properties in
	 * order. A value may be a String (a primitive), a Map (a nested object) or a List (the same
	 * property repeated).
	 */
	public static String response(String namespace, String operation, Map<String, ?> properties) {
		StringBuilder sb = new StringBuilder();
		sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
				.append("<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>")
				.append("<ns:").append(operation).append("Response xmlns:ns=\"").append(namespace).append("\">");
		write(sb, properties);
		sb.append("</ns:").append(operation).append("Response></soap:Body></soap:Envelope>");
		return sb.toString();
	}

	private static void write(StringBuilder sb, Map<String, ?> properties) {
		for (Map.Entry<String, ?> e : properties.entrySet()) {
			if (e.getValue() instanceof List) {
				for (Object item : (List<?>) e.getValue()) {
					element(sb, e.getKey(), item);
				}
			} else {
				element(sb, e.getKey(), e.getValue());
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static void element(StringBuilder sb, String name, Object value) {
		sb.append('<').append(name).append('>');
		if (value instanceof Map) {
			write(sb, (Map<String, ?>) value);
		} else if (value != null) {
			sb.append(value.toString().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		}
		sb.append("</").append(name).append('>');
	}
}
