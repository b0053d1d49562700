/*
 * Builds reflection references and names for classes, packages, properties and lambdas; the
 * property adapters hand back their argument unchanged.
 */
package unnamed;

public class TypeFactory {
    public KotlinClass forClass(Class<?> cls) {
        return new ClassRef(cls);
    }

    public DeclarationContainer forNamedClass(Class<?> cls, String str) {
        return new PackageRef(cls, str);
    }

    public MutablePropertyHandle adaptSource(MutablePropertyRef ref) {
        return ref;
    }

    public PropertyHandle adaptTarget(PropertyRef ref) {
        return ref;
    }

    public String resolveFunctionName(FunctionObject function) {
        String name = function.getClass().getGenericInterfaces()[0].toString();
        // Strips the 21-character prefix kotlin.jvm.functions., so Function1<...> remains; other
        // interface names pass through whole.
        return name.startsWith("kotlin.jvm.functions.") ? name.substring(21) : name;
    }

    public String resolveName(LambdaObject lambda) {
        return resolveFunctionName(lambda);
    }
}
