package ir.braralin.core.presentation.ui.payment.saman;

import app.payment.SamanPaymentResult;

final class SamanPaymentActivity$3 {
    // Rolling counters; some parities deliberately raise an exception.
    private static int lastSlot = 0;
    private static int nextSlot = 1;
    /**
     * Maps each Status ordinal to a switch case number. Ordinals never assigned stay 0.
     */
    static final int[] $SwitchMap$app$payment$SamanPaymentResult$Status;

    static {
        $SwitchMap$app$payment$SamanPaymentResult$Status = new int[SamanPaymentResult.Status.values().length];
        // Each entry has its own try, so a missing enum constant (NoSuchFieldError) skips only
        // that entry.
        try {
            int[] map = $SwitchMap$app$payment$SamanPaymentResult$Status;
            int ordinal = SamanPaymentResult.Status.SUCCESS.ordinal();
            int i = lastSlot + 67;
            nextSlot = i % 128;
            if (i % 2 == 0) {
                // This runs once, when lastSlot is still 0, so i is 67, which is odd. SUCCESS
                // therefore maps to 1.
                map[ordinal] = 0;
            } else {
                map[ordinal] = 1;
            }
            int i1 = 2 % 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$app$payment$SamanPaymentResult$Status[SamanPaymentResult.Status.FAILURE.ordinal()] = 2;
            int i = nextSlot + 23;
            lastSlot = i % 128;
            if (i % 2 != 0) {
                int i1 = 80 / 0;
            }
        } catch (NoSuchFieldError e) {
        }
    }
}
