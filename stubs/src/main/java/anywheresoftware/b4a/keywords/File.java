// Stand-in for the runtime's file keywords: folders, and lists stored one item a line.
package anywheresoftware.b4a.keywords;

import android.os.Environment;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import anywheresoftware.b4a.objects.collections.List;

public class File {
	/** Names the app's assets; files there are read through the AssetManager. */
	public String getDirAssets() {
		return "AssetsDir";
	}

	public String getDirRootExternal() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	public boolean getExternalWritable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	public boolean IsDirectory(String dir, String name) {
		return new java.io.File(dir, name).isDirectory();
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public void WriteList(String dir, String fileName, List list) throws IOException {
		ArrayList<String> lines = new ArrayList<String>();
		for (int i = 0; i < list.getSize(); i++)
			lines.add(String.valueOf(list.Get(i)));
		Files.write(new java.io.File(dir, fileName).toPath(), lines, StandardCharsets.UTF_8);
	}

	public List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		for (String line : Files.readAllLines(new java.io.File(dir, fileName).toPath(), StandardCharsets.UTF_8))
			list.Add(line);
		return list;
	}
}
