package com.gt.cl.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * One request to one url. Parameters are sent form-encoded in UTF-8: as the body of a POST, as the
 * query string of a GET. A null value is left out; a List value is sent as its name repeated once
 * per element.
 */
public class CLHttpClient {

	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private String url;
	private Context context;
	private List<String[]> params = new ArrayList<String[]>();

	public CLHttpClient(String url, Context context) {
		this.url = url;
		this.context = context;
	}

	public void addParam(String name, String value) {
		addParam(name, (Object) value);
	}

	public void addParam(String name, Object value) {
		if (value instanceof List) {
			for (Object item : (List<?>) value) {
				addParam(name, item);
			}
		} else if (value != null) {
			params.add(new String[] { name, String.valueOf(value) });
		}
	}

	/**
	 * POSTs the parameters and writes the answer's body to the file at path. On failure no file
	 * is left at path.
	 */
	public void post(String path) throws CLConnectionException, CLInvalidNetworkException {
		save(true, path);
	}

	/**
	 * GETs the url with the parameters and writes the answer's body to the file at path. On
	 * failure no file is left at path.
	 */
	public void get(String path) throws CLConnectionException, CLInvalidNetworkException {
		save(false, path);
	}

	/**
	 * POSTs the parameters and returns the answer's body read as UTF-8.
	 */
	public String postString() throws CLConnectionException, CLInvalidNetworkException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			request(true, out);
			return out.toString("UTF-8");
		} catch (IOException e) {
			throw new CLConnectionException(url, e);
		}
	}

	private void save(boolean post, String path) throws CLConnectionException, CLInvalidNetworkException {
		File file = new File(path);
		File parent = file.getParentFile();
		if (parent != null) {
			parent.mkdirs();
		}
		boolean done = false;
		try {
			OutputStream out = new FileOutputStream(file);
			try {
				request(post, out);
			} finally {
				out.close();
			}
			done = true;
		} catch (IOException e) {
			throw new CLConnectionException(url, e);
		} finally {
			if (!done) {
				file.delete();
			}
		}
	}

	private void request(boolean post, OutputStream body) throws IOException, CLConnectionException, CLInvalidNetworkException {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			throw new CLInvalidNetworkException("No network");
		}
		String query = encodeParams();
		String target = url;
		if (!post && query.length() > 0) {
			target = url + (url.indexOf('?') < 0 ? "?" : "&") + query;
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
		try {
			connection.setConnectTimeout(CONNECT_TIMEOUT);
			connection.setReadTimeout(READ_TIMEOUT);
			if (post) {
				byte[] data = query.getBytes("UTF-8");
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				connection.setFixedLengthStreamingMode(data.length);
				OutputStream out = connection.getOutputStream();
				try {
					out.write(data);
				} finally {
					out.close();
				}
			}
			int code = connection.getResponseCode();
			if (code < 200 || code > 299) {
				throw new CLConnectionException("HTTP " + code + " from " + url);
			}
			InputStream in = connection.getInputStream();
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					body.write(buffer, 0, count);
				}
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}

	private String encodeParams() throws IOException {
		StringBuilder query = new StringBuilder();
		for (String[] param : params) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(param[0], "UTF-8")).append('=').append(URLEncoder.encode(param[1], "UTF-8"));
		}
		return query.toString();
	}
}
