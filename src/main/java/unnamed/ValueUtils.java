package unnamed;

/**
 * Проверки аргументов.
 */
public abstract class ValueUtils
{

    /**
     * One shared instance. It holds no state, so getEqualsComparator can always return it.
     */
    public static final PairPredicate equalsComparator = new EqualityComparator();

    /**
     * Проверяет, что переданный нами не-нуллабельный аргумент {@code reference}, не равен null. Возвращает {@code reference}, если передан не null,
     * в противном случае выбрасывает NullPointerException с указанным сообщением.
     */
    public static Object requireNonNull(Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Проверяет, больше ли 0, переданное значение.
     * Возвращает значение, если передано значение больше 0, в противном случае выбрасывает IllegalArgumentException.
     */
    public static int requirePositive(int value, String name) {
        // Zero is rejected as well as negative values.
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    /**
     * Проверяет, больше ли 0, переданное значение.
     * Возвращает значение, если передано значение больше 0, в противном случае выбрасывает IllegalArgumentException.
     */
    public static long requirePositiveLong(long value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }

    public static boolean equal(Object a, Object b) {
        // The identity check makes two nulls equal and skips equals for the same object. A null
        // first argument with a non-null second gives false without calling equals.
        return a == b || (a != null && a.equals(b));
    }

    public static int compareInts(int x, int y) {
        // Uses explicit comparisons rather than x - y, which can overflow.
        // compareInts(Integer.MIN_VALUE, 1) must give -1, but the subtraction wraps to a positive
        // value.
        return x < y ? -1 : x > y ? 1 : 0;
    }

    public static int compareLongs(long x, long y) {
        return x < y ? -1 : x > y ? 1 : 0;
    }

    public static PairPredicate getEqualsComparator() {
        return equalsComparator;
    }

    /**
     * Сравнивает два объекта через {@link #equal(Object, Object)}.
     */
    public static final class EqualityComparator implements PairPredicate
    {
        public EqualityComparator() {
        }

        @Override
        public boolean test(Object first, Object second) {
            return equal(first, second);
        }
    }
}
