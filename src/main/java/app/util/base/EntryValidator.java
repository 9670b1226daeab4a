/*
 * Throws NullPointerException when a map entry's key or value is null.
 */
package app.util.base;

final class EntryValidator {
    static void checkEntry(Object object1, Object object2) {
			if (object1 == null) {
				throw new NullPointerException("null key in entry: null=" + String.valueOf(object2));
			}
			if (object2 != null)
				return;
			String str = object1.toString();
			// 26 is the combined length of the fixed text, 21 plus 5 characters.
			throw new NullPointerException(new StringBuilder(26 + str.length()).append("null value in entry: ").append(str).append("=null").toString());
		}
}
