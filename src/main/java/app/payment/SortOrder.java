/*
 * Pairs two integer sort settings. The two presets share registeredSortOrder 0 and differ only in
 * nameSortOrder.
 */
package app.payment;

public final class SortOrder
{
	public static final SortOrder SORT_NAME_FIRST = new SortOrder(
			/*nameSortOrder*/2,
			/*registeredSortOrder*/0);

	public static final SortOrder SORT_REGISTERED_FIRST = new SortOrder(
			/*nameSortOrder*/3,
			/*registeredSortOrder*/0);

	/**
	 * Both values are stored as given, with no range check.
	 */
	public SortOrder(int nameSortOrder, int registeredSortOrder)
	{
		this.nameSortOrder = nameSortOrder;
		this.registeredSortOrder = registeredSortOrder;
	}

	public final int nameSortOrder;
	public final int registeredSortOrder;

	@Override
	public final String toString()
	{
		return new StringBuilder()
				.append("{ nameSortOrder: ")
				.append(nameSortOrder)

				.append(", registeredSortOrder: ")
				.append(registeredSortOrder)
				.
						append(" }")
				.toString();
	}
}
