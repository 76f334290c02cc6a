/*
 * Contract for a connection that creates plain or prepared statements and can be closed.
 */
package com.telbetix.telbetix.connector;

public interface Connection {
    void close();
    Statement createStatement();
    String getMetaData();
    String getUsername();

    PreparedStatement prepareStatement(String sql);

    boolean isClosed();
}
