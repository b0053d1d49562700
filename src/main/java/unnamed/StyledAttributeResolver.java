/*
 * Static helpers that read styled attributes from a TypedArray. The color and drawable lookups
 * first resolve a referenced resource through AppCompatResources with the given context, then fall
 * back to the TypedArray's own value. The themed-context lookup wraps the context in the
 * referenced theme.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleableRes;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;

public abstract class StyledAttributeResolver {
    @Nullable
    public static ColorStateList resolveColorStateList(Context context,
                                                                @NonNull
                                                                        TypedArray attributes,
                                                                @StyleableRes
                                                                        int index) {
        // Example: an attribute set to a color resource has a nonzero resource id and goes through
        // AppCompatResources. An inline color literal yields resource id 0 and is read by
        // getColorStateList below, which returns null for an unset index.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                @Nullable ColorStateList value =
                        AppCompatResources.getColorStateList(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return attributes.getColorStateList(index);
    }

    @Nullable
    public static Drawable resolveDrawable(Context context,
                                                         @NonNull
                                                                 TypedArray attributes,
                                                         @StyleableRes
                                                                 int index) {
        // Same order as resolveColorStateList; a null result from AppCompatResources also falls
        // through to the TypedArray lookup.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                @Nullable Drawable value =
                        AppCompatResources.getDrawable(context, resourceId);
                if (value != null) {
                    return value;
                }
            }
        }

        return attributes.getDrawable(index);
    }

    @StyleableRes
    public static int getIndexIfPresent(@NonNull TypedArray attributes,
                                 @StyleableRes int index,
                                 @StyleableRes int fallbackIndex) {
        // Example: with index 3 unset and fallbackIndex 7, this returns 7. The fallback is
        // returned without checking that it has a value.
        return attributes.hasValue(index) ? index : fallbackIndex;
    }

    @Nullable
    public static ContextThemeWrapper resolveThemedContext(Context context,
                                                               @NonNull
                                                                       TypedArray attributes,
                                                               @StyleableRes int index) {
        // Returns null when the attribute is unset or holds no resource id.
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                return new ContextThemeWrapper(context, resourceId);
            }
        }

        return null;
    }
}
