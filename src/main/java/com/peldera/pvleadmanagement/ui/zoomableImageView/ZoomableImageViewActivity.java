/*
 * Shows one image full screen in a ZoomImageView, taken either from a drawable resource id or from
 * a URL that Glide loads as a bitmap. The lifecycle callbacks keep three boolean flags in
 * AppPrefs. onStop turns first-run off and restart on, and onRestart clears restart while
 * first-run is still set. onStart clears the start flag when either restart or start is set, and a
 * back press clears restart before finishing.
 */
package com.peldera.pvleadmanagement.ui.zoomableImageView;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.peldera.pvleadmanagement.R;
import com.peldera.pvleadmanagement.customeview.ZoomImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.AppConstants;
import unnamed.AppLogger;
import unnamed.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.transition.Transition;
import unnamed.ViewIds;

public final class ZoomableImageViewActivity extends AppCompatActivity {
    // Views already looked up, keyed by id
    public Map viewCache = new LinkedHashMap<>();

    /**
     * Works like the other screens' lookup: a view that is found is stored by id, while a missing
     * one returns null and is not stored.
     */
    public View findCachedView(int id) {
        Map viewCache = this.viewCache;
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_zoomable_image_view);
        // A resource id takes precedence over a URL, and with neither extra the view stays empty;
        // getIntExtra falls back to 0 only if the extra holds no int.
        if (this.getIntent().hasExtra("resId")) {
            ((ZoomImageView) this.findCachedView(ViewIds.zoomImageView)).setImageResource(this.getIntent().getIntExtra("resId", 0));
        } else if (this.getIntent().hasExtra("imgUrl")) {
            String message = "imgUrl " + this.getIntent().getStringExtra("imgUrl");
            AppLogger.instance.logInfo(message);
            // The target sets the bitmap once Glide delivers it. onLoadCleared does nothing, so
            // the view keeps the last bitmap it was given.
            Glide.with(this).asBitmap().load(this.getIntent().getStringExtra("imgUrl")).into(new CustomTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {
                    showBitmap((Bitmap) resource, transition);
                }

                public void showBitmap(Bitmap resource, Transition transition) {
                    Intrinsics.checkNotNullParameter(resource, "resource");
                    ((ZoomImageView) ZoomableImageViewActivity.this.findCachedView(ViewIds.zoomImageView)).setImageBitmap(resource);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The restart flag is cleared after super has handled the back press, and the screen is
        // then finished.
        AppPrefs prefs = new AppPrefs(this);
        String restartKey = AppConstants.instance.getRestartKey();
        prefs.putBoolean(restartKey, false);
        this.finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        AppPrefs prefs = new AppPrefs(this);
        Boolean restarted = prefs.getBoolean(AppConstants.instance.getRestartKey());
        Boolean started = (new AppPrefs(this)).getBoolean(AppConstants.instance.getStartKey());
        // checkNotNull throws if AppPrefs returns null for either key instead of a boolean.
        Intrinsics.checkNotNull(restarted);
        // The method returns early only when both flags are false; in every other case the start
        // flag is switched off.
        if (!restarted) {
            Intrinsics.checkNotNull(started);
            if (!started) {
                return;
            }
        }

        (new AppPrefs(this)).putBoolean(AppConstants.instance.getStartKey(), false);
    }

    @Override
    public void onStop() {
        super.onStop();
        AppPrefs prefs = new AppPrefs(this);
        prefs.putBoolean(AppConstants.instance.getFirstRunKey(), false);
        (new AppPrefs(this)).putBoolean(AppConstants.instance.getRestartKey(), true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        AppPrefs prefs = new AppPrefs(this);
        Boolean firstRun = prefs.getBoolean(AppConstants.instance.getFirstRunKey());
        Intrinsics.checkNotNull(firstRun);
        // The restart flag is cleared only while the stored first-run flag is still true.
        if (firstRun) {
            (new AppPrefs(this)).putBoolean(AppConstants.instance.getRestartKey(), false);
        }

    }
}
