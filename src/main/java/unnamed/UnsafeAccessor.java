/*
 * Keeps one Unsafe instance and forwards int, long and object reads and writes, plus offset
 * queries, to it. Boolean, byte, float and double access is left to subclasses. Offsets come from
 * objectFieldOffset for fields, or from arrayBaseOffset plus index times arrayIndexScale for array
 * elements.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Wraps {@link Unsafe} for field and array access.
 */
public abstract class UnsafeAccessor {
  public final Unsafe unsafe;

  public UnsafeAccessor(Unsafe unsafe) {
    this.unsafe = unsafe;
  }

  /**
   * Narrow and floating-point access is abstract, so each subclass decides how to perform it. Byte
   * has only a write.
   */
  public abstract boolean getBoolean(Object target, long offset);

  public abstract void putBoolean(Object target, long offset, boolean value);

  public abstract void putByte(Object target, long offset, byte value);

  public abstract float getFloat(Object target, long offset);

  public abstract void putFloat(Object target, long offset, float value);

  public abstract double getDouble(Object target, long offset);

  public abstract void putDouble(Object target, long offset, double value);

  public final long objectFieldOffset(Field f) {
    return unsafe.objectFieldOffset(f);
  }

  public final int arrayBaseOffset(Class<?> clazz) {
    return unsafe.arrayBaseOffset(clazz);
  }

  /**
   * Element i of an array sits at arrayBaseOffset + i * arrayIndexScale. With base 16 and scale 4,
   * element 3 is at offset 28.
   */
  public final int arrayIndexScale(Class<?> clazz) {
    return unsafe.arrayIndexScale(clazz);
  }

  public final int getInt(Object target, long offset) {
    return unsafe.getInt(target, offset);
  }

  public final void putInt(Object target, long offset, int value) {
    unsafe.putInt(target, offset, value);
  }

  public final long getLong(Object target, long offset) {
    return unsafe.getLong(target, offset);
  }

  public final void putLong(Object target, long offset, long value) {
    unsafe.putLong(target, offset, value);
  }

  public final Object getObject(Object target, long offset) {
    return unsafe.getObject(target, offset);
  }

  public final void putObject(Object target, long offset, Object value) {
    unsafe.putObject(target, offset, value);
  }
}
