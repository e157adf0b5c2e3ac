package com.fendano.OJASOnline.comman.utils.network;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Sends the app's web service requests over HttpURLConnection and parses the JSON replies.
 */
public class HttpConnector {

	public static final int CONNECT_TIMEOUT = 30000;
	public static final int READ_TIMEOUT = 60000;
	public static final String CHARSET = "UTF-8";

	/**
	 * POSTs the JSON to the URL and returns the reply parsed as a JSON object.
	 *
	 * @throws IOException   the connection failed, timed out or the server answered with an HTTP error
	 * @throws JSONException the reply is not a JSON object
	 */
	public static JSONObject getJSONObject(String url, JSONObject json) throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "application/json; charset=" + CHARSET);
			connection.setRequestProperty("Accept", "application/json");
			byte[] body = json.toString().getBytes(CHARSET);
			connection.setFixedLengthStreamingMode(body.length);
			OutputStream outputStream = connection.getOutputStream();
			try {
				outputStream.write(body);
			} finally {
				outputStream.close();
			}
			return new JSONObject(readResponse(connection));
		} finally {
			connection.disconnect();
		}
	}

	/**
	 * GETs the URL (its parameters are in the query string) and returns the reply parsed as a JSON object.
	 *
	 * @param useCaches whether the reply may come from the HTTP cache
	 * @throws IOException   the connection failed, timed out or the server answered with an HTTP error
	 * @throws JSONException the reply is not a JSON object
	 */
	public static JSONObject getMethodForAllData(String url, boolean useCaches) throws IOException, JSONException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			connection.setRequestMethod("GET");
			connection.setUseCaches(useCaches);
			connection.setRequestProperty("Accept", "application/json");
			return new JSONObject(readResponse(connection));
		} finally {
			connection.disconnect();
		}
	}

	private static String readResponse(HttpURLConnection connection) throws IOException {
		// getInputStream() throws for HTTP error codes
		InputStream inputStream = connection.getInputStream();
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, CHARSET));
			StringBuilder builder = new StringBuilder();
			char[] buffer = new char[4096];
			int read;
			while ((read = reader.read(buffer)) != -1) {
				builder.append(buffer, 0, read);
			}
			return builder.toString();
		} finally {
			inputStream.close();
		}
	}
}
