package unnamed;

/**
 * The styleable attributes of Material's FlowLayout and MaterialButton, under the names their
 * callers use.
 */
public final class StyleableAttrs {
    public static final int[] FlowLayout = com.google.android.material.R.styleable.FlowLayout;
    public static final int FlowLayout_itemSpacing = com.google.android.material.R.styleable.FlowLayout_itemSpacing;
    public static final int FlowLayout_lineSpacing = com.google.android.material.R.styleable.FlowLayout_lineSpacing;
    public static final int BUTTON_BACKGROUND_TINT = com.google.android.material.R.styleable.MaterialButton_backgroundTint;
    public static final int BUTTON_BACKGROUND_TINT_MODE = com.google.android.material.R.styleable.MaterialButton_backgroundTintMode;
    public static final int BUTTON_CORNER_RADIUS = com.google.android.material.R.styleable.MaterialButton_cornerRadius;
    public static final int BUTTON_INSET_BOTTOM = com.google.android.material.R.styleable.MaterialButton_android_insetBottom;
    public static final int BUTTON_INSET_LEFT = com.google.android.material.R.styleable.MaterialButton_android_insetLeft;
    public static final int BUTTON_INSET_RIGHT = com.google.android.material.R.styleable.MaterialButton_android_insetRight;
    public static final int BUTTON_INSET_TOP = com.google.android.material.R.styleable.MaterialButton_android_insetTop;
    public static final int BUTTON_RIPPLE_COLOR = com.google.android.material.R.styleable.MaterialButton_rippleColor;
    public static final int BUTTON_STROKE_COLOR = com.google.android.material.R.styleable.MaterialButton_strokeColor;
    public static final int BUTTON_STROKE_WIDTH = com.google.android.material.R.styleable.MaterialButton_strokeWidth;
}
