/*
 * Reads a user name and an environment from the result of a fixed query on a connection.
 * getConnectionData prepares the query, logs its XML text, then runs it again as an event stream.
 * extractConnectionData then walks that stream. The first "Riga" element supplies the user name
 * and the second supplies the environment. The reader is closed afterwards even when parsing
 * fails.
 */
package com.telbetix.telbetix.connector.util;

import com.telbetix.telbetix.connector.Connection;
import com.telbetix.telbetix.connector.PreparedStatement;

import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.events.XMLEvent;

public class ConnectionUtils {
	
	public static final String CONNECTION_DATA_FUN = "F(EXB;B£SER_01;CON.PRO)";
	private static final String RIGA_TAG_NAME = "Riga";
	private static final String FIELD_ATTRIBUTE_NAME = "Fld";
	
	
	
	/* Extract the important parameters from the query result */
	private static ConnectionData extractConnectionData(XMLEventReader reader) throws XMLStreamException{
		
		boolean userKeyExtracted = false;
		boolean environmentExtracted = false;
		ConnectionData connectionData = new ConnectionData();
		
		int lastIdx = 0;
		while (reader.hasNext()) {
			XMLEvent xmlEvent = reader.nextEvent();
			if (xmlEvent.isStartElement() && RIGA_TAG_NAME.equals(xmlEvent.asStartElement().getName().getLocalPart())) {
				// Only the first two "Riga" elements are read, so with fewer rows the missing
				// fields stay null.
				if (lastIdx == 0) {
					// Keeping empty trailing fields with -1 means "a|b|c|d" gives "d" and "a|b|c|"
					// gives "". Fewer than four fields throws ArrayIndexOutOfBoundsException.
					connectionData.setUserName(xmlEvent.asStartElement().getAttributeByName(new QName(FIELD_ATTRIBUTE_NAME)).getValue().split("\\|",-1)[3]);
					userKeyExtracted = true;
				}
				if (1 == lastIdx) {
					connectionData.setEnvironment(xmlEvent.asStartElement().getAttributeByName(new QName(FIELD_ATTRIBUTE_NAME)).getValue().split("\\|",-1)[3]);
					environmentExtracted = true;
				}
				// Stops reading after the second row instead of consuming the rest of the stream.
				if (userKeyExtracted && environmentExtracted) {
					break;
				} else {
					lastIdx+=1;
				}
			}
		}
		return connectionData;
	}
	
	
	/* Returns the connection data */
	public static ConnectionData getConnectionData(Connection connection) throws XMLStreamException {
		
		ConnectionData connectionData = null;
		PreparedStatement preparedStatement = connection.prepareStatement(CONNECTION_DATA_FUN);

		XMLEventReader reader = null;
		
		try {
			
			// The XML text is logged from one execution, and executeQuery below supplies the
			// reader that is parsed.
			Logger.getLogger(ConnectionUtils.class.getName()).info(preparedStatement.executeToXMLString());
			
			reader = preparedStatement.executeQuery();
			
			connectionData = extractConnectionData(reader);
			
		} finally {
			// The reader stays null if either execution throws before it is assigned, so there is
			// nothing to close.
			if (null != reader) {
				reader.close();
			}
		
		}
		
		return connectionData;
	}

}
