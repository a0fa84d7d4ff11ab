package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.seldadex.fiujobo.data.model.UserInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SubscriptionAlertCoroutine extends g02 implements kf0 {
    public final int kind;

    public final Object context;

    public final Object remainingDaysState;

    public final Object alertShownState;

    public Object state;

    public SubscriptionAlertCoroutine(State state, Context context, MutableLongState remainingDaysState, MutableState alertShownState, yt continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = state;
        this.context = context;
        this.remainingDaysState = remainingDaysState;
        this.alertShownState = alertShownState;
    }

    public SubscriptionAlertCoroutine(String dns, String username, String password, yt continuation) {
        super(2, continuation);
        this.kind = 1;
        this.context = dns;
        this.remainingDaysState = username;
        this.alertShownState = password;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final f62 unit = f62.a;
        if (this.kind != 0) {
            ((SubscriptionAlertCoroutine) this.create((t61) o, (yt) o2)).invokeSuspend(unit);
            return unit;
        }

        ((SubscriptionAlertCoroutine) this.create((dv) o, (yt) o2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final yt create(final Object o, final yt continuation) {
        switch (this.kind) {
            case 0: {
                return new SubscriptionAlertCoroutine((State) this.state, (Context) this.context, (MutableLongState) this.remainingDaysState, (MutableState) this.alertShownState, continuation);
            }
            default: {
                final SubscriptionAlertCoroutine subscriptionAlertCoroutine = new SubscriptionAlertCoroutine((String) this.context, (String) this.remainingDaysState, (String) this.alertShownState, continuation);
                subscriptionAlertCoroutine.state = o;
                return subscriptionAlertCoroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        if (this.kind != 0) {
            final t61 preferences = (t61) this.state;
            rp0.j0(o);
            preferences.e(SettingsStore.DNS_KEY, (String) this.context);
            preferences.e(SettingsStore.USERNAME_KEY, (String) this.remainingDaysState);
            preferences.e(SettingsStore.PASSWORD_KEY, (String) this.alertShownState);
            preferences.e(SettingsStore.IS_LOGGED_IN_KEY, Boolean.TRUE);
            return f62.a;
        }

        rp0.j0(o);
        final UserInfo userInfo = (UserInfo) ((State) this.state).getValue();

        if (userInfo != null) {
            final String expDate = userInfo.getExpDate();

            if (expDate != null) {
                final Context context = (Context) this.context;
                final MutableLongState remainingDaysState = (MutableLongState) this.remainingDaysState;
                final MutableState alertShownState = (MutableState) this.alertShownState;
                long remainingDays = -1L;

                if (!ty1.t0(expDate)) {
                    try {
                        final long n = Long.parseLong(expDate) - System.currentTimeMillis() / 1000L;

                        // Alert only when the subscription ends within the next five days.
                        if (1L <= n && n <= 432000L) {
                            final SharedPreferences sharedPreferences = context.getSharedPreferences("subscription_prefs", 0);

                            if (!sp0.s(sharedPreferences.getString("last_alert_date", ""),
                                    new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()))) {
                                remainingDays = n / 86400L + 1L;
                            }
                        }
                    } catch (final Exception ex) {
                    }
                }

                if (remainingDays > 0L) {
                    remainingDaysState.setLongValue(remainingDays);
                    alertShownState.setValue(Boolean.TRUE);
                }
            }
        }

        return f62.a;
    }
}
