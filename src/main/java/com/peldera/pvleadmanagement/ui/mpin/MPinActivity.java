/*
 * Lets the user choose a 4-digit PIN and type it again to confirm, then stores it and moves on to
 * EnterPinActivity. Two TextWatchers keep the tick and cross icons and the shared pinMatched flag
 * in step with what is typed. onRetry checks both lengths and then that flag; when the flag is
 * true it saves the PIN through AppDatabase and opens EnterPinActivity in a cleared task.
 * onDismiss and onBack each toggle the masking of one field. The confirm field's Done or Enter
 * action goes to the presenter, and the back key is ignored.
 */
package com.peldera.pvleadmanagement.ui.mpin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.PinEntryEditText;
import com.peldera.pvleadmanagement.data.api.loginmodel.Data;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.text.StringsKt;

import unnamed.AppLogger;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.Callbacks;
import unnamed.MPinPresenter;
import unnamed.AppDatabase;
import unnamed.ViewIds;


public final class MPinActivity extends BaseActivity implements Callbacks {

    /**
     * State for onDismiss: when false, the next call masks the PIN field with "*" and sets the
     * flag true; when true, it unmasks the field and sets the flag false.
     */
    public boolean maskPinEnabled = true;
    /**
     * The same state for the confirm field, toggled by onBack.
     */
    public boolean maskConfirmEnabled = true;
    /**
     * Set through setPinMatched by the two watchers. It is true when the last check found both
     * fields holding the same four characters.
     */
    public boolean pinMatched;
    public MPinPresenter presenter = new MPinPresenter();
    public Map views = new LinkedHashMap();

    @Override
    public int getScreenId() {
        return 29;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_m_pin;
    }

    /**
     * Toggles masking of the first PIN field. eye_off with a "*" mask hides the digits, eye_on
     * with an empty mask shows them, and maskPinEnabled records the new state.
     */
    @Override
    public void onDismiss() {
        boolean masked;
        if (!this.maskPinEnabled) {
            ((ImageView) this.findViewCached(ViewIds.im_eye_mpin)).setImageResource(R.drawable.eye_off);
            ((PinEntryEditText) this.findViewCached(ViewIds.et_mpin)).setMask("*");
            masked = true;
        } else {
            ((ImageView) this.findViewCached(ViewIds.im_eye_mpin)).setImageResource(R.drawable.eye_on);
            ((PinEntryEditText) this.findViewCached(ViewIds.et_mpin)).setMask("");
            masked = false;
        }

        this.maskPinEnabled = masked;
    }


    /**
     * Same toggle as onDismiss, applied to the confirm field and maskConfirmEnabled.
     */
    @Override
    public void onBack() {
        boolean masked;
        if (!this.maskConfirmEnabled) {
            ((ImageView) this.findViewCached(ViewIds.im_eye_cmpin)).setImageResource(R.drawable.eye_off);
            ((PinEntryEditText) this.findViewCached(ViewIds.et_cmpin)).setMask("*");
            masked = true;
        } else {
            ((ImageView) this.findViewCached(ViewIds.im_eye_cmpin)).setImageResource(R.drawable.eye_on);
            ((PinEntryEditText) this.findViewCached(ViewIds.et_cmpin)).setMask("");
            masked = false;
        }

        this.maskConfirmEnabled = masked;
    }

    /**
     * Empty override: the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onRetry() {
        // The checks run in order. A short first field is reported before the confirm field, and
        // pinMatched is only consulted once both fields hold exactly four characters.
        if (String.valueOf(((PinEntryEditText) this.findViewCached(ViewIds.et_mpin)).getText()).length() != 4) {
            AppUtils.instance.showToast(this, this.getString(R.string.msg_mpin));
        } else if (String.valueOf(((PinEntryEditText) this.findViewCached(ViewIds.et_cmpin)).getText()).length() != 4) {
            AppUtils.instance.showToast(this, this.getString(R.string.msg_mpin_conf));
        } else if (this.pinMatched) {
            AppDatabase.provider provider = AppDatabase.provider;
            AppDatabase session = provider.getInstance();
            PinEntryEditText pinInput = (PinEntryEditText) this.findViewCached(ViewIds.et_mpin);
            // Saves the trimmed PIN. If the view were missing, String.valueOf would turn the null
            // into the text "null".
            session.updatePin(StringsKt.trim((CharSequence) String.valueOf(pinInput != null ? pinInput.getText() : null)).toString());
            AppLogger.instance.log(" bv Mpinactivity saveMPinData: ");

            AppDatabase credentialSession = provider.getInstance();
            PinEntryEditText savedPinInput = (PinEntryEditText) this.findViewCached(ViewIds.et_mpin);
            String pin = StringsKt.trim((CharSequence) String.valueOf(savedPinInput != null ? savedPinInput.getText() : null)).toString();
            // If getEmployeeData returns null, String.valueOf passes the text "null" as the login
            // and as the row id.
            Data loginData = provider.getInstance().getEmployeeData();
            String userLogin = String.valueOf(loginData != null ? loginData.getUser_login_s() : null);
            Data employeeData = provider.getInstance().getEmployeeData();
            credentialSession.saveCredentials(
                    pin,
                    userLogin,
                    String.valueOf(employeeData != null ? employeeData.getEmp_row_id() : null)
            );

            // Opens EnterPinActivity as the root of a new task and finishes this activity.
            this.startActivityAndFinish(this, EnterPinActivity.class);
        } else {
            AppUtils.instance.showToast(this, this.getString(R.string.msg_mpin_conf_equal));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is attached before the listeners are set, so a Done action on the confirm
        // field can already reach it.
        this.presenter.attachView(this);
        this.readIntentExtras();
        // Watchers are added before the input types are set, and only the confirm field gets an
        // editor-action listener.
        this.setupPinWatchers();
        ((PinEntryEditText) this.findViewCached(ViewIds.et_mpin)).setInputType(InputType.TYPE_CLASS_NUMBER);
        ((PinEntryEditText) this.findViewCached(ViewIds.et_cmpin)).setInputType(InputType.TYPE_CLASS_NUMBER);
        ((PinEntryEditText) this.findViewCached(ViewIds.et_cmpin)).setOnEditorActionListener(
                (view, actionId, event) -> onConfirmPinEditorAction(this, view, actionId, event));
    }

    public final void setupPinWatchers() {
        ((PinEntryEditText) this.findViewCached(ViewIds.et_mpin)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing 1234 here while the confirm field already holds 1234 shows both
                // ticks and sets pinMatched to true. If the confirm field is empty or holds
                // different digits, its tick is hidden and pinMatched is set to false. Below four
                // characters, only this field's tick is hidden.
                if (s != null && s.length() == 4) {
                    MPinActivity.this.findViewCached(ViewIds.img_mpin_done).setVisibility(View.VISIBLE);
                    CharSequence confirmText = ((PinEntryEditText) MPinActivity.this.findViewCached(ViewIds.et_cmpin)).getText();
                    String mpin, cmpin;
                    mpin = String.valueOf(((PinEntryEditText) MPinActivity.this.findViewCached(ViewIds.et_mpin)).getText());
                    cmpin = String.valueOf(((PinEntryEditText) MPinActivity.this.findViewCached(ViewIds.et_cmpin)).getText());
                    if (confirmText != null && confirmText.length() != 0 && mpin.equals(cmpin)) {
                        MPinActivity.this.findViewCached(ViewIds.img_mpin_done).setVisibility(View.VISIBLE);
                        MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_done).setVisibility(View.VISIBLE);
                        MPinActivity.this.setPinMatched(true);
                    } else {
                        MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_done).setVisibility(View.GONE);
                        MPinActivity.this.setPinMatched(false);
                    }
                } else {
                    MPinActivity.this.findViewCached(ViewIds.img_mpin_done).setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ((PinEntryEditText) this.findViewCached(ViewIds.et_cmpin)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At four digits the confirm field is compared with the first field. On a mismatch
                // a toast is shown, the red cross appears and the field is cleared; the clear
                // fires this watcher again with length 0, which hides the tick.
                if (s != null && s.length() == 4) {
                    MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_done).setVisibility(View.VISIBLE);

                    if (String.valueOf(((PinEntryEditText) MPinActivity.this.findViewCached(ViewIds.et_mpin)).getText())
                            .equals(
                                    String.valueOf(((PinEntryEditText) MPinActivity.this.findViewCached(ViewIds.et_cmpin)).getText())
                            )
                    ) {
                        MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_done).setVisibility(View.VISIBLE);
                        MPinActivity.this.setPinMatched(true);
                        MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_red).setVisibility(View.GONE);
                    } else {
                        AppUtils.instance.showToast(MPinActivity.this, MPinActivity.this.getString(R.string.msg_mpin_conf_equal));
                        MPinActivity.this.setPinMatched(false);
                        MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_done).setVisibility(View.GONE);

                        MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_red).setVisibility(View.VISIBLE);

                        ((PinEntryEditText) MPinActivity.this.findViewCached(ViewIds.et_cmpin)).setText("");
                    }
                } else {
                    MPinActivity.this.findViewCached(ViewIds.img_confirm_mpin_done).setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public final void readIntentExtras() {
        // The extras are fetched but not used.
        this.getIntent().getExtras();
    }

    @Override
    public MPinPresenter getPresenter() {
        return this.presenter;
    }

    /**
     * The two flags drop every activity in the current task, so the target becomes its only
     * activity. The initial_login extra carries the text of R.string.yes.
     */
    public final void startActivityAndFinish(Context context, Class actvity) {
        Intent intent = new Intent(context, actvity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("initial_login", this.getResources().getString(R.string.yes));
        this.startActivity(intent);
        this.finish();
    }

    /**
     * Same lookup as in the loyalty screen: a hit comes from the views map, a miss calls
     * findViewById and caches only a non-null result.
     */
    public View findViewCached(int id) {
        Map cache = this.views;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    // The Enter key or the "done" IME action submits the PIN.
    public static final boolean onConfirmPinEditorAction(
            MPinActivity activity,
            TextView view,
            int actionId,
            KeyEvent event
    ) {
        // Returning true marks the action as consumed. Any other action or key returns false for
        // default handling and does not submit.
        if (actionId == 6 || event != null && event.getKeyCode() == 66) {
            activity.presenter.submit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Called from the watchers' anonymous classes to update the flag that onRetry reads.
     */
    public final void setPinMatched(boolean matched) {
        this.pinMatched = matched;
    }

}
