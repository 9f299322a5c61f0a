package app.payment;

/**
 * Supplies the steps of a PromotionsView: how many there are, the item of each and how a step is
 * bound to its view.
 */
public abstract class StepAdapter {

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract void bindView(StepView view, Object item);
}
