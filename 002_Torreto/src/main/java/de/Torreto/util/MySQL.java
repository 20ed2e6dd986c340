/*
 * Keeps one shared JDBC connection in a static field, so connect must run before createTable or
 * update, which both use it; update prints and swallows SQL errors, while connect and createTable
 * throw them.
 */
package de.Torreto.util;

import java.sql.*;

public class MySQL {
	public static Connection con;

	public static void connect(String host, String port, String database, String username, String password) throws SQLException {
		con = DriverManager.getConnection("jdbc:mysql://"+host+":"+port+"/"+database, username, password);
	}

	public static void createTable() throws SQLException {
		con.createStatement().executeUpdate("CREATE TABLE IF NOT EXISTS opja (name TEXT, uuid TEXT, ip TEXT, time TEXT)");
	}

	public static void update(String qry){
		try (Statement st = con.createStatement()) {
			st.executeUpdate(qry);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
