package unnamed;

import androidx.lifecycle.ViewModel;

/** Keeps the message reference of the last OTP sent, which the verify reply must match. */
public final class OtpViewModel extends ViewModel {
    private String msgRef;

    public final void saveMsgRef(String msgRef) {
        this.msgRef = msgRef;
    }

    public final String storedMsgRef() {
        return msgRef;
    }
}
