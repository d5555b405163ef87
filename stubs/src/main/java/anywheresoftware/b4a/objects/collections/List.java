// Stand-in for the runtime's List: a list of objects.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	private java.util.List<Object> items = new ArrayList<Object>();

	/** Takes over the items of other. */
	public void Initialize2(List other) {
		items = other.items;
	}

	public Object Get(int index) {
		return items.get(index);
	}

	public int getSize() {
		return items.size();
	}

	public void Add(Object item) {
		items.add(item);
	}
}
