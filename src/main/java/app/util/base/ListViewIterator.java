/*
 * Iterates an ImmutableList by index, with the size captured at construction and each element read
 * through list.get.
 */
package app.util.base;

import com.google.common.collect.ImmutableList;

final class ListViewIterator extends IndexedListIterator {
	private final ImmutableList list;
	ListViewIterator(ImmutableList list, int index) {
		super(list.size(), index);
		this.list = list;
	}

	@Override
	protected final Object elementAt(int index) {
		return this.list.get(index);
	}
}
