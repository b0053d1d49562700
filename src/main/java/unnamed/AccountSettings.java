/*
 * Holds the options for one account request: the account, requested scopes, extras, a view, a
 * request id, a token type, ml3 settings and a progress flag. Everything except selectedPosition
 * is fixed at construction. Builder collects the account, scopes, request id and token type, then
 * calls the constructor with null extras, mode 0, a null view and showProgress false. The
 * constructor turns missing scopes or extras into empty collections. allowedScopes starts as a
 * separate copy of the scopes.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AccountSettings {
  public final int mode;
  public final Account account;
  public final View view;
  public final String requestId;
  public final String tokenType;
  public final ml3 settings;
  public final boolean showProgress;
  public Integer selectedPosition;
  public final Map extras;
  public final Set scopes;
  public final Set allowedScopes;

  public AccountSettings(
          Account account,
          Set scopes,
          Map extras,
          int mode,
          View view,
          String requestId,
          String tokenType,
          ml3 settings,
          boolean showProgress) {
    this.account = account;
    // A null set becomes the shared empty set. Otherwise the caller's set is wrapped read-only
    // rather than copied, so changes the caller makes later still show through getScopes.
    this.scopes = (scopes == null) ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
    // Extras are not wrapped: null becomes an empty map, and any other map is stored and returned
    // by getExtras as given.
    this.extras = (extras == null) ? Collections.emptyMap() : extras;
    this.view = view;
    this.mode = mode;
    this.requestId = requestId;
    this.tokenType = tokenType;
    this.settings = settings;
    this.showProgress = showProgress;
    // A HashSet copy, so allowedScopes does not follow later changes to the passed scopes the way
    // the wrapped scopes field does.
    HashSet allowedSet = new HashSet(this.scopes);
    Iterator iterator = this.extras.values().iterator();

    // any extra entry aborts construction
    if (iterator.hasNext()) {
      Casts.cast(iterator.next());
      throw null;
    }
    this.allowedScopes = Collections.unmodifiableSet(allowedSet);
  }

  public final Account getAccount() {
    return this.account;
  }

  /**
   * When no account was set, a new placeholder Account is built on every call, so two calls return
   * different instances.
   */
  public final Account getAccountOrDefault() {
    return this.account != null ? account : new Account("<<default account>>", "com.google");
  }

  public final Set getAllowedScopes() {
    return this.allowedScopes;
  }

  public final String getRequestId() {
    return this.requestId;
  }

  public final Set getScopes() {
    return this.scopes;
  }

  public final Map getExtras() {
    return this.extras;
  }

  /**
   * This is the only mutable field, and it may be set back to null.
   */
  public final void setSelectedPosition(Integer selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public final String getTokenType() {
    return this.tokenType;
  }

  public final ml3 getSettings() {
    return this.settings;
  }

  public final Integer getSelectedPosition() {
    return this.selectedPosition;
  }

  /** Helper class for constructing an instance of {@link AccountSettings}. */
  public static final class Builder {
    public ml scopes;
    public Account account;
    public String requestId;
    public String tokenType;

    public int mode = 0;
    public ml3 settings = ml3.k;

    /** Sets the request ID. */
    public final Builder setRequestId(String id) {
      this.requestId = id;
      return this;
    }

    /** Sets the account. */
    public final Builder setAccount(Account account) {
      this.account = account;
      return this;
    }

    /** Sets the token type. */
    public final Builder setTokenType(String tokenType) {
      this.tokenType = tokenType;
      return this;
    }


    /** Adds the given scopes to the settings. */
    public final Builder addScopes(Collection scopes) {
      // The collection is created on the first call only. If addScopes is never called, build
      // passes null and the constructor stores an empty set.
      if (this.scopes == null) {
        this.scopes = new ml();
      }

      this.scopes.addAll(scopes);
      return this;
    }

    /** Builds an instance of {@link AccountSettings} from the passed options. */
    public final AccountSettings build() {
      // Extras, view and showProgress are not kept on the builder, so every built instance gets
      // null extras, a null view and false.
      return new AccountSettings(
              this.account,
              (Set) this.scopes, null,
              0,
              null,
              this.requestId,
              this.tokenType,
              this.settings,
              false);
    }
  }
}
