/*
 * Stand-in for androidx.databinding.DataBindingComponent of the data-binding runtime
 * (androidx.databinding:databinding-runtime, not served). The component a binding receives; the
 * app's layouts use no binding adapters that need one, so it declares nothing.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
