package app.payment;

/**
 * The same ButterKnife Utils as ViewFinder, under the name one generated binding uses.
 */
public final class ViewUtils extends ViewFinder {
}
