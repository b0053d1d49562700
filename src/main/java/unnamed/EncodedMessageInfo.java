/*
 * Describes a message schema from a default instance, an encoded info string and an object table.
 * The constructor decodes an integer flag word from the start of the string. Bit 0 selects syntax
 * 1, otherwise syntax 2, and bit 1 marks a message set.
 */
package unnamed;

public final class EncodedMessageInfo implements SchemaInfo {

  public final EventFilter defaultInstance;
  public final String info;
  public final Object[] objects;
  public final int flags;

  public EncodedMessageInfo(EventFilter defaultInstance, String info, Object[] objects) {
    this.defaultInstance = defaultInstance;
    this.info = info;
    this.objects = objects;

    // Index of the next char to read once the first char has been taken.
    int position = 1;
    char first;
    // read the first character, retrying on a copied string if that fails
    read:
    {
      try {
        // An empty string makes every attempt below fail, ending in an IllegalStateException that
        // carries the string and its length.
        first = info.charAt(0);
      } catch (StringIndexOutOfBoundsException e) {
        char[] chars = info.toCharArray();
        String copy = new String(chars);
        try {
          first = copy.charAt(0);
          info = copy;
        } catch (StringIndexOutOfBoundsException e1) {
          IndexOutOfBoundsException failure;
          retry:
          {
            try {
              char[] copiedChars = new char[copy.length()];
              copy.getChars(0, copy.length(), copiedChars, 0);
              copy = new String(copiedChars);
            } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
              failure = e2;
              break retry;
            }
            try {
              first = copy.charAt(0);
              info = copy;
              break read;
            } catch (StringIndexOutOfBoundsException | ArrayIndexOutOfBoundsException e2) {
              failure = e2;
            }
          }
          throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
              Integer.valueOf(chars.length)), failure);
        }
      }
    }
    // decode flags
    if (first < '\ud800') {
      this.flags = first;
      return;
    }
    // Otherwise each char from 0xD800 up adds its low 13 bits, and the first char below 0xD800
    // supplies the top bits. For example, chars E001 then 0002 give 1 | (2 << 13) = 16385.
    int result = first & 0x1FFF;
    int shift = 13;
    int next;
    while ((next = info.charAt(position++)) >= 0xD800) {
      result |= (next & 0x1FFF) << shift;
      shift += 13;
    }
    this.flags = result | (next << shift);
  }

  @Override
  public final int getSyntax() {
    return (flags & 0x1) == 0x1 ? 1 : 2;
  }

  public final String getInfo() {
    return info;
  }

  public final Object[] getObjects() {
    return objects;
  }

  @Override
  public final boolean isMessageSet() {
    return (flags & 0x2) == 0x2;
  }

  @Override
  public final EventFilter getDefaultInstance() {
    return defaultInstance;
  }
}
