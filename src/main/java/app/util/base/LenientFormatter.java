/*
 * Builds a message string without failing on bad arguments. Each argument is first turned into a
 * string, with null and throwing toString calls replaced by placeholders, and only then
 * substituted into the template.
 */
package app.util.base;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class LenientFormatter {
  // Replaces each "%s" in the template with the next argument; arguments left over are appended in square brackets.
  public static String lenientFormat(
          @CheckForNull String template, @CheckForNull Object... args) {
			template = String.valueOf(template);
			if (args == null)
				args = new Object[] {"(Object[])null"};
			int i;
			i = 0;
			while (i < args.length) {
				Object obj = args[i];
				if (obj == null)
					obj = "null";
				else
					try {
						obj = obj.toString();
					} catch (Exception e) {
						String str = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
						Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", new StringBuilder(str.length() + 32).append("Exception during lenientFormat for ").append(str).toString(), e);
						// An object whose toString throws appears as <ClassName@hexhash threw
						// ExceptionClassName>; 9 counts the fixed characters "<", " threw " and
						// ">".
						obj = new StringBuilder(str.length() + 9 + e.getClass().getName().length()).append("<").append(str).append(" threw ").append(e.getClass().getName()).append(">").toString();
					}
				// Writes back into args, so an array passed directly by the caller is changed.
				args[i] = obj;
				i++;
			}
				StringBuilder stringBuilder = new StringBuilder(template.length() + 16 * args.length);
				int k = 0;
				int j = 0;
				while (j < args.length) {
					int m = template.indexOf("%s", k);
					if (m == -1)
						break;
					stringBuilder.append(template, k, m);
					stringBuilder.append(args[j++]);
					k = m + 2;
				}
				// Template text after the last used %s is kept; with template "a %s b" and args 1
				// and 2, the result is "a 1 b [2]".
				stringBuilder.append(template, k, template.length());
				if (j < args.length) {
					stringBuilder.append(" [");
					stringBuilder.append(args[j++]);
					while (j < args.length) {
						stringBuilder.append(", ");
						stringBuilder.append(args[j++]);
					}
					stringBuilder.append(']');
				}
				return stringBuilder.toString();
			}
}
