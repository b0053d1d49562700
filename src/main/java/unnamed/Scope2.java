/*
 * A lexical scope chain for a script interpreter. Each scope holds its own variables and read-only
 * names and links to a parent. Lookups and assignments climb the chain until some scope defines
 * the name, while declarations write to the current scope. Evaluation goes to the shared
 * interpreter, with this scope passed in.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class Scope2 {
   public final Map variables = new HashMap();
   public final Map readOnlyNames = new HashMap();
   public final Scope2 parent;
   public final ScriptVisitor interpreter;

   public Scope2(Scope2 parent, ScriptVisitor interpreter) {
      this.parent = parent;
      this.interpreter = interpreter;
   }

   public final JsValue evaluate(JsValue value) {
      return this.interpreter.evaluate(this, value);
   }

   public final JsValue evaluateStatements(ScriptArray statements) {
      // Starting from UNDEFINED means an empty statement list yields UNDEFINED.
      Object result = JsValue.UNDEFINED;
      Iterator indices = statements.indexIterator();

      while(indices.hasNext()) {
         int index = (Integer)indices.next();
         result = this.interpreter.evaluate(this, statements.get(index));
         // A return signal stops the loop and becomes the block's result, which lets the enclosing
         // code see it and stop as well.
         if (result instanceof ScriptReturnSignal) {
            break;
         }
      }

      return (JsValue)result;
   }

   public final Scope2 createChild() {
      return new Scope2(this, this.interpreter);
   }

   public final boolean isDefined(String name) {
      boolean defined;
      if (this.variables.containsKey(name)) {
         defined = true;
      } else {
         Scope2 parent = this.parent;
         if (parent != null) {
            defined = parent.isDefined(name);
         } else {
            defined = false;
         }
      }

      return defined;
   }

   public final void assign(String name, JsValue value) {
      // Assignment goes to the nearest ancestor that defines the name; if none does, the name is
      // created in this scope.
      if (!this.variables.containsKey(name)) {
         Scope2 parent = this.parent;
         if (parent != null && parent.isDefined(name)) {
            this.parent.assign(name, value);
            return;
         }
      }

      // Writes to a read-only name are ignored without error, and a null value removes the name
      // rather than storing null.
      if (!this.readOnlyNames.containsKey(name)) {
         if (value == null) {
            this.variables.remove(name);
         } else {
            this.variables.put(name, value);
         }
      }

   }

   public final void declare(String name, JsValue value) {
      if (!this.readOnlyNames.containsKey(name)) {
         if (value == null) {
            this.variables.remove(name);
         } else {
            this.variables.put(name, value);
         }
      }

   }

   /**
    * The value is stored before the name is locked; afterwards, declare or assign for that name in
    * this scope does nothing. Example: declareReadOnly("x", a) followed by assign("x", b) leaves x
    * as a.
    */
   public final void declareReadOnly(String name, JsValue value) {
      this.declare(name, value);
      this.readOnlyNames.put(name, true);
   }

   public final JsValue lookup(String name) {
      Object value;
      if (this.variables.containsKey(name)) {
         value = (JsValue)this.variables.get(name);
      } else {
         Scope2 parent = this.parent;
         if (parent == null) {
            // Reaching the root without a match throws, for example "y is not defined".
            throw new IllegalArgumentException(String.format("%s is not defined", new Object[]{name}));
         }

         value = parent.lookup(name);
      }

      return (JsValue)value;
   }
}
