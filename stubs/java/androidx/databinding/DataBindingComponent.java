// Replaces androidx.databinding.DataBindingComponent of the data binding runtime (not served; only
// databinding-common is). The app declares no binding adapters, so the component has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
