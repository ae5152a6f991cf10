// Stands in for the B4A runtime's File: the assets folder and the app's internal folder.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static String getDirAssets() {
		return ASSETS;
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	public static boolean Exists(String dir, String name) {
		if (!dir.equals(ASSETS)) {
			return new java.io.File(dir, name).exists();
		}
		try (InputStream in = BA.applicationContext.getAssets().open(name)) {
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public static AbsObjectWrapper<InputStream> OpenInput(String dir, String name) throws IOException {
		return new AbsObjectWrapper<>(dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name)
				: new FileInputStream(new java.io.File(dir, name)));
	}

	public static AbsObjectWrapper<OutputStream> OpenOutput(String dir, String name, boolean append) throws IOException {
		return new AbsObjectWrapper<>(new FileOutputStream(new java.io.File(dir, name), append));
	}

	public static String GetText(String dir, String name) throws IOException {
		try (InputStream in = OpenInput(dir, name).getObject()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	public static String ReadString(String dir, String name) throws IOException {
		return GetText(dir, name);
	}

	public static class TextReaderWrapper extends AbsObjectWrapper<BufferedReader> {
		public void Initialize(InputStream in) {
			setObject(new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
		}

		public String ReadLine() throws IOException {
			return getObject().readLine();
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class TextWriterWrapper extends AbsObjectWrapper<Writer> {
		public void Initialize(OutputStream out) {
			setObject(new OutputStreamWriter(out, StandardCharsets.UTF_8));
		}

		public void WriteLine(String line) throws IOException {
			getObject().write(line + "\n");
		}

		public void Close() throws IOException {
			getObject().close();
		}
	}
}
