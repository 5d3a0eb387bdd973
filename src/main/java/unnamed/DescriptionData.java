package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * The descriptions of the dishes, one file a category. Each line of a file is one dish, in the
 * order of AppConfig.dishNames, and holds one "~" section per tab of AppConfig.detailTabs.
 */
public final class DescriptionData
{
	public static final String firstCategoryFile = "/data/sweet.txt";
	public static final String secondCategoryFile = "/data/snack.txt";
	public static final String thirdCategoryFile = "/data/drink.txt";
	public static final String fourthCategoryFile = "/data/main_course.txt";

	/* The dishes of the file loaded last. */
	public static String[] entries;

	/* Reads the UTF-8 resource at path into entries; a missing file leaves entries as they were. */
	public void loadFile(String path) throws IOException
	{
		InputStream in = getClass().getResourceAsStream(path);
		if(in == null)
			throw new IOException("No description file " + path);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[512];
		int n;
		while((n = in.read(buffer)) > 0)
			out.write(buffer, 0, n);
		in.close();
		entries = split(new String(out.toByteArray(), "UTF-8").trim(), "\n");
	}

	/* Cuts text at each separator: "a~b~c" gives "a", "b" and "c". */
	public static String[] split(String text, String separator)
	{
		Vector parts = new Vector();
		int start = 0;
		int end;
		while((end = text.indexOf(separator, start)) >= 0)
		{
			parts.addElement(text.substring(start, end));
			start = end + separator.length();
		}
		parts.addElement(text.substring(start));
		String[] result = new String[parts.size()];
		parts.copyInto(result);
		return result;
	}
}
