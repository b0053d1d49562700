/*
 * Base for delegates that carry out an activity's or dialog's compat behaviour through abstract
 * lifecycle, content-view, action-bar and theme methods. The create factories return a
 * DelegateImpl. A static registry holds weak references to active delegates, guarded by
 * delegateLock. addActiveDelegate and removeActiveDelegate both go through
 * removeDelegateFromActives, which also drops entries whose delegate has been collected.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class AppCompatDelegate {
    public static int defaultNightMode = -100;
    /**
     * Weak references keep this registry from holding delegates alive after their activity or
     * dialog is gone.
     */
    public static final CompactSet activeDelegates = new CompactSet();
    public static final Object delegateLock = new Object();

    public static AppCompatDelegate create(Activity activity, DelegateCallback callback) {
        return new DelegateImpl(activity, callback);
    }

    public static AppCompatDelegate create(Dialog dialog, DelegateCallback callback) {
        return new DelegateImpl(dialog, callback);
    }

    public static int getDefaultNightMode() {
        return defaultNightMode;
    }

    public static void addActiveDelegate(AppCompatDelegate delegate) {
        // Removing first means a delegate added twice appears only once, and entries that were
        // already cleared get pruned on each add.
        synchronized (delegateLock) {
            removeDelegateFromActives(delegate);
            activeDelegates.add(new WeakReference(delegate));
        }
    }

    public static void removeActiveDelegate(AppCompatDelegate delegate) {
        synchronized (delegateLock) {
            removeDelegateFromActives(delegate);
        }
    }

    public static void removeDelegateFromActives(AppCompatDelegate toRemove) {
        synchronized (delegateLock) {
            // Removal goes through the iterator so entries can be dropped during iteration. The
            // inner synchronized block re-enters the same monitor when called from add or remove.
            Iterator it = activeDelegates.iterator();
            while (it.hasNext()) {
                AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) it.next()).get();
                // A null referent means the delegate was garbage collected, so its stale reference
                // is removed as well.
                if (delegate == toRemove || delegate == null) {
                    it.remove();
                }
            }
        }
    }

    public void attachBaseContext(Context windowContext) {
    }

    /**
     * Runs the attachBaseContext hook, which does nothing here, and returns the context it was
     * given unchanged.
     */
    public Context wrapBaseContext(Context context) {
        attachBaseContext(context);
        return context;
    }

    public abstract void addContentView(View view, ViewGroup.LayoutParams layoutParams);

    public abstract View findViewById(int id);

    public abstract ActionBarDrawerToggle.Delegate getDrawerToggleDelegate();

    public abstract int getThemeResId();

    public abstract MenuInflater getMenuInflater();

    public abstract SupportActionBar getSupportActionBar();

    public abstract void installViewFactory();

    public abstract void invalidateOptionsMenu();

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onCreate(Bundle savedInstanceState);

    public abstract void onDestroy();

    public abstract void onPostCreate(Bundle savedInstanceState);

    public abstract void onPostResume();

    public abstract void onSaveInstanceState(Bundle outState);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean requestWindowFeature(int featureId);

    public abstract void setContentView(View v);

    public abstract void setContentView(int resId);

    public abstract void setContentView(View v, ViewGroup.LayoutParams lp);

    public abstract void setSupportActionBar(Toolbar toolbar);

    public abstract void setTheme(int themeResId);

    public abstract void setTitle(CharSequence title);
}
