/*
 * Stand-in for StickyHeaders' StickyHeader (com.brandongogetap.stickyheaders), which no registry serves: marks
 * a row as a section header.
 */
package app.payment;

public interface HeaderItem {
}
