package app.payment;

final class ProfileLoader implements in {
    private final PhoneValidator validator;

    public ProfileLoader(PhoneValidator validator) {
        this.validator = validator;
    }

    @Override
    public final io_2 ˋ(ih upstream) {
        PhoneValidator phoneValidator = this.validator;
        // The merchant is resolved before the payer, each after IoTransformer.
        // SchedulerTransformer is applied last.
        return upstream.ˏ(IoTransformer.INSTANCE).ˋ(new ThumbnailResolver(phoneValidator)).ˏ(IoTransformer.INSTANCE).ˋ(new AvatarResolver(phoneValidator)).ˏ(SchedulerTransformer.INSTANCE);
    }
}
