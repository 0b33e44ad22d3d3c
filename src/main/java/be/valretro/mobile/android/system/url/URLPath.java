/*
 * Describes one routable path pattern and turns a URL that has already been split into a fragment
 * built by the factory. The constructor compiles the pattern into a regex and also into one
 * matcher per segment. resolve runs the URL's segments against those matchers in order, and the
 * first one that fails rejects the whole URL.
 */
package be.valretro.mobile.android.system.url;

import android.os.Bundle;

import be.valretro.mobile.android.ui.fragment.PageFragment;
import be.valretro.mobile.android.util.IFunction;

import java.util.regex.Pattern;

public class URLPath {
	public final Pattern regex;
	private final URLPart[] parts;
	private final IFunction<Bundle, PageFragment<?>> factory;

	public URLPath(String path, IFunction<Bundle, PageFragment<?>> factory) {
		// Each {...} placeholder becomes [^/]*, which matches any single segment; for example
		// /a/{id:int} compiles to /a/[^/]*.
		regex = Pattern.compile(path.replaceAll("\\{[^\\}]*\\}", "[^/]*"));

		// A leading slash yields an empty first segment, which becomes a fixed empty-string part;
		// URLs split the same way keep the segment counts aligned.
		String[] segments = path.split("/");
		parts = new URLPart[segments.length];

		for (int i = 0; i < parts.length; i++) {
			parts[i] = getPart(segments[i]);
		}

		this.factory = factory;
	}

	private static URLPart getPart(String segment) {
		if (segment.startsWith("{") && segment.endsWith("}")) {
			// Placeholder of the form {name:type}
			String[] nameAndType = segment.substring(1, segment.length() - 1).split(":", 2);

			// A placeholder with no colon, such as {id}, has no type and is rejected when the path
			// is built.
			if (nameAndType.length == 1) {
				throw new IllegalArgumentException("Invalid path pattern: " + segment);
			}

			String type = nameAndType[1];

			if (type.equals("int")) {
				return new URLPartInt(nameAndType[0]);
			} else if (type.equals("long")) {
				return new URLPartLong(nameAndType[0]);
			} else if (type.equals("string")) {
				return new URLPartString(nameAndType[0]);
			} else {
				throw new IllegalArgumentException("Invalid type: " + nameAndType[1]);
			}
		}

		return new URLPartFixed(segment);
	}

	public URLResolution resolve(String[] segments) {
		// Counts must match exactly, so a URL with an extra or a missing segment never resolves
		// against this path.
		if (segments.length != parts.length) {
			return null;
		}

		Bundle bundle = new Bundle();

		for (int i = 0; i < segments.length; i++) {
			if (!parts[i].parse(bundle, segments[i])) {
				return null;
			}
		}

		// Defaults to 0 when the pattern has no long placeholder named serviceLocationId.
		long serviceLocationId = bundle.getLong("serviceLocationId", 0L);

		return new URLResolution(factory.apply(bundle), serviceLocationId);
	}
}
