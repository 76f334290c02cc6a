/*
 * Adds argument-free execution to Statement: an update, a query read as XML events, or the result
 * as XML text.
 */
package com.telbetix.telbetix.connector;

import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public interface PreparedStatement extends Statement{

	public void executeUpdate() throws TelbeTixException;
	public XMLEventReader executeQuery() throws XMLStreamException;
	public String executeToXMLString();
}
