package unnamed;

final class SmsResetListener implements ResetListener {

    /** The owner. */
    final SmsObserver owner;

    /**
     * Instantiates a new sms reset listener.
     * 
     * @param context
     *            the owner
     */
    SmsResetListener(SmsObserver context) {
        owner = context;
    }

    @Override
    public final void onReset() {

        // Clears the owner's enabled flag, so the observer skips the move it checks it for.
        owner.enabled = false;

    }
}
