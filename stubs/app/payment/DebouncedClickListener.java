package app.payment;

/**
 * The same ButterKnife DebouncingOnClickListener as ClickAction, under the name one generated
 * binding uses.
 */
public abstract class DebouncedClickListener extends ClickAction {
}
