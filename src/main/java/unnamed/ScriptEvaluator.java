/*
 * Sets up a script runtime: a root scope tied to an Evaluator, a child global scope, and a module
 * registry reached through a require function, with a platform module and a counter starting at
 * zero. execute handles statements in order and returns the last one's value, or UNDEFINED when
 * none are given.
 */
package unnamed;

public final class ScriptEvaluator
{
    public final ModuleRegistry modules;
    public final Evaluator registry;
    public final Scope runtime;
    public final Scope globalScope;
    
    public ScriptEvaluator() {
        this.registry = new Evaluator();
        this.runtime = new Scope(null, this.registry);
        this.globalScope = this.runtime.createChild();
        this.modules = new ModuleRegistry();
        this.runtime.define("require", new RequireFunction(this.modules));
        this.modules.register("internal.platform", PlatformModule::new);
        this.runtime.define("runtime.counter", new NumberValue(0.0));
    }
    
    public final Value execute(final Scope scope, final Statement... array) {
        Value value = Value.UNDEFINED;
        for (final Statement statement : array) {
            value = StatementConverter.toValue(statement);
            // The check runs against the root runtime scope after each statement, not against the
            // scope passed in.
            ScopeChecks.check(this.runtime);
            // Deferred results are evaluated against the given scope.
            if (value instanceof DeferredValue || value instanceof DeferredBlock) {
                value = this.registry.evaluate(scope, value);
            }
        }
        return value;
    }
}
