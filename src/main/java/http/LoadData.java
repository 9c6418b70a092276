package http;

import com.elnoren.Tools.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;

public abstract class LoadData<T> {

	public abstract String getKey();

	/**
	 * Null when neither cache nor server yields text; paserJson never sees null.
	 */
	public T load(String page) {
		String result = loadLocal(page);
		if (result == null) {
			result = loadServer(page);
			if (result != null)
				saveLocal(result, page);
		}
		if (result != null)
			return paserJson(result);
		else
			return null;
	}

	private String loadLocal(String page) {
		File localFile;
		FileReader fl;
		BufferedReader bl = null;

		// One file per key and page, e.g. key "news", page "2" gives "news_2".
		localFile = new File(FileUtils.getCacheDir(), getKey() + "_" + page);
		try {
			fl = new FileReader(localFile);
			bl = new BufferedReader(fl);
			// 第一行为缓存过期时间
			String saveTime = bl.readLine();
			// A missing or non-numeric first line throws; the catch then returns null, like an
			// expired entry.
			long minit = Long.parseLong(saveTime);
			if (System.currentTimeMillis() > minit)
				return null;

			StringWriter stringWriter = new StringWriter();
			String line;
			while ((line = bl.readLine()) != null) {
				stringWriter.write(line);
			}
			return stringWriter.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (bl != null) bl.close(); } catch (Exception e) { }
		}

		return null;
	}

	private String loadServer(String page) {
		return null;
	}

	public abstract T paserJson(String jsonString);

	private void saveLocal(String json, String page) {

	}
}
