/*
 * Read-only list iterator over positions 0 to size, where subclasses supply only elementAt.
 * position is the cursor between elements, so next reads at it and then advances, while previous
 * steps back and then reads.
 */
package app.util.base;

import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableListIterator;

import java.util.NoSuchElementException;

abstract class IndexedListIterator extends UnmodifiableListIterator {
	private final int size;
	private int position;

	protected IndexedListIterator(int size, int position) {
		// Allows position equal to size, for an iterator that starts at the end; with size 3 and
		// position 3, hasNext is false and previous returns element 2.
		Preconditions.checkPositionIndex(position, size, "index");
		this.size = size;
		this.position = position;
	}
	protected abstract Object elementAt(int index);

	@Override
	public final boolean hasNext() {
		return (this.position < this.size);
	}

	@Override
	public final boolean hasPrevious() {
		return (this.position > 0);
	}

	@Override
	public final Object next() {
		if (!hasNext())
			throw new NoSuchElementException();
		return elementAt(this.position++);
	}

	@Override
	public final int nextIndex() {
		return this.position;
	}

	@Override
	public final Object previous() {
		if (!hasPrevious())
			throw new NoSuchElementException();
		int i = this.position - 1;
		this.position = i;
		return elementAt(i);
	}

	@Override
	public final int previousIndex() {
		return this.position - 1;
	}
}
