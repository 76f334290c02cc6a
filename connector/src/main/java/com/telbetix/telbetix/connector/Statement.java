/*
 * Contract for running a query string and reading its result as a stream of StAX XML events, plus
 * debug text.
 */
package com.telbetix.telbetix.connector;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;

public interface Statement {

	public XMLEventReader executeQuery(String query) throws XMLStreamException,FactoryConfigurationError ;
	public String getDebugInfo();
}
