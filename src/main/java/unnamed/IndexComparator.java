/*
 * Orders ContactEntry items by initial: "@" sorts before every other initial, "#" sorts after
 * every other, the rest use String.compareTo, and equal initials give 0.
 */
package unnamed;

import java.util.Comparator;

public final class IndexComparator implements Comparator {
			
			@Override
			public final int compare(Object lhs, Object rhs) {
				
				final ContactEntry itemA = (ContactEntry) lhs;
				final ContactEntry itemB = (ContactEntry) rhs;
				
				return itemA.initial.equals(itemB.initial) ? 0
						: itemA.initial.equals("@") || itemB.initial.equals("#") ? -1
						: itemA.initial.equals("#") || itemB.initial.equals("@") ? 1 : itemA.initial
								.compareTo(itemB.initial);
			}
		}
