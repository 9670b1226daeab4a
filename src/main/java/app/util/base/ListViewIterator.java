package app.util.base;

final class ListViewIterator extends IndexedListIterator {
	private final ReadOnlyList list;
	ListViewIterator(ReadOnlyList list, int index) {
		// The list size is read once here, so the iterator does not track later size changes.
		super(list.size(), index);
		this.list = list;
	}

	@Override
	protected final Object elementAt(int index) {
		return this.list.get(index);
	}
}
