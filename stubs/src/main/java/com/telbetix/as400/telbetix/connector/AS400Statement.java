/*
 * Stand-in for the AS400 connector library and for the AS400 system that answers a fun, neither
 * of which can be had here (see README.md): the reply is computed in this process.
 */
package com.telbetix.as400.telbetix.connector;

import com.telbetix.telbetix.connector.PreparedStatement;
import com.telbetix.telbetix.connector.TelbeTixException;
import com.telbetix.telbetix.connector.util.ConnectionUtils;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLOutputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;

/**
 * Runs a fun of the form F(component;service;method), optionally followed by sections such as
 * 1(...), and answers an XML document computed from it.
 */
public class AS400Statement implements PreparedStatement {

	private static final Pattern HEAD = Pattern.compile("F\\(([^;()]+);([^;()]+);([^;()]+)\\)");
	private static final Pattern SECTION = Pattern.compile("\\s*(\\w+)\\(([^()]*)\\)");

	private final AS400Connection connection;
	private final String fun;
	private String lastFun;

	AS400Statement(AS400Connection connection, String fun) {
		this.connection = connection;
		this.fun = fun;
	}

	@Override
	public XMLEventReader executeQuery(String query) throws XMLStreamException {
		return XMLInputFactory.newInstance().createXMLEventReader(new StringReader(run(query)));
	}

	@Override
	public XMLEventReader executeQuery() throws XMLStreamException {
		return executeQuery(fun);
	}

	@Override
	public String executeToXMLString() {
		return run(fun);
	}

	@Override
	public void executeUpdate() {
		run(fun);
	}

	@Override
	public String getDebugInfo() {
		return null == lastFun ? "No fun ran yet"
				: "Ran " + lastFun + " as " + connection.getUsername() + " on " + connection.getMetaData();
	}

	private String run(String query) {
		String text = null == query ? "" : query.trim();
		Matcher head = HEAD.matcher(text);
		if (!head.lookingAt()) {
			throw new TelbeTixException("Not a fun, expected F(component;service;method): " + query);
		}
		List<String[]> sections = new ArrayList<>();
		Matcher section = SECTION.matcher(text);
		for (int at = head.end(); at < text.length(); at = section.end()) {
			if (!section.region(at, text.length()).lookingAt()) {
				throw new TelbeTixException("Unparsable section at " + text.substring(at) + " in fun " + query);
			}
			sections.add(new String[] { section.group(1), section.group(2) });
		}
		lastFun = text;
		try {
			StringWriter reply = new StringWriter();
			XMLStreamWriter xml = XMLOutputFactory.newInstance().createXMLStreamWriter(reply);
			xml.writeStartDocument("UTF-8", "1.0");
			xml.writeStartElement("Reply");
			xml.writeStartElement("Fun");
			xml.writeAttribute("component", head.group(1));
			xml.writeAttribute("service", head.group(2));
			xml.writeAttribute("method", head.group(3));
			for (String[] s : sections) {
				xml.writeStartElement("Section");
				xml.writeAttribute("name", s[0]);
				xml.writeCharacters(s[1]);
				xml.writeEndElement();
			}
			xml.writeEndElement();
			if (ConnectionUtils.CONNECTION_DATA_FUN.equals(head.group())) {
				row(xml, "1|USER|User|" + connection.getUsername());
				row(xml, "2|ENV|Environment|" + connection.getEnvironment());
			}
			xml.writeEndDocument();
			xml.close();
			return reply.toString();
		} catch (XMLStreamException e) {
			throw new TelbeTixException("Cannot write the reply to " + query, e);
		}
	}

	private static void row(XMLStreamWriter xml, String fields) throws XMLStreamException {
		xml.writeEmptyElement("Riga");
		xml.writeAttribute("Fld", fields);
	}
}
