/*
 * Paging request for transaction lists: page size, offset, an optional timestamp, and a flag
 * derived from the offset.
 */
package app.payment;

import com.google.gson.annotations.SerializedName;

public class Pagination {
    @SerializedName(value = "size") public final int size;
    @SerializedName(value = "offset") public final int offset;
    /**
     * Boxed, so it may be null.
     */
    @SerializedName(value = "timestamp") public final Double timestamp;
    @SerializedName(value = "separate_pending_transactions") public final boolean separatePendingTransactions;

    public Pagination(int size, int offset, Double timestamp) {
        this.size = size;
        this.offset = offset;
        this.timestamp = timestamp;
        // Only the first page asks for pending transactions to be separated: offset 0 gives true,
        // offset 20 gives false.
        this.separatePendingTransactions = offset == 0;
    }

    @Override
    public String toString() {
        return "{ size: " + size + ", offset: " + offset + ", timestamp: " + timestamp + ", separatePendingTransactions: " + separatePendingTransactions + " }";
    }
}
