/*
 * Holds a single drawable resource ID as a compile-time constant.
 */
package unnamed;

/**
 * 资源编号文件
 */
public abstract class DrawableResourceIds {

    public static final int resourceId = 2131230808;

}
