package app.payment;

/**
 * The onboarding (material-intro) resources the code reads; each is the app R value.
 */
public final class IntroR {
    public static final class string {
        public static final int mi_content_description_back = R.string.mi_content_description_back;
        public static final int mi_content_description_next = R.string.mi_content_description_next;
    }

    public static final class drawable {
        public static final int mi_ic_previous = R.drawable.mi_ic_previous;
        public static final int mi_ic_skip = R.drawable.mi_ic_skip;
    }
}
