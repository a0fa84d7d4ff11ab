/*
 * Runs one of two short coroutine bodies chosen by kind. Kind 0 reads the expiry time from a State
 * of UserInfo and, when the subscription ends soon and no alert is recorded for today, sets the
 * remaining day count and raises the alert flag. Kind 1 writes the DNS, username, password and a
 * logged-in flag into MutablePreferences. invoke builds a fresh instance through create and runs
 * invokeSuspend on it with Unit; neither body suspends, so both finish before invoke returns.
 */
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

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionAlertCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int kind;

    /**
     * Kind 0 keeps the Context used to open shared preferences here; kind 1 keeps the DNS string.
     */
    public final Object context;

    /**
     * Kind 0 keeps the day-count state here; kind 1 keeps the username.
     */
    public final Object remainingDaysState;

    /**
     * Kind 0 keeps the flag state that is set to true here; kind 1 keeps the password.
     */
    public final Object alertShownState;

    /**
     * Kind 0 keeps the State holding UserInfo here; kind 1 keeps the MutablePreferences handed to
     * create.
     */
    public Object state;

    public SubscriptionAlertCoroutine(State state, Context context, MutableLongState remainingDaysState, MutableState alertShownState, Continuation continuation) {
        super(2, continuation);
        this.kind = 0;
        this.state = state;
        this.context = context;
        this.remainingDaysState = remainingDaysState;
        this.alertShownState = alertShownState;
    }

    public SubscriptionAlertCoroutine(String dns, String username, String password, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.context = dns;
        this.remainingDaysState = username;
        this.alertShownState = password;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Unit unit = Unit.INSTANCE;
        if (this.kind != 0) {
            ((SubscriptionAlertCoroutine) this.create((MutablePreferences) o, (Continuation) o2)).invokeSuspend(unit);
            return unit;
        }

        ((SubscriptionAlertCoroutine) this.create((CoroutineScope) o, (Continuation) o2)).invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        switch (this.kind) {
            case 0: {
                return new SubscriptionAlertCoroutine((State) this.state, (Context) this.context, (MutableLongState) this.remainingDaysState, (MutableState) this.alertShownState, continuation);
            }
            default: {
                final SubscriptionAlertCoroutine subscriptionAlertCoroutine = new SubscriptionAlertCoroutine((String) this.context, (String) this.remainingDaysState, (String) this.alertShownState, continuation);
                // Kind 1 needs the preferences argument in state for invokeSuspend; kind 0 ignores
                // the argument and reuses the user State.
                subscriptionAlertCoroutine.state = o;
                return subscriptionAlertCoroutine;
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        if (this.kind != 0) {
            final MutablePreferences preferences = (MutablePreferences) this.state;
            // Rethrows if the incoming result is a failure, before any preference is written.
            ResultKt.throwOnFailure(o);
            preferences.set(SettingsStore.DNS_KEY, (String) this.context);
            preferences.set(SettingsStore.USERNAME_KEY, (String) this.remainingDaysState);
            preferences.set(SettingsStore.PASSWORD_KEY, (String) this.alertShownState);
            preferences.set(SettingsStore.IS_LOGGED_IN_KEY, Boolean.TRUE);
            return Unit.INSTANCE;
        }

        ResultKt.throwOnFailure(o);
        // A null user or a null expiry date ends the body without touching either state.
        final UserInfo userInfo = (UserInfo) ((State) this.state).getValue();

        if (userInfo != null) {
            final String expDate = userInfo.getExpDate();

            if (expDate != null) {
                final Context context = (Context) this.context;
                final MutableLongState remainingDaysState = (MutableLongState) this.remainingDaysState;
                final MutableState alertShownState = (MutableState) this.alertShownState;
                long remainingDays = -1L;

                if (!StringsKt.isBlank(expDate)) {
                    try {
                        // expDate is read as epoch seconds and compared with the current time in
                        // seconds. A non-numeric value throws NumberFormatException, which is
                        // caught below and gives no alert.
                        final long n = Long.parseLong(expDate) - System.currentTimeMillis() / 1000L;

                        // Alert only when the subscription ends within the next five days.
                        if (1L <= n && n <= 432000L) {
                            final SharedPreferences sharedPreferences = context.getSharedPreferences("subscription_prefs", 0);

                            // Skips the alert when last_alert_date equals today's date, formatted
                            // as dd/MM/yyyy in the default locale.
                            if (!Intrinsics.areEqual(sharedPreferences.getString("last_alert_date", ""),
                                    new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date()))) {
                                // Partial days count as a whole day: n = 90000 gives 90000 / 86400
                                // + 1 = 2, and n = 432000 gives 6.
                                remainingDays = n / 86400L + 1L;
                            }
                        }
                    } catch (final Exception ex) {
                    }
                }

                // The -1 default leaves both states untouched. It remains after a blank,
                // unparsable or out-of-range date, or when an alert is already recorded for today.
                if (remainingDays > 0L) {
                    remainingDaysState.setLongValue(remainingDays);
                    alertShownState.setValue(Boolean.TRUE);
                }
            }
        }

        return Unit.INSTANCE;
    }
}
