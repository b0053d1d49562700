/*
 * Holds three consecutive string resource IDs as compile-time constants.
 */
package unnamed;

/**
 * 资源编号文件
 */
public abstract class StringResourceIds {
    
    public static final int firstStringResId = 2131821683;

    public static final int secondStringResId = 2131821684;

    public static final int thirdStringResId = 2131821685;
}
