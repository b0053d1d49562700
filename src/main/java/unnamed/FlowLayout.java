/*
 * Lays out children in rows from the start edge, wrapping to a new row when a child would pass the
 * end edge unless single-line mode is set. onMeasure walks the children to find the furthest row
 * end and the bottom of the last placed child, then resolveSize fits those against the parent's
 * constraints. onLayout repeats the same walk to place each child, flipping horizontal positions
 * for right-to-left direction. Item and line spacing come from styled attributes read in the
 * constructor and can be replaced through the setters.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

public abstract class FlowLayout extends ViewGroup {
   public int itemSpacing;
   public int lineSpacing;
   public boolean singleLine = false;

   public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.readAttributes(context, attrs);
   }

   /**
    * Integer.MIN_VALUE is the bit pattern of MeasureSpec.AT_MOST, so AT_MOST caps the content size
    * at the offered size, EXACTLY uses the offered size, and UNSPECIFIED passes the content size
    * through. Example: AT_MOST 300 with content 420 gives 300.
    */
   public static int resolveSize(int size, int mode, int childrenSize) {
      if (mode != Integer.MIN_VALUE) {
         if (mode == MeasureSpec.EXACTLY) {
            childrenSize = size;
         }
      } else {
         childrenSize = Math.min(childrenSize, size);
      }

      return childrenSize;
   }

   public boolean isSingleLine() {
      return this.singleLine;
   }

   public final void readAttributes(Context context, AttributeSet attrs) {
      // No default style is applied; each spacing is 0 pixels when the attribute is unset, and the
      // TypedArray is recycled once both values are read.
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FlowLayout, 0, 0);
      this.lineSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_lineSpacing, 0);
      this.itemSpacing = array.getDimensionPixelSize(R.styleable.FlowLayout_itemSpacing, 0);
      array.recycle();
   }

   public int getItemSpacing() {
      return this.itemSpacing;
   }

   public int getLineSpacing() {
      return this.lineSpacing;
   }

   @Override
   public void onLayout(boolean changed, int left, int top, int right, int bottom) {
      if (this.getChildCount() != 0) {
         boolean isRtl;
         // Layout direction 1 is right-to-left, and in that case start padding comes from the
         // right side and end padding from the left.
         if (ViewCompat.getLayoutDirection(this) == 1) {
            isRtl = true;
         } else {
            isRtl = false;
         }

         int paddingStart;
         if (isRtl) {
            paddingStart = this.getPaddingRight();
         } else {
            paddingStart = this.getPaddingLeft();
         }

         int paddingEnd;
         if (isRtl) {
            paddingEnd = this.getPaddingLeft();
         } else {
            paddingEnd = this.getPaddingRight();
         }

         int childBottom = this.getPaddingTop();
         // Child coordinates are relative to this view, so the usable end edge is the view's width
         // minus end padding.
         int maxChildEnd = right - left - paddingEnd;
         int childStart = paddingStart;
         int childTop = childBottom;

         for(int i = 0; i < this.getChildCount(); ++i) {
            View child = this.getChildAt(i);
            // Visibility 8 is View.GONE; gone children take no space and do not move the position.
            if (child.getVisibility() != 8) {
               LayoutParams params = child.getLayoutParams();
               int startMargin;
               int endMargin;
               if (params instanceof MarginLayoutParams) {
                  MarginLayoutParams marginParams = (MarginLayoutParams)params;
                  startMargin = MarginLayoutParamsCompat.getMarginStart(marginParams);
                  endMargin = MarginLayoutParamsCompat.getMarginEnd(marginParams);
               } else {
                  endMargin = 0;
                  startMargin = 0;
               }

               int childEnd = childStart + startMargin + child.getMeasuredWidth();
               // A child wraps when its start margin plus width would pass maxChildEnd; its end
               // margin is not counted. The new row starts lineSpacing below the bottom of the
               // most recently placed child. Example: with maxChildEnd 300, a child starting at
               // 250 with width 80 ends at 330 and wraps.
               if (!this.singleLine && childEnd > maxChildEnd) {
                  childTop = this.lineSpacing + childBottom;
                  childStart = paddingStart;
               }

               int childLeft = childStart + startMargin;
               int childRight = child.getMeasuredWidth() + childLeft;
               childBottom = child.getMeasuredHeight() + childTop;
               // mirror the horizontal position for right-to-left layouts
               if (isRtl) {
                  childLeft = maxChildEnd - childRight;
                  // This uses the unflipped start, so the flipped child keeps its measured width:
                  // (maxChildEnd - childStart - startMargin) - (maxChildEnd - childRight) equals
                  // the width.
                  childRight = maxChildEnd - childStart - startMargin;
               }

               child.layout(childLeft, childTop, childRight, childBottom);
               // Both margins, the width and itemSpacing are added after every child; on a wrap,
               // the position resets to paddingStart before the child is placed.
               childStart += startMargin + endMargin + child.getMeasuredWidth() + this.itemSpacing;
            }
         }

      }
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int widthMode = MeasureSpec.getMode(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      int heightMode = MeasureSpec.getMode(heightMeasureSpec);
      // For AT_MOST or EXACTLY, rows wrap at the offered width; UNSPECIFIED gives an unbounded
      // row, so no child wraps.
      int maxWidth = widthMode != Integer.MIN_VALUE && widthMode != MeasureSpec.EXACTLY ? Integer.MAX_VALUE : width;

      int childLeft = this.getPaddingLeft();
      int childBottom = this.getPaddingTop();
      int maxRight = maxWidth - this.getPaddingRight();
      int childTop = childBottom;
      int maxChildRight = 0;

      for(int i = 0; i < this.getChildCount(); ++i) {
         View child = this.getChildAt(i);
         if (child.getVisibility() != 8) {
            // measureChild takes this view's padding into account but not the child's margins.
            this.measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams params = child.getLayoutParams();
            int leftMargin;
            int rightMargin;
            if (params instanceof MarginLayoutParams) {
               MarginLayoutParams marginParams = (MarginLayoutParams)params;
               leftMargin = marginParams.leftMargin;
               rightMargin = marginParams.rightMargin;
            } else {
               leftMargin = 0;
               rightMargin = 0;
            }

            // Wrapping follows the same rule as onLayout, measured from the left padding.
            if (childLeft + leftMargin + child.getMeasuredWidth() > maxRight && !this.isSingleLine()) {
               childLeft = this.getPaddingLeft();
               childTop = this.lineSpacing + childBottom;
            }

            int childRight = childLeft + leftMargin + child.getMeasuredWidth();
            childBottom = childTop + child.getMeasuredHeight();
            // The furthest right edge, excluding right margin and right padding, becomes the
            // content width.
            if (childRight > maxChildRight) {
               maxChildRight = childRight;
            }

            childLeft += leftMargin + rightMargin + child.getMeasuredWidth() + this.itemSpacing;
         }
      }

      // Height is the last placed child's bottom. Example: AT_MOST 500 for width with a widest row
      // ending at 320 measures 320 wide.
      this.setMeasuredDimension(resolveSize(width, widthMode, maxChildRight), resolveSize(height, heightMode, childBottom));
   }

   public void setItemSpacing(int itemSpacing) {
      this.itemSpacing = itemSpacing;
   }

   public void setLineSpacing(int lineSpacing) {
      this.lineSpacing = lineSpacing;
   }

   public void setSingleLine(boolean singleLine) {
      this.singleLine = singleLine;
   }
}
