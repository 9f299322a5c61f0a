/*
 * When Adjust reports a changed attribution, passes its ad id to one use case and the whole
 * attribution, copied into an AdAttribution, to another. Each call is fire and forget: success
 * runs the empty action and failures go to ErrorHandlers.
 */
package app.payment;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;

import ir.braralin.core.presentation.ResidCore;

/**
 * Stores Adjust's ad id and attribution, which the request headers then carry.
 */
final class AttributionListener implements OnAttributionChangedListener {

    /**
     * The App argument is not kept, because the use cases come from ResidCore instead.
     */
    AttributionListener(App app) {
    }

    @Override
    public final void onAttributionChanged(AdjustAttribution attribution) {
        UseCaseProvider provider = ResidCore.getUseCaseProvider();
        provider.getSaveAdjustAdIdUseCase()
                .transform(attribution.adid)
                .subscribe(Callbacks.EMPTY_ACTION, ErrorHandlers.INSTANCE);
        // The eight Adjust fields go to AdAttribution in this order, starting again with adid.
        provider.getSaveAdjustAttributionUseCase()
                .createSingle(new AdAttribution(attribution.adid, attribution.network, attribution.adgroup, attribution.campaign,
                        attribution.creative, attribution.clickLabel, attribution.trackerName, attribution.trackerToken))
                .subscribe(Callbacks.EMPTY_ACTION, ErrorHandlers.INSTANCE);
    }
}
