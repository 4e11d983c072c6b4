// Stand-in for the VPM server's data: one properties file of domains, types and objects (format in the README).
package standin;

import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class Server
{
	private static final Map<String, String> _data = new LinkedHashMap<String, String>();

	/** Host side: loads the server's data, in the order of the file. */
	public static void load(Reader reader) throws IOException
	{
		_data.clear();
		new Properties()
		{
			public synchronized Object put(Object key, Object value)
			{
				return _data.put((String) key, (String) value);
			}
		}.load(reader);
	}

	public static String value(String key)
	{
		return _data.getOrDefault(key, "");
	}

	/** The comma-separated values of the key, none when it is empty. */
	public static List<String> list(String key)
	{
		String value = value(key).trim();
		return value.isEmpty() ? new ArrayList<String>() : Arrays.asList(value.split("\\s*,\\s*"));
	}

	public static boolean has(String prefix)
	{
		return _data.keySet().stream().anyMatch(k -> k.startsWith(prefix));
	}

	/** The object of the uuid, or null when the server has no such object. */
	public static ServerObject object(String uuid)
	{
		return (null != uuid && has("object." + uuid + ".")) ? new ServerObject(uuid) : null;
	}

	public static List<ServerObject> objects()
	{
		List<ServerObject> objects = new ArrayList<ServerObject>();
		for (String key : _data.keySet())
			if (key.startsWith("object.") && key.endsWith(".type"))
				objects.add(new ServerObject(key.substring(7, key.length() - 5)));
		return objects;
	}

	/** Whether the text matches the pattern, in which the wildcard stands for any text. */
	public static boolean matches(String text, String pattern, String wildcard, boolean caseSensitive)
	{
		String regex = Arrays.stream(pattern.split(Pattern.quote(wildcard), -1)).map(Pattern::quote)
				.collect(Collectors.joining(".*"));
		return Pattern.compile(regex, caseSensitive ? 0 : Pattern.CASE_INSENSITIVE).matcher(text).matches();
	}
}
