/*
 * Abstract view-model base that adds nothing to BaseViewModelBase.
 */
package unnamed;

public abstract class BaseViewModel extends BaseViewModelBase {

}
