/*
 * For each target, creates a child of the stored Scope2, declares the target read-only under the
 * fixed tag, and returns that child.
 */
package unnamed;

public final class RequestTagger implements qp4{

  public final Scope2 builder;

  public final String tag;

  public RequestTagger(Scope2 aNodes, String aRequestClassType) {
    this.builder = aNodes;
    this.tag = aRequestClassType;
  }

  @Override
  public final Scope2 apply(JsValue aTarget) {
    Scope2 vNodes = this.builder.createChild();
    vNodes.declareReadOnly(this.tag, aTarget);
    return vNodes;
  }
}
