package app.payment;

import io.reactivex.disposables.Disposable;

final class AmountLoadedObserver implements ResultCallback {
    private final AmountFragment state;

    @Override
    public final void onResult(Object value) {
        AmountFragment fragment = this.state;
        Disposable response = (Disposable) value;
        // Keeps the response in disposables and makes the header, back image and merchant views
        // visible again, including those ProductLoadedObserver hides.
        fragment.presenter.add(response);
        fragment.headerView.setVisibility(0);
        fragment.backImage.setVisibility(0);
        fragment.merchantNameText.setVisibility(0);
        fragment.merchantSubtitleText.setVisibility(0);
        fragment.merchantLogoView.setVisibility(0);
    }

    AmountLoadedObserver(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
