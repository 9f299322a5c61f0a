package app.payment;

import android.view.View;
import io.reactivex.disposables.Disposable;

final class AmountLoadedObserver implements ResultCallback {
    private final AmountFragment state;

    @Override
    public final void onResult(Object value) {
        AmountFragment fragment = this.state;
        // The callback's value must be a Disposable; any other type throws ClassCastException
        // here.
        Disposable response = (Disposable) value;
        fragment.presenter.add(response);
        fragment.headerView.setVisibility(View.VISIBLE);
        fragment.backImage.setVisibility(View.VISIBLE);
        fragment.merchantNameText.setVisibility(View.VISIBLE);
        fragment.merchantSubtitleText.setVisibility(View.VISIBLE);
        fragment.merchantLogoView.setVisibility(View.VISIBLE);
    }

    AmountLoadedObserver(AmountFragment fragment) {
        super();
        this.state = fragment;
    }
}
