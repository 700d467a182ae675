/*
 * Maps a chunk index to a slice of the list: for example, 10 items with chunkSize 4 give index 2
 * -> subList(8, 10).
 */
package com.sylator.xhouse.iot.ui.activity;

import java.util.List;
import java.util.function.IntFunction;

public final class ChunkedListFunction implements IntFunction {
	public final List items;
	public final int chunkSize;
	@Override
	public final Object apply(int i) {
		List items = this.items;
		int chunkSize = this.chunkSize;
		int k = BleCamerCardNoActivity.NO_FLAG;
		// Math.min caps the last chunk at the list size. subList returns a view backed by items,
		// not a copy.
		return items.subList(i * chunkSize, Math.min(items.size(), (i + 1) * chunkSize));
	}

	public ChunkedListFunction(int chunkSize, List items) {
		super();
		this.items = items;
		this.chunkSize = chunkSize;
	}
}
