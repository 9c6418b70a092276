/*
 * Loads one page of type T, reading a cached text file named from the subclass key and page when
 * it has not expired, otherwise calling loadServer and saveLocal, then handing the text to the
 * subclass's paserJson.
 */
package http;

import com.elnoren.Tools.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;

public abstract class LoadData<T> {

	public abstract String getKey();

	public T load(String page) {
		String result = loadLocal(page);
		// A null here covers a missing, unreadable or expired cache file alike.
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
		FileReader fileReader;
		BufferedReader reader = null;

		// For key "news" and page "2" the file is "news_2" in the cache directory.
		localFile = new File(FileUtils.getCacheDir(), getKey() + "_" + page);
		try {
			fileReader = new FileReader(localFile);
			reader = new BufferedReader(fileReader);
			// 第一行为缓存过期时间
			String saveTime = reader.readLine();
			// An empty or non-numeric first line throws, which the catch turns into a null result.
			long expireTime = Long.parseLong(saveTime);
			if (System.currentTimeMillis() > expireTime)
				return null;

			StringWriter stringWriter = new StringWriter();
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are joined without separators, so line breaks inside the cached text are
				// dropped.
				stringWriter.write(line);
			}
			return stringWriter.toString();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (reader != null) reader.close(); } catch (Exception e) { }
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
