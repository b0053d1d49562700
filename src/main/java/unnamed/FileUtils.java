/*
 * Static helpers that build a path by joining a directory and a name with a slash, then create,
 * delete, open or measure the file there. No failure is thrown: createFile returns the File even
 * when creation fails, and openInputStream returns null when the file cannot be opened.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class FileUtils
{
    public static String joinPath(String path, String name)
    {
        // For example, path "a/b" and name "c.txt" give "a/b/c.txt", while a path ending in a
        // slash yields a double slash.
        return path + "/" + name;
    }

    public static File createFile(String path, String name)
    {
        File file = new File(joinPath(path, name));
        try
        {
            file.createNewFile();
        }
        catch (IOException e)
        {
        }
        return file;
    }

    public static void deleteFile(String path, String name)
    {
        File file = new File(joinPath(path, name));
        file.delete();
    }

    public static FileInputStream openInputStream(String path, String name)
    {
        FileInputStream file = null;
        try
        {
            file = new FileInputStream(joinPath(path, name));
        }
        catch (FileNotFoundException e)
        {
        }
        return file;
    }

    public static long getFileLength(String path, String name)
    {
        return new File(joinPath(path, name)).length();
    }
}
