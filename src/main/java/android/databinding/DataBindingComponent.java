package android.databinding;

/**
 * What the data binding compiler generates for an app whose layouts use no binding adapters.
 */
public interface DataBindingComponent {
}
