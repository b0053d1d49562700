/*
 * Wraps an input stream so that, after mark, reads and skips stop at the mark's read limit until
 * reset lifts the cap. The remaining field holds the budget: clampCount trims each request to it,
 * consumeCount charges what was actually read, and Integer.MIN_VALUE means unlimited. Example:
 * after mark(10), read(buf, 0, 64) asks the source for at most 10 bytes; once 10 are consumed,
 * read returns -1 and skip returns 0 until reset.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LimitedInputStream extends FilterInputStream
{

    // Bytes still readable since the last mark; Integer.MIN_VALUE means no limit.
    public int remaining = Integer.MIN_VALUE;

    @Override
    public int read()
        throws IOException
    {
        if(clampCount(1L) == -1L)
        {
            return -1;
        } else
        {
            int result = super.read();
            consumeCount(1L);
            return result;
        }
    }

    @Override
    public int read(byte buffer[], int offset, int length)
        throws IOException
    {
        int count = (int)clampCount(length);
        if(count == -1)
        {
            return -1;
        } else
        {
            count = super.read(buffer, offset, count);
            consumeCount(count);
            return count;
        }
    }

    public LimitedInputStream(InputStream in)
    {
        super(in);
    }

    /**
     * Returns -1 once the budget reaches zero, which read turns into end of stream and skip turns
     * into zero bytes skipped.
     */
    public final long clampCount(long count)
    {
        int i = remaining;
        if(i == 0)
        {
            return -1L;
        }
        if(i != Integer.MIN_VALUE)
        {
            return count <= (long)i ? count : (long)i;
        } else
        {
            return count;
        }
    }

    public final void consumeCount(long count)
    {
        int i = remaining;
        // A -1 returned by a read at end of stream is not charged, and nothing is charged while
        // unlimited.
        if(i != 0x80000000 && count != -1L)
        {
            remaining = (int)(i - count);
        }
    }

    @Override
    public int available()
        throws IOException
    {
        int i = remaining;
        if(i == 0x80000000)
        {
            return super.available();
        } else
        {
            return Math.min(i, super.available());
        }
    }

    @Override
    public synchronized void mark(int readLimit)
    {
        super.mark(readLimit);
        remaining = readLimit;
    }

    @Override
    public synchronized void reset()
        throws IOException
    {
        super.reset();
        remaining = 0x80000000;
    }

    @Override
    public long skip(long count)
        throws IOException
    {
        count = clampCount(count);
        if(count == -1L)
        {
            return 0L;
        } else
        {
            count = super.skip(count);
            consumeCount(count);
            return count;
        }
    }
}
